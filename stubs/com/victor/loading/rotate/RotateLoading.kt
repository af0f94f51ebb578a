// Stand-in for the RotateLoading widget library (com.victor.loading.rotate), which the registry
// does not serve: a spinner of two arcs that turn while it is started and are not drawn when it
// is stopped.
package com.victor.loading.rotate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RotateLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val arcBounds = RectF()
    private var angle = 0f
    private var started = false

    fun start() {
        started = true
        invalidate()
    }

    fun stop() {
        started = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!started) return
        val inset = paint.strokeWidth
        arcBounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(arcBounds, angle, 90f, false, paint)
        canvas.drawArc(arcBounds, angle + 180f, 90f, false, paint)
        angle = (angle + 10f) % 360f
        postInvalidateOnAnimation()
    }
}
