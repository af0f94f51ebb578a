/*
 * Sets the visibility of an image slot's views when a load ends. On success the image is shown and
 * the fallback container is removed. On failure the image is removed and the container appears
 * with an error drawable on a set background.
 */
package net.sollelor.app.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.helper.MiscUtils
import image.ImageLoadListener

class ImageLoadCallback(
    val placeholderView: ImageView,
    val imageView: ImageView,
    val container: FrameLayout,
    val errorView: ImageView,
    val imageTag: String
) : ImageLoadListener<Drawable> {

    override fun onLoadComplete(drawable: Drawable?) {
        // The placeholder stays visible only when imageTag equals one fixed string. Any other tag
        // hides it but keeps its layout space.
        placeholderView.visibility = if (imageTag == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        container.visibility = View.GONE
        imageView.visibility = View.VISIBLE
    }

    override fun onLoadFailed() {
        // Failure hides every image view, so the container with the error drawable is what the
        // user sees.
        placeholderView.visibility = View.INVISIBLE
        imageView.visibility = View.GONE
        container.visibility = View.VISIBLE
        errorView.setImageResource(com.photobackup.restore.device.image.contacts.recovery.R.drawable.dz)
        container.setBackgroundResource(com.photobackup.restore.device.image.contacts.recovery.R.color.bgImageVideo)
    }
}
