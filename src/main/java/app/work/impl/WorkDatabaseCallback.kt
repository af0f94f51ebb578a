package app.work.impl

import androidx.room.RoomDatabase

/**
 * The callback WorkManagerImpl adds to its database builder. Its callers give it no work of its
 * own: it keeps Room's default create and open steps.
 */
class WorkDatabaseCallback : RoomDatabase.Callback()
