package app.layout

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.helper.MiscUtils
import kotlinx.coroutines.CoroutineScope as extends__2
import kotlinx.coroutines.Job as k_2
import kotlinx.coroutines.Dispatchers as catch__2

open class ScopeFragment : Fragment() {
    lateinit var job: k_2
    lateinit var scope: extends__2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = kotlinx.coroutines.Job()
        scope = extends__2(catch__2.Main + job)
        MiscUtils.xorToString(ByteArray(0), ByteArray(0))
    }

    final override fun onDestroy() {
        super.onDestroy()
        job.cancel(null)
    }
}
