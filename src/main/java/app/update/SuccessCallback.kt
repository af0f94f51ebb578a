/*
 * Adapts a Kotlin lambda to a Play services OnSuccessListener.
 */
package app.update

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallback(val callback: (Any?) -> Unit) :
    OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
