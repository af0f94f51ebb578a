package handlers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.sollelor.app.ui.activity.ScanFileActivity

// The scan page's tabs: one results page each, as the activity made them.
class ScanPagerAdapter(
    private val activity: ScanFileActivity,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = activity.tabPages.size

    override fun createFragment(position: Int): Fragment = activity.tabPages[position]
}
