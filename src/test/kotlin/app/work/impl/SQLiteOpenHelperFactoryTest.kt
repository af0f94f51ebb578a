/*
 * Builds open helpers from SQLiteOpenHelperFactory with a callback that counts onCreate calls and
 * creates one table, then checks where a named database lands and that an unnamed one is refused.
 */
package app.work.impl

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SQLiteOpenHelperFactoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Counts onCreate calls; a new database file should cause exactly one.
     */
    private var created = 0

    /**
     * Version 1 with an empty onUpgrade, since each test starts without an existing database.
     */
    private val callback = object : SupportSQLiteOpenHelper.Callback(1) {
        override fun onCreate(db: SupportSQLiteDatabase) {
            created++
            db.execSQL("CREATE TABLE t (v INTEGER)")
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private fun config(name: String?) =
        SupportSQLiteOpenHelper.Configuration.builder(app).name(name).callback(callback).build()

    @Test
    fun opensTheNamedDatabaseInTheNoBackupDirectory() {
        val helper = SQLiteOpenHelperFactory(app).create(config("work.db"))
        // Reading writableDatabase opens the file and runs onCreate before the insert uses the
        // table.
        val db = helper.writableDatabase
        db.execSQL("INSERT INTO t VALUES (1)")

        assertEquals(1, created)
        assertTrue(File(app.noBackupFilesDir, "work.db").exists())
        helper.close()
    }

    @Test(expected = IllegalArgumentException::class)
    fun aDatabaseWithoutANameIsRefused() {
        // A null name, which the support library treats as an in-memory database, is rejected by
        // create.
        SQLiteOpenHelperFactory(app).create(config(null))
    }
}
