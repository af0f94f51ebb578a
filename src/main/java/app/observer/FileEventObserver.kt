package app.observer

import android.os.FileObserver
import com.blankj.utilcode.util.PathUtils
import java.io.File

// Watches a folder and every folder under it (a FileObserver sees one folder only) and reports
// each event with the folder it happened in and the name of the file in it. Folders made while
// it watches are watched too.
@Suppress("DEPRECATION")
abstract class FileEventObserver(
    private val rootPath: String = PathUtils.getExternalStoragePath(),
    private val mask: Int = ALL_EVENTS
) : FileObserver(rootPath, mask) {

    private val watchers = HashMap<String, FileObserver>()

    abstract fun onEvent(event: Int, path: String, child: String?)

    // The root folder's events come through its own watcher
    override fun onEvent(event: Int, path: String?) {
    }

    @Synchronized
    override fun startWatching() {
        val folders = ArrayDeque<File>()
        folders.add(File(rootPath))
        while (folders.isNotEmpty()) {
            val folder = folders.removeFirst()
            watch(folder.path)
            folder.listFiles()?.forEach {
                if (it.isDirectory && !it.isHidden) folders.add(it)
            }
        }
    }

    @Synchronized
    override fun stopWatching() {
        watchers.values.forEach { it.stopWatching() }
        watchers.clear()
    }

    @Synchronized
    private fun watch(folder: String) {
        if (folder.isEmpty() || watchers.containsKey(folder)) return
        val watcher = object : FileObserver(folder, mask) {
            override fun onEvent(event: Int, path: String?) {
                val kind = event and ALL_EVENTS
                if (kind == CREATE && path != null && File(folder, path).isDirectory) {
                    watch("$folder/$path")
                }
                this@FileEventObserver.onEvent(kind, folder, path)
            }
        }
        watchers[folder] = watcher
        watcher.startWatching()
    }
}
