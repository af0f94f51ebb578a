/*
 * Walks a file tree depth first and hands each regular file to the callback with a type name and a
 * flag. On API 26 and up with a signature identifier, a file whose name holds no filter key is
 * reported as (file, null, false) without being read. Every other file is signature-matched and
 * reported with the first match's name and true, or with null and false when nothing matched.
 * Without an identifier or on older APIs, FileCopier.detectFileType gives the type and the flag is
 * the name match.
 */
package net.sollelor.app.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import file.FileCopier
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.concurrent.atomic.AtomicBoolean
import uk.gov.nationalarchives.droid.core.BinarySignatureIdentifier
import uk.gov.nationalarchives.droid.core.interfaces.IdentificationRequest
import uk.gov.nationalarchives.droid.core.interfaces.RequestIdentifier
import uk.gov.nationalarchives.droid.core.interfaces.resource.FileSystemIdentificationRequest
import uk.gov.nationalarchives.droid.core.interfaces.resource.RequestMetaData

@Throws(IOException::class)
fun identifyFiles(cancelled: AtomicBoolean, identifier: BinarySignatureIdentifier?, context: Context, dir: File, filterKey: List<String>, callback: (File, String?, Boolean) -> Unit) {
    if (dir.isDirectory) {
        val children = dir.listFiles() ?: return // Cannot read the directory.
        for (file in children) {
            // Checked before each child, so a cancel takes effect at the next entry; the file
            // being identified when it is set finishes first.
            if (cancelled.get()) {
                return // Cancelled.
            }
            // Any Throwable from a child, such as an IOException while reading it, is dropped so
            // its siblings are still walked; a file that fails before its callback gets none.
            try {
                identifyFiles(cancelled, identifier, context, file, filterKey, callback)
            } catch (_: Throwable) {
            }
        }
    } else {
        if (identifier != null && Build.VERSION.SDK_INT >= 26) {
            val path = Paths.get(dir.toURI())
            // The name filter runs before the file is opened, so files that match no key are never
            // read.
            if (!containsAny(dir.name, filterKey)) {
                callback.invoke(dir, null, false)
                return
            }
            val uri = path.toUri()
            val metaData = RequestMetaData(Files.size(path), Files.getLastModifiedTime(path).toMillis(), dir.path)
            val requestIdentifier = RequestIdentifier(uri).apply { setParentId(1L) }
            val request: IdentificationRequest<Path> = FileSystemIdentificationRequest(metaData, requestIdentifier)
            request.open(path)
            // finally closes the request even when matching throws; the exception then goes on to
            // the caller's catch.
            val results = try { identifier.matchBinarySignatures(request) } finally { request.close() }
            if (results.results.isEmpty()) {
                callback.invoke(dir, null, false)
            } else {
                callback.invoke(dir, results.results[0].name, true)
            }
        } else {
            if (!containsAny(dir.name, filterKey)) {
                callback.invoke(dir, FileCopier.detectFileType(dir), false)
                return
            }
            else {
                callback.invoke(dir, FileCopier.detectFileType(dir), true)
            }
        }
    }
}

/**
 * Case-insensitive substring test: "IMG_01.JPG" with keys ["jpg"] is true; an empty or null path,
 * or an empty key list, is false.
 */
fun containsAny(path: String?, keys: List<String>): Boolean {
    if (TextUtils.isEmpty(path)) {
        return false
    }
    for (key in keys) {
        if (path!!.indexOf(key, 0, ignoreCase = true) >= 0) {
            return true
        }
    }
    return false
}
