package app.collections

import app.files.fileName
import java.io.File
import java.util.Locale

/**
 * Single file system entry discovered during a scan.
 *
 * Holds the [path] of the file or directory, an optional [rawName], and
 * lazily computed helpers such as [lowerName] and [directoryFlag].
 */
class ScanFileEntry(
    /**
     * Path to the file system entry; the [File] is created from it as [file].
     */
    val path: String,

    /**
     * The file name, if already known.
     *
     * If this is `null`, the name is derived from [file] on demand.
     */
    val rawName: String?,
) {

    /**
     * [File] backing this entry, created from [path].
     */
    val file: File = File(path)

    /**
     * Lazily-computed file name.
     *
     * This is [rawName] as given when available; otherwise the name is derived
     * from [file] and converted to lowercase.
     */
    val lowerName: Lazy<String> =
        lazy {
            rawName
                ?: file.fileName()
                    .toLowerCase(Locale.ROOT)
        }

    /**
     * Lazily-computed flag that indicates whether this entry represents a directory.
     *
     * This is evaluated once via [File.isDirectory] and cached.
     */
    val directoryFlag: Lazy<Boolean> =
        lazy {
            file.isDirectory
        }

    /**
     * What Glide loads for the entry's thumbnail: its [file].
     */
    val thumbnailModel: File
        get() = file
}
