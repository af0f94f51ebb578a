package net.sollelor.app.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.helper.MiscUtils
import app.protect.FileEventHandler
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.activity.MainActivity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

// File protection: FileEventHandler keeps a stream open on each file of external storage that is
// opened, and when such a file is deleted, copies it from that stream to the recover folder.
// It runs in the foreground, with a notification on the app's channel that opens the protected
// files page.
class FileProtectService : Service() {

    private var handler: FileEventHandler? = null

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = NotificationCompat.Builder(this, MainApp.channelId)
                .setSmallIcon(R.mipmap.a)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(openPageIntent())
                .setOngoing(true)
                .build()
            startForeground(NOTIFICATION_ID, notification)
        }
        handler = FileEventHandler(this).also { it.startWatching() }
    }

    // A tap on the notification opens the protected files page through the home screen, which
    // reads this boolean extra (MainActivity.openFileProtectIfRequested)
    private fun openPageIntent(): PendingIntent {
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), true)
        return PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        handler?.stopWatching()
        handler = null
        for (stream in openStreams.values) {
            try {
                stream.close()
            } catch (e: IOException) {
            }
        }
        openStreams.clear()
        protectedPaths.clear()
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 1

        // The open stream of each watched file, by its path; the handler's thread and the copy
        // tasks share them
        @JvmField
        val openStreams: MutableMap<String, FileInputStream> = ConcurrentHashMap()

        // The same paths, oldest first: at the limit the oldest stream is closed
        @JvmField
        val protectedPaths: MutableList<String> = CopyOnWriteArrayList()

        @JvmStatic
        fun isStreamOpen(path: String): Boolean = openStreams.containsKey(path)

        // Whether a file is kept when it is deleted: hidden files and the app's own folders (the
        // copies land in one) are left alone
        @JvmStatic
        fun shouldProtect(service: FileProtectService, path: String): Boolean {
            if (File(path).name.startsWith(".")) return false
            return !path.contains("/" + service.packageName + "/")
        }

        @JvmStatic
        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, FileProtectService::class.java))
        }
    }
}
