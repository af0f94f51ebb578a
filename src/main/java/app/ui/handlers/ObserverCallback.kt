/*
 * Adapts a Kotlin function to a lifecycle Observer, forwarding each changed value to it unchanged.
 */
package app.ui.handlers

import androidx.lifecycle.Observer

internal class ObserverCallback<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
