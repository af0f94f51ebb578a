package app.layout

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.helper.MiscUtils
import com.google.android.play.core.appupdate.try__2
import h7.extends__2
import h7.k_2
import kotlinx.coroutines.internal.catch__2

open class ScopeFragment : Fragment() {
    lateinit var job: k_2
    lateinit var scope: extends__2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = com.google.gson.internal.if__2.try__4()
        scope = try__2.class__3(catch__2.do__5 + job)
        MiscUtils.xorToString(ByteArray(0), ByteArray(0))
    }

    final override fun onDestroy() {
        super.onDestroy()
        job.c(null)
    }
}
