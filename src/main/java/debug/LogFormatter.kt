package debug

import android.util.Log
import com.blankj.utilcode.util.LogUtils

// How the log prints a throwable: its whole stack trace.
class LogFormatter : LogUtils.IFormatter<Throwable>() {
    override fun format(t: Throwable): String = Log.getStackTraceString(t)
}
