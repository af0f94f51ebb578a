/*
 * Acts as one adapter object for five callback interfaces, each of which casts the shared target
 * to the type that callback needs. An instance is only usable through the interface whose target
 * type it was built with, because any other call fails its cast. Content committed from a keyboard
 * becomes a ClipData-based ContentInfoCompat and is handed to the target view. then either waits
 * on two cached fetch tasks or wraps the activated config in a finished Task, depending on id.
 */
package app.util.callbacks

import remoteconfig.RemoteConfigHolder
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.photobackup.restore.device.image.contacts.recovery.R
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV
import app.ContentInfoCompat
import app.ViewCompat
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configs.FetchResponse
import remoteconfig.ProgressOutStream
import remoteconfig.TaskPair

class WrappedCallback(val target: Any?, val id: Int) :
    ContentReceiver, SuccessContinuation<Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy,
    Observer<Any?>, MMKV.LibLoader {

    override fun onChanged(value: Any?) {
        // Only the Function1 type is checked at runtime, so a target that is not a one-argument
        // function throws ClassCastException here.
        @Suppress("UNCHECKED_CAST") val function = target as (Any?) -> Unit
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
                // If the permission request fails, the commit is reported as not handled.
                return false
            }
            val info = inputContentInfo.impl.getInputContentInfo() as InputContentInfo
            // The incoming bundle is copied, not modified, before the platform InputContentInfo is
            // stored in it.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val impl = inputContentInfo.impl
        // The clip has the description and a single item holding the content URI.
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        // API 31 and above use Api31Builder, older releases use LegacyBuilder, and both get the
        // same clip and source value.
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
        // resume is ignored in both branches, so the result depends only on id and target.
        return when (id) {
            1 -> {
                val c = target as TaskPair
                val firstTask: Task<FetchResponse> = c.firstCache.get()
                val secondTask: Task<FetchResponse> = c.secondCache.get()
                // whenAllComplete finishes once both tasks have ended, whether they succeeded or
                // failed, so ProgressOutStream receives both tasks and runs on the pair's
                // executor.
                Tasks.whenAllComplete(firstTask, secondTask)
                    .continueWithTask(c.executor, ProgressOutStream(c, firstTask, secondTask)) as Task<Any?>
            }
            else -> {
                val c = target as RemoteConfigHolder.ActivatedConfig
                // Any id other than 1 lands here and returns an already completed task holding the
                // target.
                Tasks.forResult<Any?>(c)
            }
        }
    }

    // id 5: MMKV's native library, loaded by the system
    override fun loadLibrary(libName: String) {
        System.loadLibrary(libName)
    }

    // id 3: the scan page's tab titles: hidden or disguised files, the others, the album
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val context = target as Context
        // Any position from 2 upward falls to the else branch and gets the R.string.ar title.
        tab.text = context.getString(when (position) {
            0 -> R.string.scan_tab_hidden
            1 -> R.string.scan_tab_other
            else -> R.string.ar
        })
    }
}
