/*
 * Builds the guide from activity_guide. Two holders keep the title, pager, indicator, start button
 * and skip layout, and one pager is shared by both. A three-page adapter fills the pager, and a
 * page-change listener and a click dispatcher with code 1 both receive this activity. Tapping the
 * skip layout only sets the two flags. An interstitial starts loading as the page opens, and
 * goToMain launches the main-screen coroutine.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import adconfig.AdUnitIds
import app.ads.InterstitialAdManager
import app.ui.handlers.GuidePageChangeListener
import app.ui.handlers.OnClickDispatcher
import app.ui.handlers.StartMainCoroutine
import com.photobackup.restore.device.image.contacts.recovery.R
import com.rd.PageIndicatorView
import kotlinx.coroutines.launch
import net.sollelor.app.ui.BaseActivity

// The first-run guide: three pages the start button plays through (GuideAnimationCoroutine), a
// skip link, the privacy link; then the main screen.
class GuideNewActivity : BaseActivity() {
    class ViewHolder(val titleText: TextView, val viewPager: ViewPager, val indicator: PageIndicatorView)
    class GuideHolder(val nextButton: TextView, val skipLayout: View, val pager: ViewPager)

    lateinit var viewHolder: ViewHolder
    lateinit var guideHolder: GuideHolder
    val adManager = InterstitialAdManager()

    // the user skipped the guide; the guide ended by the user's hand
    var skipped = false
    var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        val pager = findViewById<ViewPager>(R.id.vp_guide_viewpager)
        val indicator = findViewById<PageIndicatorView>(R.id.pageIndicatorView)
        viewHolder = ViewHolder(findViewById(R.id.tv_title), pager, indicator)
        guideHolder = GuideHolder(findViewById(R.id.tv_start), findViewById(R.id.skipLayout), pager)
        pager.adapter = PagesAdapter()
        // Set from the same PAGES the adapter counts, so the indicator and the pager agree on
        // three pages.
        indicator.count = PAGES
        pager.addOnPageChangeListener(GuidePageChangeListener(this))
        guideHolder.nextButton.setOnClickListener(OnClickDispatcher(this, 1))
        guideHolder.skipLayout.setOnClickListener {
            skipped = true
            finished = true
        }
        val privacy = findViewById<TextView>(R.id.tv_privacy)
        val link = SpannableString(getString(R.string.hm))
        // The span runs from 0 to the string's length, so a tap anywhere on the text reaches
        // WebLinkSpan. LinkMovementMethod is what delivers those taps to the span.
        link.setSpan(WebLinkSpan(this), 0, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacy.text = link
        privacy.movementMethod = LinkMovementMethod.getInstance()
        adManager.load(this, AdUnitIds.interstitialId, null)
    }

    // After the interstitial that follows a skipped guide
    fun runGuideAction() = goToMain(this)

    companion object {
        private const val PAGES = 3

        @JvmStatic
        fun goToMain(activity: GuideNewActivity) {
            // Launched in lifecycleScope, so StartMainCoroutine, given 0L and this activity, is
            // cancelled if the activity is destroyed first.
            activity.lifecycleScope.launch { StartMainCoroutine(0L, activity).invoke(this) }
        }
    }

    // The guide's pages: one picture each
    private class PagesAdapter : PagerAdapter() {
        /**
         * One background colour per page, indexed by position from 0 to 2, so it needs exactly
         * PAGES entries.
         */
        private val colors = intArrayOf(0xFFBBDEFB.toInt(), 0xFFC8E6C9.toInt(), 0xFFFFE0B2.toInt())

        override fun getCount() = PAGES

        /**
         * instantiateItem returns the view itself as the page's key, so a view matches only its
         * own page.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            ImageView(container.context).apply {
                setBackgroundColor(colors[position])
                setImageResource(R.mipmap.a)
                scaleType = ImageView.ScaleType.CENTER
                // A PagerAdapter must add the page to the container itself; the pager does not.
                container.addView(this)
            }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // The key is the ImageView returned by instantiateItem, so the cast always holds.
            container.removeView(item as View)
        }
    }
}
