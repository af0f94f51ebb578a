/*
 * Re-applies the activity's file filter to the scan results and refreshes the tabs. The suspending
 * invoke locks the tab title, hides the pager and clears the selection. After a delay, it runs
 * FilteredGroupsBuilder on the IO dispatcher, then updates pages and empty views back on the
 * caller's context. FilteredGroupsBuilder resets badge counts and filtered groups. It then copies
 * each source group's matching files into a new group under the same tab, adding to that tab's
 * count and sorting the tab's groups by month.
 */
package app.ui.handlers

import android.view.View
import app.collections.ScanGroup
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScanFileFilterCoroutine(val activityRef: ScanFileActivity) {
    suspend operator fun invoke() {
        try {
            activityRef.binding.navIcon.tabTitle.setClickable(false)
            activityRef.binding.viewPager.visibility = View.INVISIBLE

            activityRef.clearSelection()

            delay(500)

            // Only the filtering loop runs on IO; the page setup and view updates that follow run
            // after withContext returns.
            withContext(Dispatchers.IO) {
                FilteredGroupsBuilder(activityRef).invoke()
            }

            activityRef.showScanComplete()

            val pages = activityRef.tabPages
            for (page in pages) {
                page.setupList()
            }

            activityRef.updateEmptyViews()
            activityRef.binding.navIcon.tabTitle.setClickable(true)
        } catch (ignored: Exception) {
        }

        // These run whether or not an exception was caught, so the pager is shown again and the
        // selection text updated even when filtering fails part way.
        activityRef.binding.viewPager.visibility = View.VISIBLE
        activityRef.updateTabSelectionText()
    }

    // Rebuilds the per-tab groups from the pending scan results, keeping only files that pass the filter
    class FilteredGroupsBuilder(val activityRef: ScanFileActivity) : Function0<Unit> {
        override operator fun invoke() {
            val badgeCounts = activityRef.badgeCounts
            for (i in badgeCounts.indices) {
                badgeCounts[i] = 0
            }

            val groupsByTab = activityRef.filteredResults
            for (group in groupsByTab) {
                group.clear()
            }

            val pendingGroups = activityRef.tabResults
            // tabIndex follows the outer loop, so the i-th entry of tabResults fills
            // filteredResults[i] and badgeCounts[i]; both must have at least as many entries as
            // tabResults.
            var tabIndex = 0

            for (tabGroups in pendingGroups) {
                for (src in tabGroups) {
                    val matched = ArrayList<ScanFileBean>()
                    val srcFiles = src.files
                    for (bean in srcFiles) {
                        if (activityRef.fileFilter.matches(bean)) {
                            matched.add(bean)
                        }
                    }
                    // Groups with no matches are dropped. For example, a group of 5 files with 2
                    // matches yields a copy holding those 2 and adds 2 to its tab's badge count.
                    if (!matched.isEmpty()) {
                        val copy = ScanGroup(src.name)
                        copy.tabIndex = tabIndex
                        val copyFiles = copy.files
                        copyFiles.addAll(matched)

                        val cursor = badgeCounts[tabIndex]
                        badgeCounts[tabIndex] = cursor + matched.size

                        activityRef.filteredResults[tabIndex].add(copy)
                    }
                }

                val currentGroups = activityRef.filteredResults[tabIndex]
                val hasMultiple = currentGroups.size > 1
                if (hasMultiple) {
                    currentGroups.sortWith(GroupMonthComparator())
                }
                ++tabIndex
            }
        }

        // Orders groups by their month (the name, "yyyy-M"), the newest first
        class GroupMonthComparator : Comparator<ScanGroup> {
            override fun compare(o1: ScanGroup, o2: ScanGroup): Int {
                // The arguments are swapped relative to an ascending compare, so a later month's
                // group sorts before an earlier one.
                return compareValues(monthOf(o2.name), monthOf(o1.name))
            }

            /**
             * Parses the group name as year and month with the device's default locale; a new
             * formatter is created on every call.
             */
            private fun monthOf(name: String): Long =
                TimeUtils.string2Millis(name, SimpleDateFormat("yyyy-M", Locale.getDefault()))
        }
    }
}
