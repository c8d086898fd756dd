package com.example.demonstator2_databases.db

import androidx.room.Dao

/** The DAO of the `breweries` table; nothing calls a query of it yet. */
@Dao
interface BreweryDao
