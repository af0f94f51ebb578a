/*
 * An abstract renderer that also acts as a service container. Lookups resolve a provider for the
 * type and return what it yields, while subclasses implement path, typeface, alpha and animation.
 */
package app.helper

import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import android.view.ViewGroup
import container.ServiceContainer
import registry.Registry
import render.Renderable

abstract class BaseRenderer : Renderable, ServiceContainer {

    constructor()

    constructor(context: Context, adContainer: ViewGroup)

    companion object {
        @JvmField
        var sharedInstance: Registry.Entry? = null
    }

    override fun getService(serviceType: Class<*>?): Any? {
        // If no provider exists for the type, the result is null rather than an error.
        val provider = getServiceProvider(serviceType) ?: return null
        return provider.get()
    }

    /**
     * If the provider yields anything other than a Set, this cast fails.
     */
    override fun getAllServices(serviceType: Class<*>?): Set<Any> =
        getAllServicesProvider(serviceType).get() as Set<Any>

    abstract fun createPath(x1: Float, y1: Float, x2: Float, y2: Float): Path
    abstract fun applyTypeface(typeface: Typeface, isBold: Boolean)
    abstract fun isAnimating(): Boolean
    abstract fun reset()
    abstract fun setAlpha(alpha: Int)
}
