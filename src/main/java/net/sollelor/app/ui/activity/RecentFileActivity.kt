/*
 * Walks the external storage on the IO dispatcher, sorts the files by last-modified time and fills
 * a RecentFileAdapter with the newest entries. A progress bar and an empty-state label are swapped
 * on the main thread around that work. onCreate must wire every view and the adapter before it
 * calls reload, because reload touches all of them. reload is public, and each call replaces the
 * whole list rather than adding to it. Both back presses and the toolbar arrow go through close,
 * which launches FinishActivityCoroutine instead of calling finish directly.
 */
package net.sollelor.app.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adconfig.AdUnitIds as AdIds
import app.filelist.FileEntry
import app.filelist.RecentFileAdapter
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.AdGate
import app.ui.handlers.FileListClickHandler
import app.ui.handlers.FinishActivityCoroutine
import com.blankj.utilcode.util.PathUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sollelor.app.ui.BaseActivity

// The files of the storage changed last, newest first; one opens the file's screen.
class RecentFileActivity : BaseActivity() {

    companion object {
        // How many files the page lists
        const val MAX_FILES = 100
    }

    val adGate = AdGate(AdIds.gatePlacement)
    private lateinit var adapter: RecentFileAdapter
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: ProgressBar
    private lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recent_files)
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.rv_recent_files)
        loadingView = findViewById(R.id.pb_loading)
        emptyView = findViewById(R.id.tvEmpty)

        // The adapter exists before reload is first called at the end of onCreate, so the
        // coroutine in reload always finds it initialised.
        adapter = RecentFileAdapter(this, FileListClickHandler(this))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        toolbar.setNavigationOnClickListener { close() }
        emptyView.setOnClickListener(ActivityClickListener2(this, 1))
        adGate.loadAd(applicationContext)
        // Runs last, after every lateinit view and the adapter are assigned; calling it earlier
        // would throw on an uninitialised property.
        reload()
    }

    override fun onBackPressed() {
        close()
    }

    private fun close() {
        // Launched in lifecycleScope, so this coroutine is cancelled if the activity is destroyed
        // first; onBackPressed does not call super, so this launch is all that back does.
        lifecycleScope.launch { FinishActivityCoroutine(0L, this@RecentFileActivity).invoke() }
    }

    // Lists the storage's files again, the one changed last first
    fun reload() {
        loadingView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        lifecycleScope.launch {
            // Only the finished FileEntry list leaves the IO context, so the adapter is touched on
            // the main thread alone; with 250 files found, all 250 are sorted and the first 100
            // kept.
            val entries = withContext(Dispatchers.IO) {
                val files = ArrayList<File>()
                collectFiles(File(PathUtils.getExternalStoragePath()), files)
                // each file's time read once, not at every comparison of the sort
                files.map { it to it.lastModified() }.sortedByDescending { it.second }.take(MAX_FILES)
                    .map { (file, time) -> FileEntry(file.name, file.absolutePath, Uri.fromFile(file), time) }
            }
            // Clearing before addAll makes a repeated reload replace the rows instead of
            // duplicating them.
            adapter.items.clear()
            adapter.items.addAll(entries)
            adapter.notifyDataSetChanged()
            loadingView.visibility = View.GONE
            // The label appears only after loading ends with nothing found, for example when the
            // storage root cannot be listed.
            emptyView.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    // The files under dir, hidden ones and those in hidden folders left out
    private fun collectFiles(dir: File, out: ArrayList<File>) {
        // listFiles gives null for a missing or unreadable directory; that directory then adds
        // nothing and the walk goes on with its siblings.
        val children = dir.listFiles() ?: return
        for (file in children) {
            if (file.isHidden) continue
            // Directories are only descended into and never added themselves, so out holds plain
            // files alone.
            if (file.isDirectory) collectFiles(file, out) else out.add(file)
        }
    }
}
