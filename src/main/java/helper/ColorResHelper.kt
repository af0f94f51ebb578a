package helper

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

// Colour resources as the views' tint lists.
object ColorResHelper {
    @JvmStatic
    fun resolveColorStateList(colorRes: Int, context: Context): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)
}
