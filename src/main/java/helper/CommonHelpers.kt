package helper

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.db.bind.AppDatabase
import app.db.bind.ScanFileDao
import com.bumptech.glide.Glide
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File

// The app's own click, database and thumbnail helpers.
object CommonHelpers {
    // When the last click went through: the listeners skip a second click within a second of it
    @JvmField
    var lastClickTime: Long = 0L

    // The recycle bin's table (the scan-file DAO) of the app's database
    @JvmStatic
    val scanFileDao: ScanFileDao
        get() = AppDatabase.instance.scanFileDao()

    // A vault file's thumbnail (fileType 1 photo, 2 video, 3 audio, else other): photos and videos
    // show the file at path itself, a video with the play badge over it; audio and other files a
    // type icon
    @JvmStatic
    fun loadVaultThumbnail(context: Context, fileType: Int, path: String, thumb: ImageView, playIcon: ImageView) {
        playIcon.visibility = if (fileType == 2) View.VISIBLE else View.GONE
        when (fileType) {
            1, 2 -> Glide.with(context).load(File(path)).into(thumb)
            3 -> thumb.setImageResource(R.drawable.dw)
            else -> thumb.setImageResource(R.drawable.cw)
        }
    }

    // The long system property propertyName, or defaultValue when it is not set; a value that is
    // no number or lies outside minValue..maxValue is refused
    @JvmStatic
    fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value = System.getProperty(propertyName) ?: return defaultValue
        val parsed = value.toLongOrNull()
        check(parsed != null && parsed in minValue..maxValue) {
            "System property '$propertyName' should be a number in $minValue..$maxValue, but is '$value'"
        }
        return parsed
    }
}
