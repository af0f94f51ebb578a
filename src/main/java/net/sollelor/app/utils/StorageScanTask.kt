/*
 * A Runnable that walks the top-level entries of external storage. It passes each entry to
 * identifyFiles along with the shared BinarySignatureIdentifier, the context, the results list and
 * the listener. The stopped flag is read before each entry, so another thread can cut the scan
 * short.
 */
package net.sollelor.app.utils

import android.content.Context
import android.os.Environment
import java.io.File
import app.helper.MiscUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier

class StorageScanTask(
    val stopped: AtomicBoolean,
    val identifierRef: Ref.ObjectRef<*>,
    val context: Context,
    val results: List<String>,
    val listener: (File, String?, Boolean) -> Unit,
    val onFinished: () -> Unit
) : Runnable {
    // Scans each top-level entry of external storage until stopped, then reports completion
    override fun run() {
        try {
            val sdRoot = Environment.getExternalStorageDirectory()
            // Entries are visited only when the storage state equals one fixed value. Otherwise
            // nothing is scanned, but onFinished still runs.
            if (Environment.getExternalStorageState() == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                // listFiles returns null when the directory cannot be listed, and then no entry is
                // visited.
                val files = sdRoot.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (stopped.get()) break
                        try {
                            // The cast is repeated for each entry inside the per-entry catch. An
                            // error on one entry lets the next one be tried, but a failed cast
                            // makes every entry fail.
                            identifyFiles(stopped, identifierRef.element as BinarySignatureIdentifier, context, file, results, listener)
                        } catch (t: Throwable) {
                        }
                    }
                }
            }
        } catch (catchableException: Throwable) {
        }
        // Placed after the outer catch, so it runs once whether the scan finished, stopped early
        // or threw.
        onFinished.invoke()
    }
}
