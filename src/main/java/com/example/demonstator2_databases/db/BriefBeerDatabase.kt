package com.example.demonstator2_databases.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's Room database, schema version 4. No annotation processor runs: the committed
 * [BriefBeerDatabase_Impl] is its implementation, which Room finds by name.
 */
abstract class BriefBeerDatabase : RoomDatabase() {
    abstract fun favoriteBreweryDao(): FavoriteBreweryDao

    abstract fun breweryDao(): BreweryDao

    companion object {
        /** Opens the app's database file; the caller closes it. */
        fun open(context: Context): BriefBeerDatabase =
            Room.databaseBuilder(context, BriefBeerDatabase::class.java, "brief_beer.db").build()
    }
}
