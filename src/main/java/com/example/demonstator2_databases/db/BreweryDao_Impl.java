/*
 * Implements the brewery DAO, which has no queries, for Room, holding the database it was built
 * with and reporting that it needs no type converters.
 */
package com.example.demonstator2_databases.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class BreweryDao_Impl implements BreweryDao {
    private final RoomDatabase __db;

    public BreweryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Empty list: this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
