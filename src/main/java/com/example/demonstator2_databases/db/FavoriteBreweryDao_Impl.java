/*
 * Room implementation of the favorites DAO, storing FavoriteBreweryEntity rows in
 * favorite_breweries keyed by breweryId. insert and delete are suspend-style calls that hand a
 * Callable to CoroutinesRoom.execute, which opens an explicit transaction around a prebuilt
 * insertion or deletion adapter. getAll returns a Flow that runs its query again whenever
 * favorite_breweries is invalidated, and getById runs a one-shot, cancellable lookup. All six
 * columns are bound and read as plain strings, so no type converters are needed.
 */
package com.example.demonstator2_databases.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FavoriteBreweryDao_Impl implements FavoriteBreweryDao {
    private final RoomDatabase __db;
    /**
     * Both adapters are created once in the constructor and shared by every insert and delete call
     * on this DAO.
     */
    private final EntityInsertionAdapter<FavoriteBreweryEntity> __insertionAdapterOfFavoriteBreweryEntity;
    private final EntityDeletionOrUpdateAdapter<FavoriteBreweryEntity> __deletionAdapterOfFavoriteBreweryEntity;

    public FavoriteBreweryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteBreweryEntity = new EntityInsertionAdapter<FavoriteBreweryEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // OR REPLACE means that inserting an entity whose breweryId already exists
                // overwrites that favorite instead of failing: inserting id "b1" twice leaves one
                // row holding the second call's values.
                return "INSERT OR REPLACE INTO `favorite_breweries` (`breweryId`,`name`,`breweryType`,`city`,`state`,`country`) VALUES (?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, FavoriteBreweryEntity entity) {
                // Bind indices 1 to 6 follow the column order in createQuery; reordering one
                // without the other would store fields in the wrong columns.
                statement.bindString(1, entity.getBreweryId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getBreweryType());
                statement.bindString(4, entity.getCity());
                statement.bindString(5, entity.getState());
                statement.bindString(6, entity.getCountry());
            }
        };
        this.__deletionAdapterOfFavoriteBreweryEntity = new EntityDeletionOrUpdateAdapter<FavoriteBreweryEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // Deletion matches on the primary key only, so just breweryId is bound and the
                // other entity fields are ignored; an id with no row deletes nothing.
                return "DELETE FROM `favorite_breweries` WHERE `breweryId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, FavoriteBreweryEntity entity) {
                statement.bindString(1, entity.getBreweryId());
            }
        };
    }

    @Override // com.example.demonstator2_databases.db.FavoriteBreweryDao
    public Object insert(final FavoriteBreweryEntity entity, Continuation<? super Unit> $completion) {
        // The true flag marks the call as transactional, and the Continuation makes this a suspend
        // function whose result is Unit.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                return FavoriteBreweryDao_Impl.insertInTransaction(FavoriteBreweryDao_Impl.this, entity);
            }
        }, $completion);
    }

    /**
     * Commits only if the insert returns normally. On an exception setTransactionSuccessful is
     * skipped, so endTransaction in finally rolls the write back.
     */
    private static Unit insertInTransaction(FavoriteBreweryDao_Impl dao, FavoriteBreweryEntity entity) {
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfFavoriteBreweryEntity.insert(entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }

    @Override // com.example.demonstator2_databases.db.FavoriteBreweryDao
    public Object delete(final FavoriteBreweryEntity entity, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                return FavoriteBreweryDao_Impl.deleteInTransaction(FavoriteBreweryDao_Impl.this, entity);
            }
        }, $completion);
    }

    /**
     * Same commit-or-rollback pattern as insertInTransaction, wrapped around the deletion
     * adapter's handle call.
     */
    private static Unit deleteInTransaction(FavoriteBreweryDao_Impl dao, FavoriteBreweryEntity entity) {
        dao.__db.beginTransaction();
        try {
            dao.__deletionAdapterOfFavoriteBreweryEntity.handle(entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }

    @Override // com.example.demonstator2_databases.db.FavoriteBreweryDao
    public Flow<List<FavoriteBreweryEntity>> getAll() {
        final String _sql = "SELECT * FROM favorite_breweries";
        // The statement is acquired once for the life of the flow rather than per run, because the
        // callable runs again on every invalidation of favorite_breweries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query does not run inside a transaction; the table array tells the flow
        // which invalidations trigger a re-query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"favorite_breweries"}, new Callable<List<FavoriteBreweryEntity>>() {
            @Override
            protected void finalize() {
                // Release waits until the callable itself is garbage-collected, since no single
                // run knows it is the last.
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<FavoriteBreweryEntity> call() throws Exception {
                FavoriteBreweryEntity _item;
                Cursor _cursor = DBUtil.query(FavoriteBreweryDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name and throw if a column is missing, so
                    // the column order that SELECT * returns does not matter.
                    int _cursorIndexOfBreweryId = CursorUtil.getColumnIndexOrThrow(_cursor, "breweryId");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfBreweryType = CursorUtil.getColumnIndexOrThrow(_cursor, "breweryType");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // never null.
                    List<FavoriteBreweryEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpBreweryId = _cursor.getString(_cursorIndexOfBreweryId);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        String _tmpBreweryType = _cursor.getString(_cursorIndexOfBreweryType);
                        String _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        String _tmpState = _cursor.getString(_cursorIndexOfState);
                        String _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        _item = new FavoriteBreweryEntity(_tmpBreweryId, _tmpName, _tmpBreweryType, _tmpCity, _tmpState, _tmpCountry);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override // com.example.demonstator2_databases.db.FavoriteBreweryDao
    public Object getById(String breweryId, Continuation<? super FavoriteBreweryEntity> $completion) {
        final String _sql = "SELECT * FROM favorite_breweries WHERE breweryId = ? LIMIT 1";
        // One bind slot for the breweryId placeholder, filled at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, breweryId);
        // The cancellation signal is passed to both execute and the query, so cancelling the
        // waiting coroutine can abort the running read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<FavoriteBreweryEntity>() {
            @Override // java.util.concurrent.Callable
            public FavoriteBreweryEntity call() {
                return FavoriteBreweryDao_Impl.readById(FavoriteBreweryDao_Impl.this, _statement, _cancellationSignal);
            }
        }, $completion);
    }

    // Reads the first matching row, or null; always releases the statement afterwards.
    private static FavoriteBreweryEntity readById(FavoriteBreweryDao_Impl dao, RoomSQLiteQuery statement, CancellationSignal cancellationSignal) {
        FavoriteBreweryEntity favoriteBreweryEntity;
        Cursor _cursor = DBUtil.query(dao.__db, statement, false, cancellationSignal);
        try {
            int _cursorIndexOfBreweryId = CursorUtil.getColumnIndexOrThrow(_cursor, "breweryId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfBreweryType = CursorUtil.getColumnIndexOrThrow(_cursor, "breweryType");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            // With LIMIT 1 at most one row comes back, and moveToFirst returning false is the
            // no-match case.
            if (_cursor.moveToFirst()) {
                String _tmpBreweryId = _cursor.getString(_cursorIndexOfBreweryId);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpBreweryType = _cursor.getString(_cursorIndexOfBreweryType);
                String _tmpCity = _cursor.getString(_cursorIndexOfCity);
                String _tmpState = _cursor.getString(_cursorIndexOfState);
                String _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                favoriteBreweryEntity = new FavoriteBreweryEntity(_tmpBreweryId, _tmpName, _tmpBreweryType, _tmpCity, _tmpState, _tmpCountry);
            } else {
                favoriteBreweryEntity = null;
            }
            return favoriteBreweryEntity;
        } finally {
            _cursor.close();
            // Unlike in getAll, the statement is single-use here, so it goes back to the pool
            // right after the cursor closes.
            statement.release();
        }
    }

    /**
     * Empty because every column maps straight to a String; BriefBeerDatabase_Impl reads this list
     * when it collects required converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
