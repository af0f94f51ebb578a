// Plain stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served by the registry): a row of dots, the selected one filled.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The radius and colours are fixed and no XML attributes are read here, unlike the library,
     * which takes count, radius and colours from its piv_ attributes.
     */
    private val radius = 4f * resources.displayMetrics.density

    var count = 3
        set(value) { field = value; requestLayout(); invalidate() }

    var selection = 0
        private set

    fun setSelection(position: Int) {
        selection = position.coerceIn(0, (count - 1).coerceAtLeast(0))
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (count * radius * 4).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize((radius * 2).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.rgb(0x1E, 0x6F, 0xD9) else Color.LTGRAY
            canvas.drawCircle(radius * 2 + i * radius * 4, cy, radius, paint)
        }
    }
}
