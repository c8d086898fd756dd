/*
 * Declares the reads and writes of favourite breweries that Room implements against the
 * favorite_breweries table.
 */
package com.example.demonstator2_databases.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteBreweryDao {
    /**
     * REPLACE turns an insert with an existing breweryId into an overwrite of that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: FavoriteBreweryEntity)

    @Delete
    suspend fun delete(entity: FavoriteBreweryEntity)

    @Query("SELECT * FROM favorite_breweries")
    fun getAll(): Flow<List<FavoriteBreweryEntity>>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM favorite_breweries WHERE breweryId = ? LIMIT 1")
    suspend fun getById(breweryId: String): FavoriteBreweryEntity?
}
