/*
 * Observes file events and keeps an input stream open on each protected file that is opened,
 * accessed, created or closed without writing, so that after a delete its content can still be
 * read and copied to the recover directory. The open streams live in
 * FileProtectService.openStreams keyed by path, with FileProtectService.protectedPaths keeping
 * insertion order for eviction once 500 streams are open. A DELETE hands the tracked stream to a
 * CopyAndProtectTask on the IO pool, which removes the tracking after a successful copy. onEvent
 * is synchronized, and every other event type is ignored.
 */
package app.protect

import android.os.FileObserver
import app.observer.FileEventObserver
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import net.sollelor.app.service.FileProtectService
import net.sollelor.app.utils.recoverDirPath
import java.io.File
import java.io.FileInputStream

class FileEventHandler(val service: FileProtectService) :
    FileEventObserver() {
    @Synchronized override fun onEvent(
        event: Int,
        path: String,
        childName: String?
    ) {
        // A null or empty childName means the event is about path itself.
        val fullPath = if (childName.isNullOrEmpty()) path else "$path/$childName"
        if (!FileProtectService.shouldProtect(service, fullPath)) return

        when (event) {
            FileObserver.ACCESS,
            FileObserver.CLOSE_NOWRITE,
            FileObserver.OPEN,
            FileObserver.CREATE -> {
                // Ensure stream is open
                if (!FileProtectService.isStreamOpen(fullPath)) {
                    // At 500 open streams the oldest one is closed first
                    if (FileProtectService.openStreams.size >= 500) {
                        // Index 0 is the earliest tracked path, because new paths are appended
                        // after each stream is opened.
                        val oldest = FileProtectService.protectedPaths[0]
                        // Eviction closes and forgets the oldest stream only if that path is
                        // non-empty and still has a stream in the map.
                        oldest?.takeIf { it.isNotEmpty() }?.let { id ->
                            FileProtectService.openStreams[id]?.let {
                                it.close()
                                FileProtectService.openStreams.remove(id)
                                FileProtectService.protectedPaths.remove(id)
                            }
                        }
                    }
                    // A file that cannot be opened is skipped silently and stays untracked.
                    try {
                        val stream = FileInputStream(fullPath)
                        FileProtectService.openStreams[fullPath] = stream
                        FileProtectService.protectedPaths.add(fullPath)
                    } catch (e: Exception) {
                    }
                }
            }
            FileObserver.DELETE -> {
                    // File deleted: copy its content from the still-open stream
                    if (FileProtectService.isStreamOpen(fullPath)) {
                        // The stream stays in the map here; CopyAndProtectTask reads it to the end
                        // and removes the entry once the copy succeeds.
                        val inputStream = FileProtectService.openStreams[fullPath]
                        val fileName = File(fullPath).name
                        
                        inputStream?.let {
                            val saveTime = TimeUtils.getNowMills()
                            // A millisecond prefix keeps copies of same-named files apart, e.g.
                            // "a.jpg" at 12345 ms becomes "12345_a.jpg".
                            val destinationPath = recoverDirPath + "/${saveTime}_$fileName"
                            
                            // Perform a protective copy to the recover directory in the background
                            ThreadUtils.getIoPool().submit(
                                CopyAndProtectTask(it, destinationPath, fullPath, fileName)
                            )
                        }
                    }
            }
        }
    }
}
