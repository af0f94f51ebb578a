package app.collections

import java.io.File
import java.util.Locale

/**
 * Single file system entry discovered during a scan.
 *
 * Holds the [path] of the file or directory, an optional [extension], and
 * lazily computed helpers such as [lowerExtension] and [directoryFlag].
 */
class ScanFileEntry(
    /**
     * Path to the file system entry; the [File] is created from it as [file].
     */
    val path: String,

    /**
     * The file's extension in lower case, if already known.
     *
     * If this is `null`, the extension is derived from [file] on demand.
     */
    val extension: String?,
) {

    /**
     * [File] backing this entry, created from [path].
     */
    val file: File = File(path)

    /**
     * Lazily-computed extension.
     *
     * This is [extension] as given when available; otherwise the extension is derived
     * from [file] and converted to lowercase.
     */
    val lowerExtension: Lazy<String> =
        lazy {
            extension
                ?: file.extension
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
