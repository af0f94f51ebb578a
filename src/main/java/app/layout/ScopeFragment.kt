/*
 * Gives subclass fragments a main-thread coroutine scope, created in onCreate and tied to one job
 * that onDestroy cancels, stopping its coroutines.
 */
package app.layout

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.helper.MiscUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

open class ScopeFragment : Fragment() {
    lateinit var job: Job
    /**
     * Reading this before onCreate throws, because it is lateinit.
     */
    lateinit var scope: CoroutineScope
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = kotlinx.coroutines.Job()
        scope = CoroutineScope(Dispatchers.Main + job)
        MiscUtils.xorToString(ByteArray(0), ByteArray(0))
    }

    /**
     * Final, so subclasses cannot override away the cancellation.
     */
    final override fun onDestroy() {
        super.onDestroy()
        job.cancel(null)
    }
}
