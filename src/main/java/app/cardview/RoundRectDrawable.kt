package app.cardview

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import com.meetsl.scardview.SCardView
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max

/**
 * A card's background: a rounded rectangle in the card's colour over a shadow of up to
 * maxShadowSize around it (deeper below the card than beside it). The card is drawn by the
 * painter the card implementation installs; roundEdges tells it which corners to leave square.
 */
class RoundRectDrawable(
    val card: SCardView.SCardViewDelegate,
    resources: Resources,
    backgroundColor: ColorStateList?,
    radius: Float,
    elevation: Float,
    maxElevation: Float,
    val spotShadowColor: Int,
    val ambientShadowColor: Int,
    val lightShadowColor: Int,
    val roundEdges: Int
) : android.graphics.drawable.Drawable() {

    interface RoundRectPainter {
        fun drawBackground(canvas: Canvas, bounds: RectF, cornerRadius: Float, shadowSize: Int, paint: Paint)
    }

    companion object {
        @JvmStatic
        var painter: RoundRectPainter? = null
    }

    var cornerRadius = radius
    var shadowSize = elevation
    var maxShadowSize = max(maxElevation, elevation)
    // Whether the padding also keeps the content clear of the rounded corners.
    var shadowBackground = false

    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        color = backgroundColor?.defaultColor ?: Color.WHITE
    }
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val cardBounds = RectF()

    private fun cornerPadding() = if (shadowBackground) (1 - cos(Math.PI / 4)) * cornerRadius else 0.0

    override fun getPadding(padding: Rect): Boolean {
        val horizontal = ceil(maxShadowSize + cornerPadding()).toInt()
        val vertical = ceil(maxShadowSize * 1.5f + cornerPadding()).toInt()
        padding.set(horizontal, vertical, horizontal, vertical)
        return true
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        cardBounds.set(b.left + maxShadowSize, b.top + maxShadowSize * 1.5f,
            b.right - maxShadowSize, b.bottom - maxShadowSize * 1.5f)
        // three rings of shadow, from the widest and lightest to the card's edge
        val colors = intArrayOf(lightShadowColor, ambientShadowColor, spotShadowColor)
        for (i in colors.indices) {
            val grow = shadowSize * (colors.size - i) / colors.size
            shadowPaint.color = colors[i]
            canvas.drawRoundRect(cardBounds.left - grow, cardBounds.top - grow / 2,
                cardBounds.right + grow, cardBounds.bottom + grow * 1.5f,
                cornerRadius + grow, cornerRadius + grow, shadowPaint)
        }
        painter?.drawBackground(canvas, cardBounds, cornerRadius, roundEdges, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
