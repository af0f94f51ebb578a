// Stand-in for the SCardView widget library (com.meetsl.scardview), which the registry does not
// serve: a FrameLayout card with rounded corners and a shadow, drawn by the app's own card code
// (app.cardview).
package com.meetsl.scardview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.cardview.CardSource
import app.cardview.CardViewHelper

open class SCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // What the card code needs of the card it draws.
    interface SCardViewDelegate : CardSource {
        // the smallest size that still shows the corners and the shadow
        fun setMinWidthHeightInternal(minWidth: Int, minHeight: Int)
        // the room the shadow takes on each side
        fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
        // whether the content is kept clear of the rounded corners
        fun getPreventCornerOverlap(): Boolean
        // sets the card's background
        fun setCardBackground(background: Drawable)
    }

    companion object {
        val IMPL = CardViewHelper().also { it.run() }
    }

    val delegate = object : SCardViewDelegate {
        override fun getCardView(): SCardView = this@SCardView
        override fun getBackground(): Drawable? = this@SCardView.background
        override fun setMinWidthHeightInternal(minWidth: Int, minHeight: Int) {
            minimumWidth = minWidth
            minimumHeight = minHeight
        }
        override fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
            setPadding(left, top, right, bottom)
        }
        override fun getPreventCornerOverlap(): Boolean = true
        override fun setCardBackground(background: Drawable) {
            this@SCardView.background = background
        }
    }

    init {
        val density = resources.displayMetrics.density
        IMPL.initialize(delegate, context, ColorStateList.valueOf(Color.WHITE), 4 * density,
            2 * density, 2 * density, 0x44000000, 0x22000000, 0x11000000, 0)
    }
}
