/*
 * Runs a file-name search over external storage on a page with three states. ESearchInput shows
 * the box and the past queries from ScanFileStore. ESearching shows a live count and a growing
 * list, and ESearchDone shows the finished list with a done label. onSearchClick checks the query,
 * stores it in the history and calls startSearch, which stops any earlier search before walking
 * the storage on the IO dispatcher. Each file seen posts an UpdateCountRunnable to the main
 * thread, guarded by searchNumber so that updates from a stopped walk are dropped. refreshSearchUi
 * derives every visibility from searchState, so it has to follow each state change.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adconfig.AdUnitIds as AdIds
import app.ads.AdFootprintTracker
import app.ads.AdRefreshManager
import app.collections.ScanFileEntry
import app.collections.ScanFileStore
import app.filelist.FileListAdapter
import app.ui.handlers.AdGate
import app.ui.handlers.SearchAdListener
import app.ui.handlers.FileActionHandler
import app.ui.handlers.SearchActionListener
import app.ui.handlers.SearchByNameActionListener
import app.ui.handlers.SearchByNameClickListener
import app.ui.handlers.SearchByNameSimpleListener
import app.ui.handlers.SearchClearListener
import app.ui.handlers.SearchFocusListener
import app.ui.handlers.UpdateCountRunnable
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.ui.widget.TagGroup

// Search the storage for files by part of their name: the box with its past searches (tags),
// a running "found / checked" count while the storage is walked, and the matches, the query
// highlighted in each name. A match opens the file's screen.
class SearchByNameActivity : BaseActivity() {

    /**
     * startSearch sets ESearching from any state, a walk that completes sets ESearchDone, and
     * onSearchViewClick or resetSearch return to ESearchInput.
     */
    enum class ESearchState { ESearchInput, ESearching, ESearchDone }

    // The search box of R.layout.search
    class SearchBarBinding(
        val editText: EditText,
        val clearButton: View,
        val searchButton: View,
        val searchIcon: View
    )

    // The rest of R.layout.search: past searches, the count and the matches
    class SearchPageBinding(
        val toolbar: Toolbar,
        val historyView: View,
        val historyTags: TagGroup,
        val clearHistory: View,
        val progressView: View,
        val progressBar: View,
        val statusText: TextView,
        val doneText: TextView,
        val recyclerView: RecyclerView,
        val adContainer: FrameLayout
    )

    /**
     * Not private, unlike pageBinding, which other code reaches through binding(); both are
     * assigned once in onCreate before any listener is attached.
     */
    lateinit var searchBinding: SearchBarBinding
    private lateinit var pageBinding: SearchPageBinding

    /**
     * The same list object is handed to FileListAdapter in onCreate; stopSearch clears it in place
     * rather than replacing it, so the object given to the adapter stays the current one.
     */
    val results = ArrayList<ScanFileEntry>()
    var adapter: FileListAdapter? = null
    /**
     * This class only resets these to zero in stopSearch and formats them into R.string.im; they
     * are public fields.
     */
    var foundCount = 0
    var processedCount = 0
    var searchState = ESearchState.ESearchInput

    val adManager = AdGate(AdIds.gatePlacement)
    lateinit var adRefreshManager: AdRefreshManager
    private lateinit var bannerAd: GlobalBannerAd
    /**
     * Set by startSearch and nulled by stopSearch; after a walk completes it still points to the
     * finished job, and cancelling that job does nothing.
     */
    private var searchJob: Job? = null

    // Counts the searches started, so that a stopped search's pending rows are dropped
    private var searchNumber = 0

    /**
     * Exposes pageBinding, whose field is private.
     */
    fun binding(): SearchPageBinding = pageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.search, null, false)
        searchBinding = SearchBarBinding(
            view.findViewById(R.id.et_search_view),
            view.findViewById(R.id.cleanKeyword),
            view.findViewById(R.id.tvSearchAction),
            view.findViewById(R.id.ivSearch)
        )
        pageBinding = SearchPageBinding(
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.clHistory),
            view.findViewById(R.id.tgHistory),
            view.findViewById(R.id.tvClearHistory),
            view.findViewById(R.id.cvSearching),
            view.findViewById(R.id.pbSearching),
            view.findViewById(R.id.tvSearching),
            view.findViewById(R.id.searchDoneTips),
            view.findViewById(R.id.rvSearchItems),
            view.findViewById(R.id.adContainer)
        )
        setContentView(view)

        // adapter is nullable, yet startSearch dereferences it with !!; that holds because
        // onCreate always assigns it before any listener can start a search.
        val listAdapter = FileListAdapter(this, results, FileActionHandler(this))
        adapter = listAdapter
        pageBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        pageBinding.recyclerView.adapter = listAdapter

        pageBinding.toolbar.setNavigationOnClickListener(SearchByNameActionListener(this, 0))
        searchBinding.searchButton.setOnClickListener(SearchByNameActionListener(this, 1))
        pageBinding.clearHistory.setOnClickListener(SearchByNameActionListener(this, 2))
        searchBinding.searchIcon.setOnClickListener(SearchByNameSimpleListener(this, 1))
        searchBinding.clearButton.setOnClickListener(SearchClearListener(this, 0))
        searchBinding.editText.setOnClickListener(SearchClearListener(this, 1))
        searchBinding.editText.onFocusChangeListener = SearchFocusListener(this)
        // Only the keyboard's search action is consumed by returning true; other actions return
        // false and keep their default handling.
        searchBinding.editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SearchByNameClickListener(this, 0).onClick(v)
                true
            } else {
                false
            }
        }
        pageBinding.progressView.setOnClickListener(SearchActionListener(this, 1))
        pageBinding.doneText.setOnClickListener(SearchByNameClickListener(this, 2))
        // A tag click puts the tag's text into the box, then calls SearchByNameClickListener with
        // index 1 directly, passing the edit text as the view.
        pageBinding.historyTags.setOnTagClickListener { tag ->
            searchBinding.editText.setText(tag)
            SearchByNameClickListener(this, 1).onClick(searchBinding.editText)
        }
        // The tags always come from ScanFileStore; onSearchClick reloads them after addScanFile,
        // so the group shows the stored list and not a separate copy.
        pageBinding.historyTags.setTags(ScanFileStore.loadScanFiles())

        bannerAd = GlobalBannerAd(this)
        adRefreshManager = AdRefreshManager(this, bannerAd, lifecycleScope)
        adManager.loadAd(applicationContext)
        // The first call starts the page in ESearchInput, with the history shown only if at least
        // one query is stored.
        refreshSearchUi()
    }

    override fun onResume() {
        super.onResume()
        // When isPageAllowed is true, tryRefreshAd gets the banner load and a follow-up that
        // records this page's class name if canShowAd returns true; otherwise only refreshIfStale
        // runs.
        if (AdFootprintTracker.isPageAllowed()) {
            adRefreshManager.tryRefreshAd({
                bannerAd.loadAd(AdIds.bannerPlacement, pageBinding.adContainer, SearchAdListener(this))
            }, {
                if (adRefreshManager.canShowAd()) {
                    AdFootprintTracker.recordPage(SearchByNameActivity::class.java.name)
                }
            })
        } else {
            adRefreshManager.refreshIfStale()
        }
    }

    override fun onBackPressed() {
        // super is not called; closeSearch cancels the walk and hides the keyboard before the
        // close coroutine starts.
        closeSearch()
    }

    // Shows each part of the page that belongs to the current state
    fun refreshSearchUi() {
        // Example: in ESearching the progress card, bar and list show and history and done label
        // hide; in ESearchDone the bar hides and the done label shows; in ESearchInput only the
        // history can show.
        val input = searchState == ESearchState.ESearchInput
        pageBinding.historyView.visibility =
            if (input && ScanFileStore.loadScanFiles().isNotEmpty()) View.VISIBLE else View.GONE
        pageBinding.progressView.visibility = if (input) View.GONE else View.VISIBLE
        pageBinding.progressBar.visibility =
            if (searchState == ESearchState.ESearching) View.VISIBLE else View.GONE
        pageBinding.doneText.visibility =
            if (searchState == ESearchState.ESearchDone) View.VISIBLE else View.GONE
        pageBinding.recyclerView.visibility = if (input) View.GONE else View.VISIBLE
    }

    // The search box pressed: back to typing, with the keyboard up
    fun onSearchViewClick(v: View) {
        // Only a finished search goes back to input here; during ESearching the state is kept, the
        // walk continues, and the keyboard still comes up.
        if (searchState == ESearchState.ESearchDone) {
            searchState = ESearchState.ESearchInput
            refreshSearchUi()
        }
        searchBinding.editText.requestFocus()
        KeyboardUtils.showSoftInput(searchBinding.editText)
    }

    // Search for the text in the box: it joins the past searches, and the storage is walked
    fun onSearchClick(v: View) {
        val query = searchBinding.editText.text.toString().trim()
        // trim runs first, so a query of spaces alone also gets the toast, and nothing is stored
        // or started.
        if (query.isEmpty()) {
            ToastUtils.showShort(R.string.hj)
            return
        }
        KeyboardUtils.hideSoftInput(this)
        searchBinding.editText.clearFocus()
        // The query is stored before the walk starts, so it remains in the history even if this
        // search is stopped at once.
        ScanFileStore.addScanFile(query)
        pageBinding.historyTags.setTags(ScanFileStore.loadScanFiles())
        startSearch(query)
    }

    private fun startSearch(query: String) {
        // stopSearch raises searchNumber, so number is read after it: the first search runs as 1,
        // the next as 2, and a late update from search 1 meets searchNumber 2 and is ignored.
        stopSearch()
        val number = searchNumber
        // stopSearch has just cleared suffixes, so the current query is the only one in it.
        adapter!!.suffixes.add(query)
        searchState = ESearchState.ESearching
        // The counts were just reset, so the status starts as the format filled with 0 and 0.
        pageBinding.statusText.text = getString(R.string.im).format(foundCount, processedCount)
        refreshSearchUi()
        val root = File(PathUtils.getExternalStoragePath())
        searchJob = lifecycleScope.launch {
            // The launch runs on lifecycleScope's main dispatcher and only the walk moves to IO,
            // so the state change and refreshSearchUi after it run on the main thread.
            withContext(Dispatchers.IO) { searchFiles(root, query, number) }
            // Reached only when the walk completes; if stopSearch or closeSearch cancels the job,
            // withContext throws CancellationException and the state is not set to done here.
            searchState = ESearchState.ESearchDone
            refreshSearchUi()
        }
    }

    // Walks dir and below; each file is counted on the main thread, and kept when its name
    // holds the query (case ignored)
    private suspend fun searchFiles(dir: File, query: String, number: Int) {
        // A directory that cannot be listed gives null and adds nothing; if the root fails this
        // way the walk ends at once with no results.
        val children = dir.listFiles() ?: return
        for (file in children) {
            // Checked before every entry at every depth, so a cancelled job stops at the next
            // entry rather than after a whole subtree.
            currentCoroutineContext().ensureActive()
            // Directories are descended into but never matched by name; hidden entries are not
            // skipped here.
            if (file.isDirectory) {
                searchFiles(file, query, number)
            } else {
                // Example: query img matches IMG_0001.jpg because case is ignored; matched or not,
                // every file still produces an UpdateCountRunnable that carries ok.
                val ok = file.name.contains(query, ignoreCase = true)
                val update = UpdateCountRunnable(ok, this, file, file.extension.lowercase(Locale.ROOT))
                // The number check runs on the main thread when the runnable executes, comparing
                // with searchNumber at that moment; this is what drops updates queued by a stopped
                // walk.
                runOnUiThread { if (number == searchNumber) update.run() }
            }
        }
    }

    // Stops a running search and empties the matches and counts
    private fun stopSearch() {
        // cancel only requests the stop: the IO walk notices at its next ensureActive, and
        // runnables it already posted are dropped by the searchNumber increment below.
        searchJob?.cancel()
        searchJob = null
        searchNumber++
        results.clear()
        adapter?.suffixes?.clear()
        // Called after results is cleared so that the list stops showing rows that are no longer
        // in the data.
        adapter?.notifyDataSetChanged()
        foundCount = 0
        processedCount = 0
    }

    // Back to the search box, the matches dropped
    fun resetSearch() {
        // Unlike onSearchViewClick, this also drops the matches and works from any state,
        // including a running search.
        stopSearch()
        searchState = ESearchState.ESearchInput
        refreshSearchUi()
        searchBinding.editText.requestFocus()
    }

    fun closeSearch() {
        // Only the job is cancelled; results, counts and searchNumber stay as they are, so
        // runnables already posted can still run.
        searchJob?.cancel()
        KeyboardUtils.hideSoftInput(this)
        // The close coroutine is launched with 100L after the keyboard is hidden, inside
        // lifecycleScope so it ends with the activity.
        lifecycleScope.launch { closeSearchActivity(100L, this@SearchByNameActivity) }
    }
}
