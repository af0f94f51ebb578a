package com.vungle.warren.utility

import app.db.bind.AppDatabase
import app.db.bind.ScanFileDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

// The app's own coroutine and click helpers under a minified name (not the ad SDK's).
object try__2 {
    // When the last click went through: the listeners skip a second click within a second of it
    @JvmField
    var else__4: Long = 0L

    // The recycle bin's table (the scan-file DAO) of the app's database
    @JvmStatic
    val goto__3: ScanFileDao
        get() = AppDatabase.instance.scanFileDao()

    @JvmStatic
    fun import__3(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    @JvmStatic
    suspend fun class__3(timeMillis: Long) = delay(timeMillis)

    @JvmStatic
    suspend fun <T> package__3(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    // The long system property propertyName, or defaultValue when it is not set; a value that is
    // no number or lies outside minValue..maxValue is refused
    @JvmStatic
    fun extends__3(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value = System.getProperty(propertyName) ?: return defaultValue
        val parsed = value.toLongOrNull()
        check(parsed != null && parsed in minValue..maxValue) {
            "System property '$propertyName' should be a number in $minValue..$maxValue, but is '$value'"
        }
        return parsed
    }
}
