package app.ui.handlers

import androidx.lifecycle.Observer

internal class ObserverCallback(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
