package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import app.collections.ScanFileEntry
import app.filelist.FileListAdapter
import java.util.Locale
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.SearchByNameActivity
import kotlinx.coroutines.launch

// A match of the search page, its row or its button pressed: after the page's interstitial
// gate, the file's screen opens (openRecoverFromSearch).
class FileActionHandler(private val activity: SearchByNameActivity) : FileListAdapter.FileActionListener {

    override fun onFileClick(entry: ScanFileEntry) = open(entry)

    override fun onFileAction(entry: ScanFileEntry) = open(entry)

    private fun open(entry: ScanFileEntry) {
        val file = entry.file
        val bean = ScanFileBean(
            file.absolutePath,
            file.name,
            file.length(),
            file.extension.lowercase(Locale.ROOT)
        ).apply { lastModifier = file.lastModified() }
        activity.adManager.showAdThen(activity) {
            activity.lifecycleScope.launch { openRecoverFromSearch(activity, bean) }
        }
    }
}
