package com.google.android.play.core.appupdate

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

// The app's own binding of the scan page's scan-complete overlay (R.id.scanCompleteView in
// R.layout.m) under a minified name (not Play Core's): the number of files found (if__4), the
// number scanned (case__4) and the button that closes the overlay (else__4).
class super__2(
    @JvmField val do__5: ConstraintLayout,
    @JvmField val if__4: TextView,
    @JvmField val case__4: TextView,
    @JvmField val icon: ImageView,
    @JvmField val content: LinearLayout,
    @JvmField val label: TextView,
    @JvmField val else__4: AppCompatButton
) {
    // the overlay's root under the name the handlers read it by
    val viewPager: ConstraintLayout get() = do__5
}
