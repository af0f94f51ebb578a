/*
 * Creates Room's SQLite open helpers through the framework factory. It keeps the configuration's
 * name and callback, but swaps in this factory's context and turns on the no-backup-directory
 * flag.
 */
package app.work.impl

import android.content.Context
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper

class SQLiteOpenHelperFactory(val context: Context) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = this.context
        val callback = configuration.callback
        val name = configuration.name
        // A null or empty name is rejected, so an in-memory configuration, which has no name,
        // throws here.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                    "Must set a non-null database name to a configuration that uses the no " +
                            "backup directory."
            )
        }

        // The fourth argument, true, asks for the database file to be kept in the no-backup
        // directory.
        val helperConfig = SupportSQLiteOpenHelper.Configuration(context, name, callback, true)

        return FrameworkSQLiteOpenHelperFactory().create(helperConfig)
    }

}
