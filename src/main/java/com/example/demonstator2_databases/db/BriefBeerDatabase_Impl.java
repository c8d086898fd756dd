/*
 * Room-backed implementation of BriefBeerDatabase. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, validates and drops the favorite_breweries and breweries tables, then
 * hands the resulting SQLite helper back to RoomDatabase. The identity hash that createAllTables
 * writes into room_master_table is the same string passed to RoomOpenHelper, so the two must
 * change together. The invalidation tracker watches both tables, which lets DAO flows re-query
 * after writes. The DAO accessors lazily build one shared instance each, and clearAllTables
 * empties both tables in one transaction.
 */
package com.example.demonstator2_databases.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BriefBeerDatabase_Impl extends BriefBeerDatabase {
    /**
     * Cached DAO instances are volatile, so a thread that sees a non-null value outside the lock
     * also sees the fully constructed object.
     */
    private volatile BreweryDao _breweryDao;
    private volatile FavoriteBreweryDao _favoriteBreweryDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate is built with schema version 4. The first of the two strings passed after
        // it must equal the hash that createAllTables inserts, because RoomOpenHelper compares it
        // with what is stored.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Nullability here must match onValidateSchema exactly: every favorite_breweries
                // column is NOT NULL, while in breweries only id and name are.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_breweries` (`breweryId` TEXT NOT NULL, `name` TEXT NOT NULL, `breweryType` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`breweryId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `breweries` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `breweryType` TEXT, `street` TEXT, `address1` TEXT, `address2` TEXT, `address3` TEXT, `city` TEXT, `state` TEXT, `countyProvince` TEXT, `stateProvince` TEXT, `postalCode` TEXT, `country` TEXT, `longitude` TEXT, `latitude` TEXT, `phone` TEXT, `websiteUrl` TEXT, `updatedAt` TEXT, `createdAt` TEXT, `qr` TEXT, `imagePath` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps room_master_table at one row, so running creation again
                // overwrites the stored hash rather than adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb7ec6e5b9d3fb7377a6a2fcb3133e36')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped and room_master_table is left in place;
                // registered callbacks are told afterwards, so they see the already-dropped
                // schema.
                db.execSQL("DROP TABLE IF EXISTS `favorite_breweries`");
                db.execSQL("DROP TABLE IF EXISTS `breweries`");
                // mCallbacks can be null when no callbacks were registered, which is why each
                // callback loop in this delegate is guarded by a null check.
                List<? extends RoomDatabase.Callback> list = BriefBeerDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback it : list) {
                        it.onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = BriefBeerDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback it : list) {
                        it.onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored and the invalidation tracker initialized before
                // user callbacks run, so a query issued from an onOpen callback finds both in
                // place.
                BriefBeerDatabase_Impl.this.mDatabase = db;
                BriefBeerDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = BriefBeerDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback it : list) {
                        it.onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step and clears FTS sync triggers through Room's
                // helper, so migrations start without them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Empty: no work follows a migration for this schema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected shape of each table and compares it with what TableInfo.read
                // finds on disk; a mismatch fails validation and puts both shapes in the message.
                // favorite_breweries is checked first, so if it mismatches, breweries is never
                // read. In each Column the boolean is the NOT NULL flag and the fourth argument is
                // the primary-key position, 1 for the key and 0 otherwise.
                HashMap<String, TableInfo.Column> _columnsFavoriteBreweries = new HashMap<>(6);
                _columnsFavoriteBreweries.put("breweryId", new TableInfo.Column("breweryId", "TEXT", true, 1, null, 1));
                _columnsFavoriteBreweries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFavoriteBreweries.put("breweryType", new TableInfo.Column("breweryType", "TEXT", true, 0, null, 1));
                _columnsFavoriteBreweries.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsFavoriteBreweries.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                _columnsFavoriteBreweries.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                // Empty sets are expected here, so a foreign key or index present on disk but not
                // listed would make the equals check fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteBreweries = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesFavoriteBreweries = new HashSet<>(0);
                TableInfo _infoFavoriteBreweries = new TableInfo("favorite_breweries", _columnsFavoriteBreweries, _foreignKeysFavoriteBreweries, _indicesFavoriteBreweries);
                TableInfo _existingFavoriteBreweries = TableInfo.read(db, "favorite_breweries");
                if (!_infoFavoriteBreweries.equals(_existingFavoriteBreweries)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_breweries(com.example.demonstator2_databases.db.FavoriteBreweryEntity).\n Expected:\n" + _infoFavoriteBreweries + "\n Found:\n" + _existingFavoriteBreweries);
                }
                HashMap<String, TableInfo.Column> _columnsBreweries = new HashMap<>(21);
                _columnsBreweries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsBreweries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsBreweries.put("breweryType", new TableInfo.Column("breweryType", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("address3", new TableInfo.Column("address3", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("countyProvince", new TableInfo.Column("countyProvince", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("stateProvince", new TableInfo.Column("stateProvince", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("qr", new TableInfo.Column("qr", "TEXT", false, 0, null, 1));
                _columnsBreweries.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBreweries = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesBreweries = new HashSet<>(0);
                TableInfo _infoBreweries = new TableInfo("breweries", _columnsBreweries, _foreignKeysBreweries, _indicesBreweries);
                TableInfo _existingBreweries = TableInfo.read(db, "breweries");
                if (!_infoBreweries.equals(_existingBreweries)) {
                    return new RoomOpenHelper.ValidationResult(false, "breweries(com.example.demonstator2_databases.db.BreweryEntity).\n Expected:\n" + _infoBreweries + "\n Found:\n" + _existingBreweries);
                }
                // Reached only when both tables match their expected TableInfo.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "eb7ec6e5b9d3fb7377a6a2fcb3133e36", "74adab9be2f73091f68d653deec32439");
        // The helper takes the configured database name and the RoomOpenHelper callback above, so
        // creation, migration and validation all go through the delegate.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and the tracker watches just the
        // two named tables; writes to either notify observers such as the favorites flow.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_breweries", "breweries");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so either both tables are emptied or, if one
            // throws, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favorite_breweries`");
            _db.execSQL("DELETE FROM `breweries`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is forced and its cursor closed at
            // once. VACUUM follows only when no outer transaction is still open, because SQLite
            // cannot vacuum inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converters its implementation needs;
        // FavoriteBreweryDao_Impl reports an empty list.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(FavoriteBreweryDao.class, FavoriteBreweryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BreweryDao.class, BreweryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared, so both are returned empty.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override // com.example.demonstator2_databases.db.BriefBeerDatabase
    public FavoriteBreweryDao favoriteBreweryDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second null
        // check inside the lock stops two racing threads from each building a
        // FavoriteBreweryDao_Impl.
        if (this._favoriteBreweryDao != null) {
            return this._favoriteBreweryDao;
        }
        synchronized (this) {
            if (this._favoriteBreweryDao == null) {
                this._favoriteBreweryDao = new FavoriteBreweryDao_Impl(this);
            }
            return this._favoriteBreweryDao;
        }
    }

    @Override // com.example.demonstator2_databases.db.BriefBeerDatabase
    public BreweryDao breweryDao() {
        // Same double-checked pattern as favoriteBreweryDao, guarded by the same monitor on this
        // database.
        if (this._breweryDao != null) {
            return this._breweryDao;
        }
        synchronized (this) {
            if (this._breweryDao == null) {
                this._breweryDao = new BreweryDao_Impl(this);
            }
            return this._breweryDao;
        }
    }
}
