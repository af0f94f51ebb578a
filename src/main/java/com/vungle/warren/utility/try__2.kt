package com.vungle.warren.utility

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.db.bind.AppDatabase
import app.db.bind.ScanFileDao
import com.bumptech.glide.Glide
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File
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

    // A vault file's thumbnail (fileType 1 photo, 2 video, 3 audio, else other): photos and videos
    // show the file at path itself, a video with the play badge over it; audio and other files a
    // type icon
    @JvmStatic
    fun switch__3(context: Context, fileType: Int, path: String, thumb: ImageView, playIcon: ImageView) {
        playIcon.visibility = if (fileType == 2) View.VISIBLE else View.GONE
        when (fileType) {
            1, 2 -> Glide.with(context).load(File(path)).into(thumb)
            3 -> thumb.setImageResource(R.drawable.dw)
            else -> thumb.setImageResource(R.drawable.cw)
        }
    }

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
