/*
 * Builds a card's RoundRectDrawable background, feeds its padding and minimum size back to the
 * card, and supplies a painter that draws the rounded rectangle piece by piece with each corner as
 * an arc or a square. initialize creates the drawable, installs it as the card background, then
 * calls updateCardPadding, which reads sizes from that background. Every size method reaches the
 * drawable through getRoundRectDrawable, so the background must already be a RoundRectDrawable.
 * run replaces the painter stored on RoundRectDrawable's companion, and that painter draws through
 * this helper's tempBounds.
 */
package app.cardview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.meetsl.scardview.SCardView.SCardViewDelegate
import kotlin.math.ceil
import kotlin.math.max

open class CardViewHelper : Updater {

    companion object {
        @JvmStatic
        fun getRoundRectDrawable(cardView: CardSource): RoundRectDrawable {
            // A null background throws TypeCastException here; a background of any other type
            // fails the cast below with ClassCastException.
            val drawable = cardView.getBackground()
                ?: throw TypeCastException("null cannot be cast to non-null type com.meetsl.scardview.SRoundRectDrawableWithShadow")
            return drawable as RoundRectDrawable
        }
    }

    fun updateCardPadding(d: SCardViewDelegate) {
        // Minimum sizes are rounded up with ceil so that a fractional size is never truncated
        // below what the shape needs.
        val rect = Rect()
        getRoundRectDrawable(d).getPadding(rect)
        d.setMinWidthHeightInternal(
            ceil(getMinWidth(d).toDouble()).toInt(),
            ceil(getMinHeight(d).toDouble()).toInt()
        )
        d.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom)
    }

    fun getMinWidth(cardView: SCardViewDelegate): Float {
        val roundRectDrawable = getRoundRectDrawable(cardView)
        // Two corner-plus-shadow spans plus twice the larger of the radius and
        // half-radius-plus-shadows; e.g. cornerRadius 8, maxShadowSize 4, shadowSize 2 gives
        // (8+4)*2 + max(8, 4+6)*2 = 24 + 20 = 44.
        return (roundRectDrawable.cornerRadius + roundRectDrawable.maxShadowSize) * 2 + max(roundRectDrawable.cornerRadius,roundRectDrawable.cornerRadius/2 + (roundRectDrawable.shadowSize+roundRectDrawable.maxShadowSize)) * 2
    }

    fun getMinHeight(cardView: SCardViewDelegate): Float {
        val roundRectDrawable = getRoundRectDrawable(cardView)
        // Same shape as the width but with the radius scaled by 1.5; with the same numbers,
        // (12+4)*2 + max(8, 6+6)*2 = 32 + 24 = 56.
        return (roundRectDrawable.cornerRadius * 1.5f + roundRectDrawable.maxShadowSize) * 2 + max(roundRectDrawable.cornerRadius,roundRectDrawable.cornerRadius * 1.5f /2 + (roundRectDrawable.shadowSize+roundRectDrawable.maxShadowSize)) * 2
    }
    override fun run(){
        RoundRectDrawable.painter = object : RoundRectDrawable.RoundRectPainter {
                override fun drawBackground(canvas: Canvas, bounds: RectF, cornerRadius: Float, shadowSize: Int, paint: Paint) {
                    // Distances between corner centres, used to translate from one corner to the
                    // next after each 90° rotation.
                    val shadowOffsetHorizontal = bounds.width() - 2 * cornerRadius - 1f
                    val shadowOffsetVertical = bounds.height() - 2 * cornerRadius - 1f

                    // Below 1px only the centre rect is drawn; with radius 0 it spans top to
                    // bottom and so fills the whole bounds.
                    if (cornerRadius >= 1f) {
                        val roundedCornerRadius = cornerRadius + 0.5f
                        val edgeShadowTop = -roundedCornerRadius
                        // A square centred on the origin, so the 180°–270° arc and the rect
                        // (-r,-r,0,0) both fill the top-left quadrant around the current origin.
                        tempBounds.set(edgeShadowTop, edgeShadowTop,
                            roundedCornerRadius, roundedCornerRadius)
                        // Saved so the four translate/rotate steps are undone before the straight
                        // edge pieces are drawn in plain bounds coordinates.
                        val count = canvas.save()
                        canvas.translate(bounds.left + roundedCornerRadius, bounds.top + roundedCornerRadius)
                        // shadowSize values 1..6 select the corners drawn square instead of rounded
                        if (shadowSize != 1 && shadowSize != 3 && shadowSize != 5){
                            canvas.drawArc(tempBounds, 180f, 90f, true, paint)
                        }else{
                            canvas.drawRect(edgeShadowTop, edgeShadowTop,
                                0f, 0f, paint)
                        }

                        canvas.translate(shadowOffsetHorizontal, 0f)
                        canvas.rotate(90f)
                        // After one clockwise 90° rotation the top-left quadrant lands on the
                        // top-right corner; it is square for shadowSize 2, 3 or 6, so 3 squares
                        // both top corners.
                        if (shadowSize != 2 && shadowSize != 3 && shadowSize != 6){
                            canvas.drawArc(tempBounds, 180f, 90f, true, paint)
                        }else{
                            canvas.drawRect(edgeShadowTop, edgeShadowTop,
                                0f, 0f, paint)
                        }


                        // The rotated x axis now points down, so this moves by the vertical offset
                        // to the bottom-right corner.
                        canvas.translate(shadowOffsetVertical, 0f)
                        canvas.rotate(90f)
                        // Bottom-right corner, drawn square for shadowSize 2, 4 or 5.
                        if (shadowSize != 2 && shadowSize != 4 && shadowSize != 5){
                            canvas.drawArc(tempBounds, 180f, 90f, true, paint)
                        }else{
                            canvas.drawRect(edgeShadowTop, edgeShadowTop,
                                0f, 0f, paint)
                        }

                        canvas.translate(shadowOffsetHorizontal, 0f)
                        canvas.rotate(90f)
                        // Bottom-left corner, drawn square for shadowSize 1, 4 or 6.
                        if (shadowSize != 1 && shadowSize != 4 && shadowSize != 6){
                            canvas.drawArc(tempBounds, 180f, 90f, true, paint)
                        }else{
                            canvas.drawRect(edgeShadowTop, edgeShadowTop,
                                0f, 0f, paint)
                        }

                        canvas.restoreToCount(count)
                        //draw top and bottom pieces
                        canvas.drawRect(bounds.left + roundedCornerRadius - 1f, bounds.top,
                            bounds.right - roundedCornerRadius + 1f, bounds.top + roundedCornerRadius, paint)
                        // Both strips extend 1px past the corner radius on each side, so they
                        // overlap the corner areas.
                        canvas.drawRect(bounds.left + roundedCornerRadius - 1f, bounds.bottom - roundedCornerRadius,
                            bounds.right - roundedCornerRadius + 1f, bounds.bottom, paint)
                    }
                    // center
                    canvas.drawRect(bounds.left, bounds.top + cornerRadius,
                        bounds.right, bounds.bottom - cornerRadius, paint)
                }
            }
    }
    /**
     * Scratch rect reused on every draw by the painter that run creates.
     */
    val tempBounds = RectF()
    /**
     * setCardBackground must come before updateCardPadding, since the padding step reads the
     * drawable back from the card and throws if it is absent.
     */
    fun initialize(
        d: SCardViewDelegate,
        context: Context,
        backgroundColor: ColorStateList?,
        radius: Float,
        elevation: Float,
        maxElevation: Float,
        ambientShadowspotShadowColor: Int,
        ambientShadowColor: Int,
        ambientShadowLightColor: Int,
        roundEdges: Int
    ) {
        val resources = context.getResources()
        val background = RoundRectDrawable(d, resources,backgroundColor, radius, elevation, maxElevation,ambientShadowspotShadowColor,ambientShadowColor,ambientShadowLightColor,roundEdges)
        background.shadowBackground = d.getPreventCornerOverlap()
        background.invalidateSelf()
        d.setCardBackground(background)
        updateCardPadding(d)
    }
}
