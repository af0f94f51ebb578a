package app.util.callbacks

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.lifecycle.Observer
import app.ContentInfoCompat
import app.ViewCompat
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configs.FetchResponse
import functions.Invokable
import remoteconfig.ProgressOutStream
import remoteconfig.TaskPair

class WrappedCallback(val target: Any?, val id: Int) :
    ContentReceiver, SuccessContinuation<Any?, Any?>, com.google.android.material.tabs.try__2.if__2,
    Observer<Any?>, okhttp3.final__2.if__2 {

    override fun onChanged(value: Any?) {
        val function = target as Invokable
        function.invoke(value)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoWrapper, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // flag 1: the caller granted read permission on the content URI
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission()
            } catch (e: Exception) {
                return false
            }
            val info = inputContentInfo.impl.getInputContentInfo() as InputContentInfo
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val impl = inputContentInfo.impl
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: ContentInfoCompat.Builder = if (sdkInt >= 31) {
            ContentInfoCompat.Api31Builder(clip, 2)
        } else {
            ContentInfoCompat.LegacyBuilder(clip, 2)
        }
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        // a null result means the view consumed all of the content
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(resume: Any?): Task<Any?> {
        return when (id) {
            1 -> {
                val c = target as TaskPair
                val firstTask: Task<FetchResponse> = c.firstCache.get()
                val secondTask: Task<FetchResponse> = c.secondCache.get()
                Tasks.whenAllComplete(firstTask, secondTask)
                    .continueWithTask(c.executor, ProgressOutStream(c, firstTask, secondTask)) as Task<Any?>
            }
            else -> {
                val c = target as com.google.firebase.remoteconfig.internal.do__2.do__3
                Tasks.forResult<Any?>(c)
            }
        }
    }
}
