/*
 * A clickable text span for GuideNewActivity: a tap opens WebActivity with two string resources,
 * and its text is drawn underlined in the primary color.
 */
package net.sollelor.app.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.photobackup.restore.device.image.contacts.recovery.R

class WebLinkSpan(private val activity: GuideNewActivity): ClickableSpan() {
    override fun onClick(widget: View) {
        // open the linked page in WebActivity
        WebActivity.start(
            activity,
            activity.getString(R.string.hm),
            activity.getString(R.string.hl)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // The framework calls this each time the span's text is drawn, so the color and underline
        // are set on every draw.
        ds.color = activity.resources.getColor(R.color.colorPrimary)
        ds.isUnderlineText = true
    }
}
