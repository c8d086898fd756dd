/*
 * Checks the Room database on the app's database file under Robolectric. It covers the schema
 * version and DAO caching, refusal to open a file whose identity hash or table shape differs, each
 * favourite-brewery query, cancellation of a running lookup, and clearAllTables. Tests store the
 * opened database in database, and the @After method closes it.
 */
package com.example.demonstator2_databases.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BriefBeerDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var database: BriefBeerDatabase? = null
    private val pilsner = FavoriteBreweryEntity("b1", "Pils Haus", "micro", "Portland", "Oregon", "United States")
    private val stout = FavoriteBreweryEntity("b2", "Stout Hall", "brewpub", "Dublin", "Leinster", "Ireland")

    private fun open(): BriefBeerDatabase = BriefBeerDatabase.open(context).also { database = it }

    /**
     * Opens the database on first use, so a test can begin with a DAO call.
     */
    private val dao get() = (database ?: open()).favoriteBreweryDao()

    @After
    fun close() {
        database?.close()
    }

    /**
     * Counts rows on the already opened database; the call throws if no step has opened one yet.
     */
    private fun count(table: String): Int =
        database!!.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun openCreatesVersion4WithOneDaoOfEachKind() {
        val db = open()
        // open() returned the implementation class that Room looks up by name.
        assertTrue(db is BriefBeerDatabase_Impl)
        assertEquals(4, db.openHelper.writableDatabase.version)
        assertEquals(0, count("favorite_breweries") + count("breweries"))
        // Getting the same instance on each call shows that the database caches each DAO.
        assertSame(db.favoriteBreweryDao(), db.favoriteBreweryDao())
        assertSame(db.breweryDao(), db.breweryDao())
    }

    @Test
    fun openRefusesChangedIdentityHash() {
        // Writes a wrong hash into Room's bookkeeping table, then closes the database so the next
        // open reads the hash afresh.
        open().openHelper.writableDatabase.execSQL("UPDATE room_master_table SET identity_hash = ?", arrayOf("changed"))
        database!!.close()

        val error = assertThrows(IllegalStateException::class.java) { open().openHelper.writableDatabase }
        assertTrue(error.message!!.contains("Room cannot verify the data integrity"))
    }

    @Test
    fun openRefusesTablesThatDifferFromTheSchema() {
        // Builds the file by hand, outside Room, with a favorite_breweries table that lacks most
        // columns and with no breweries table.
        context.getDatabasePath("brief_beer.db").also { it.parentFile!!.mkdirs() }.let { file ->
            SQLiteDatabase.openOrCreateDatabase(file, null).use {
                it.execSQL("CREATE TABLE favorite_breweries (breweryId TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL)")
                // The version matches 4, so the error below comes from the table shape, which the
                // message names.
                it.version = 4
            }
        }

        val error = assertThrows(IllegalStateException::class.java) { open().openHelper.writableDatabase }
        assertTrue(error.message!!.contains("favorite_breweries"))
    }

    @Test
    fun insertAddsAndSameIdReplaces() = runBlocking {
        dao.insert(pilsner)
        dao.insert(stout)
        val renamed = pilsner.copy(name = "Pils Haus Two", city = "Salem")
        dao.insert(renamed)

        // getAll has no ORDER BY, so both lists are sorted by id before comparing; the renamed row
        // stands where pilsner was.
        assertEquals(listOf(renamed, stout).sortedBy { it.breweryId }, dao.getAll().first().sortedBy { it.breweryId })
    }

    @Test
    fun deleteRemovesByIdAndUnknownIdChangesNothing() = runBlocking {
        dao.insert(pilsner)
        dao.insert(stout)
        // Delete matches on the primary key only: a copy with another name still removes b1, and
        // an unknown id removes nothing.
        dao.delete(pilsner.copy(name = "other fields are ignored"))
        dao.delete(pilsner.copy(breweryId = "unknown"))

        assertEquals(listOf(stout), dao.getAll().first())
    }

    @Test
    fun getAllStartsEmptyAndReEmitsAfterEachWrite() = runBlocking {
        // An unlimited buffer lets the collector send without waiting for the test to receive.
        val emissions = Channel<List<FavoriteBreweryEntity>>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.IO) { dao.getAll().collect { emissions.send(it) } }
        withTimeout(10_000) {
            // The first emission is the current, empty table; each later receive waits for the
            // re-query that a write triggers.
            assertEquals(emptyList<FavoriteBreweryEntity>(), emissions.receive())
            dao.insert(pilsner)
            assertEquals(listOf(pilsner), emissions.receive())
            dao.delete(pilsner)
            assertEquals(emptyList<FavoriteBreweryEntity>(), emissions.receive())
        }
        // runBlocking waits for its child coroutines, so the endless collector must be cancelled
        // for the test to finish.
        collector.cancel()
    }

    @Test
    fun getByIdFindsTheRowOrNull() = runBlocking {
        dao.insert(pilsner)
        dao.insert(stout)

        assertEquals(stout, dao.getById("b2"))
        assertNull(dao.getById("unknown"))
    }

    @Test
    fun cancellingGetByIdCancelsItsRunningQuery() = runBlocking {
        val entered = CountDownLatch(1)
        val resume = CountDownLatch(1)
        var signal: CancellationSignal? = null
        // Builds its own database around a wrapped open helper and stores it in database, so
        // @After closes it and dao uses it.
        database = Room.databaseBuilder(context, BriefBeerDatabase::class.java, "brief_beer.db").openHelperFactory { config ->
            val helper = FrameworkSQLiteOpenHelperFactory().create(config)
            object : SupportSQLiteOpenHelper by helper {
                override val writableDatabase: SupportSQLiteDatabase
                    get() = object : SupportSQLiteDatabase by helper.writableDatabase {
                        // Keeps the signal Room passes with the lookup, reports entry, and holds
                        // the query until the test releases it.
                        override fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor {
                            signal = cancellationSignal
                            entered.countDown()
                            resume.await()
                            return helper.writableDatabase.query(query, cancellationSignal)
                        }
                    }
            }
        }.build()

        val lookup = launch(Dispatchers.IO) { dao.getById("b1") }
        entered.await(10, TimeUnit.SECONDS)
        // The lookup is cancelled while its query is blocked and is then released. A cancelled
        // signal shows that Room ties coroutine cancellation to the running query.
        lookup.cancel()
        resume.countDown()
        assertTrue(signal?.isCanceled == true)
    }

    @Test
    fun clearAllTablesRefusesMainThreadAndEmptiesBothTablesOffIt() = runBlocking {
        dao.insert(pilsner)
        // BreweryDao has no queries, so a breweries row goes in by raw SQL into its id and name
        // columns.
        database!!.openHelper.writableDatabase.execSQL("INSERT INTO breweries (id, name) VALUES (?, ?)", arrayOf("b1", "Pils Haus"))

        // runBlocking runs on the test's main thread, where clearAllTables throws and, as the next
        // count shows, leaves the rows in place.
        assertThrows(IllegalStateException::class.java) { database!!.clearAllTables() }
        assertEquals(1, count("breweries"))
        // On an IO thread, the same call empties both tables.
        withContext(Dispatchers.IO) { database!!.clearAllTables() }

        assertEquals(0, count("favorite_breweries"))
        assertEquals(0, count("breweries"))
    }
}
