package net.sollelor.app.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.photobackup.restore.device.image.contacts.recovery.R

class WebLinkSpan(private val activity: GuideNewActivity): ClickableSpan() {
    override fun onClick(widget: View) {
        val launcher = WebActivity
        // open the linked page in WebActivity
        launcher.start(
            activity,
            activity.getString(R.string.hm),
            activity.getString(R.string.hl)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        val link = activity.resources.getColor(R.color.colorPrimary)
        ds.color = link
        ds.isUnderlineText = true
    }
}
