package net.sollelor.app.db

import android.content.Context
import androidx.room.Room
import androidx.room.util.TableInfo
import app.db.bind.AppDatabase
import app.db.bind.SegmentWriters

// The app's Room database, schema version 5 (recycle bin, protected files, vault). Room finds
// the hand-written MainDatabase_Impl beside it by name; the app reaches it as AppDatabase.
abstract class MainDatabase : AppDatabase() {

    // Room asks every database for this; nothing in the app clears the tables, and their names
    // are hidden strings, so there is no body to give it.
    override fun clearAllTables() {
        throw UnsupportedOperationException()
    }

    companion object {
        const val NAME = "main.db"

        @JvmStatic
        fun build(context: Context): MainDatabase =
            Room.databaseBuilder(context, MainDatabase::class.java, NAME)
                .addMigrations(
                    SegmentWriters.labelOnlySegment, SegmentWriters.rowPrefixSegment,
                    SegmentWriters.valuePrefixSegment, SegmentWriters.rowFullSegment,
                    SegmentWriters.valueFullSegment, SegmentWriters.tailSegment,
                    SegmentWriters.rowSuffixedSegment, SegmentWriters.valueSuffixedSegment,
                    SegmentWriters.suffixOnlySegment, SegmentWriters.separatorSegment
                )
                .build()
    }
}

// Room's TableInfo.Column in the argument order MainDatabase_Impl gives it: primary key position,
// name, type, default value, not null, where the column info comes from.
fun TableInfo.Companion.Column(
    primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean,
    createdFrom: Int
): TableInfo.Column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
