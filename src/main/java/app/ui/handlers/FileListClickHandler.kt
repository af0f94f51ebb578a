package app.ui.handlers

import app.filelist.FileEntry
import app.filelist.RecentFileAdapter
import app.recent.RecentFileTask
import java.io.File
import java.util.Locale
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecentFileActivity

// A recent file, its row or its button pressed: after the page's interstitial gate,
// RecentFileTask opens the file's screen.
class FileListClickHandler(private val activity: RecentFileActivity) : RecentFileAdapter.Listener {

    override fun onItemClick(entry: FileEntry) = open(entry)

    override fun onItemLongClick(entry: FileEntry) = open(entry)

    private fun open(entry: FileEntry) {
        val file = File(entry.path)
        val bean = ScanFileBean(
            file.absolutePath,
            entry.name,
            file.length(),
            file.extension.lowercase(Locale.ROOT)
        ).apply { lastModifier = entry.lastModified }
        activity.adGate.showAdThen(activity, RecentFileTask(1, activity, bean))
    }
}
