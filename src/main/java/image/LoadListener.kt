package image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// A Glide request's outcome for the preview callbacks: the image that came, or the failure.
interface LoadListener<T> : RequestListener<T> {
    fun onLoadSuccess(resource: T)

    fun onLoadFailed()

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?,
                                 isFirstResource: Boolean): Boolean {
        onLoadSuccess(resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        onLoadFailed()
        return false
    }
}
