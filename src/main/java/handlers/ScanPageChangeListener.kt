package handlers

import com.google.android.material.tabs.TabLayout
import net.sollelor.app.ui.activity.ScanFileActivity

// Listens to the scan page's tabs. The pager follows the tabs through TabLayoutMediator and each
// results page sets the scan animation itself when it comes to the front (onResume), so a change
// of tab asks nothing more of the activity.
class ScanPageChangeListener(private val activity: ScanFileActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
