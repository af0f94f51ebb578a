package app.db.bind

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import helper.CommonHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.sollelor.app.db.MainDatabase
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.db.VaultFileBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

// The app's database as the recover and recycle-bin code reaches it (AppDatabase, Room 2.6.1,
// the hand-written MainDatabase_Impl). Its SQL is hidden: every statement reaches SQLite as ""
// (or " "), which SQLite refuses with "not an error". So the first use of the database stops in
// the open helper's createAllTables, at its first execSQL, and nothing is created.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Utils.init(app)
    }

    // What SQLite answers when a statement is empty
    private fun emptySqlError(sql: String): String? =
        assertThrows(SQLiteException::class.java) { SQLiteDatabase.create(null).execSQL(sql) }.message

    private fun Throwable.passesThrough(className: String, method: String) =
        stackTrace.any { it.className.startsWith(className) && it.methodName == method }

    @Test
    fun recoveredFilesWriteOpensTheDatabaseAndStopsAtTheFirstHiddenCreate() {
        val recovered = arrayListOf(ScanFileBean("/sdcard/DCIM/a.jpg", "a.jpg", 3L))

        // StartRecoverFileCoroutine's write, off the main thread as the app makes it
        val error = assertThrows(SQLiteException::class.java) {
            runBlocking(Dispatchers.IO) { CommonHelpers.scanFileDao.insertAll(recovered) }
        }

        assertEquals(emptySqlError(""), error.message)
        assertTrue(error.passesThrough("app.db.bind.ScanFileDaoImpl", "insertAll"))
        assertTrue(error.passesThrough("androidx.room.RoomOpenHelper", "onCreate"))
        assertTrue(error.passesThrough("net.sollelor.app.db.MainDatabase_Impl", "createAllTables"))
        // The file is made, but its creation is rolled back: still version 0, and only Android's
        // own table in it (not even Room's identity table)
        val file = app.getDatabasePath(MainDatabase.NAME)
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            assertEquals(0, db.version)
            db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", arrayOf("table")).use {
                val tables = generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
                assertEquals(listOf("android_metadata"), tables)
            }
        }
    }

    @Test
    fun anOlderFileTakesTheMigrationFromItsVersionStraightToFive() {
        val file = app.getDatabasePath(MainDatabase.NAME)
        val expected = mapOf(
            1 to "RowSuffixedSegment", 2 to "ValueSuffixedSegment",
            3 to "SuffixOnlySegment", 4 to "SeparatorSegment"
        )
        for ((version, migration) in expected) {
            app.deleteDatabase(MainDatabase.NAME)
            file.parentFile!!.mkdirs()
            SQLiteDatabase.openOrCreateDatabase(file, null).use { it.version = version }

            val error = assertThrows(RuntimeException::class.java) {
                runBlocking(Dispatchers.IO) { AppDatabase.instance.scanFileDao().delete(ScanFileBean("/sdcard/a.jpg")) }
            }

            if (version == 4) {
                // Nothing is left to write from 4: the upgrade goes on to Room's check of the
                // tables, which their hidden names fail
                assertTrue(error is IllegalStateException && error.passesThrough("androidx.room.RoomOpenHelper", "onUpgrade"))
                continue
            }
            // The migration's own statement, hidden ("" or " "), is what stops the upgrade
            assertEquals(emptySqlError(" "), error.message)
            assertTrue(migration, error.passesThrough("app.db.bind.SegmentWriters\$$migration", "migrate"))
        }
    }

    // A statement that records what is bound to it, in order
    private fun recordingStatement(bound: MutableList<Pair<Int, Any?>>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportSQLiteStatement::class.java)) { _, method, args ->
            when (method.name) {
                "bindString", "bindLong" -> bound.add(args[0] as Int to args[1])
                "bindNull" -> bound.add(args[0] as Int to null)
            }
            null
        } as SupportSQLiteStatement

    private fun binds(bind: (SupportSQLiteStatement) -> Unit) =
        mutableListOf<Pair<Int, Any?>>().also { bind(recordingStatement(it)) }

    @Test
    fun fullRowAdaptersBindEveryColumnInTheTablesOrder() {
        val db = AppDatabase.instance as MainDatabase
        val scan = ScanFileBean("/sdcard/a.jpg", "a.jpg", 3L, "jpg", 40L, "/backup/a.jpg")
        assertEquals(
            listOf(1 to "/sdcard/a.jpg", 2 to "a.jpg", 3 to 3L, 4 to "jpg", 5 to 40L, 6 to "/backup/a.jpg"),
            binds { ScanFileInsertionAdapter(db).bind(it, scan) })

        val protect = ProtectFileBean("/sdcard/b.mp3", "b.mp3", 5L, 60L, "/protect/1_b.mp3", "mp3")
        assertEquals(
            listOf(1 to "/sdcard/b.mp3", 2 to "b.mp3", 3 to 5L, 4 to 60L, 5 to "/protect/1_b.mp3", 6 to "mp3"),
            binds { ProtectFileInsertionAdapter(db).bind(it, protect) })

        // As VaultFragment makes a row: the vault copy's path is the 5th column, the extension the 7th
        val vault = VaultFileBean(
            filePath = "/sdcard/c.png", fileName = "c.png", fileSize = 7L, vaultDate = 80L,
            displayPath = "/vault/c.png", type = 1, extension = "png"
        )
        assertEquals(
            listOf(1 to "/sdcard/c.png", 2 to "c.png", 3 to 7L, 4 to 80L, 5 to "/vault/c.png", 6 to 1L, 7 to "png"),
            binds { VaultFileInsertionAdapter(db).bind(it, vault) })
    }

    @Test
    fun removingAdaptersBindOnlyTheKey() {
        val db = AppDatabase.instance as MainDatabase
        assertEquals(listOf(1 to "/sdcard/a.jpg"),
            binds { ScanFileDeletionAdapter(db).bind(it, ScanFileBean("/sdcard/a.jpg", "a.jpg", 3L, "jpg", 40L, "/backup/a.jpg")) })
        assertEquals(listOf(1 to "/sdcard/b.mp3"),
            binds { ProtectFileDeletionAdapter(db).bind(it, ProtectFileBean("/sdcard/b.mp3", "b.mp3", 5L, 60L, "/p/b.mp3", "mp3")) })
        assertEquals(listOf(1 to "/sdcard/c.png"),
            binds { VaultFileDeletionAdapter(db).bind(it, VaultFileBean("/sdcard/c.png", "c.png", 7L, 80L, "/vault/c.png", 1, "png")) })
    }
}
