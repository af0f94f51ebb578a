package app.db.bind

import android.app.Application
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import net.sollelor.app.db.MainDatabase

// The app's database (MainDatabase, built by Room) under the name its screens and tasks use,
// with one instance for the application.
abstract class AppDatabase : RoomDatabase() {
    // The recycle bin: files recovered from a scan
    abstract fun scanFileDao(): ScanFileDao

    // Deleted files kept by the protection service
    abstract fun protectFileDao(): ProtectFileDao

    // The vault
    abstract fun vaultFileDao(): VaultFileDao

    companion object {
        private var database: AppDatabase? = null
        private var application: Application? = null

        @get:JvmName("instance")
        val instance: AppDatabase
            get() = getInstance()

        // The database of the running application, opened on first use (a host that starts
        // another Application, as each test does, gets its own)
        @JvmStatic
        @Synchronized
        fun getInstance(): AppDatabase {
            val app = Utils.getApp()
            val current = database
            if (current != null && application === app) return current
            current?.close()
            return MainDatabase.build(app).also {
                database = it
                application = app
            }
        }
    }
}
