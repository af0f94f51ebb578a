/*
 * Holds one file's name, path, Uri and last-modified value.
 */
package app.filelist

import android.net.Uri

data class FileEntry(
    val name: String,
    val path: String,
    val uri: Uri,
    val lastModified: Long
)
