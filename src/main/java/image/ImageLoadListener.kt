package image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// A Glide request's outcome as the app's callbacks take it: the image that came, or the failure.
// Glide still sets the image into its view (false: not handled here).
interface ImageLoadListener<T> : RequestListener<T> {
    fun onLoadComplete(resource: T?)

    fun onLoadFailed()

    override fun onResourceReady(resource: T?, model: Any?, target: Target<T>?, dataSource: DataSource?,
                                 isFirstResource: Boolean): Boolean {
        onLoadComplete(resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        onLoadFailed()
        return false
    }
}
