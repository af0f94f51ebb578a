/*
 * Variant of CardViewHelper whose run installs a painter that draws the whole background as one
 * round rectangle, ignoring shadowSize, so no corner is drawn square.
 */
package app.cardview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class SimpleCardViewDelegate : CardViewHelper() {
    override fun run() {
        RoundRectDrawable.painter = SimpleRoundRectPainter()
    }

    class SimpleRoundRectPainter : RoundRectDrawable.RoundRectPainter {
        override fun drawBackground(canvas: Canvas, bounds: RectF, cornerRadius: Float, shadowSize: Int, paint: Paint) {
            canvas.drawRoundRect(bounds,cornerRadius,cornerRadius,paint)
        }
    }
}
