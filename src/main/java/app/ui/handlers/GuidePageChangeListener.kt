/*
 * Keeps the guide's page indicator in step with the ViewPager and makes the title visible whenever
 * a page is selected. Scroll callbacks do nothing.
 */
package app.ui.handlers

import android.view.View
import androidx.viewpager.widget.ViewPager
import net.sollelor.app.ui.activity.GuideNewActivity

class GuidePageChangeListener(private val activity: GuideNewActivity) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        activity.viewHolder.indicator.setSelection(position)
        activity.viewHolder.titleText.visibility = View.VISIBLE
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
