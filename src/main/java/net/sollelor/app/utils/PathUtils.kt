/*
 * Returns a slash-separated relative path's parent folder with a trailing slash, or
 * DEFAULT_PARENT_PATH for an empty path.
 */
package net.sollelor.app.utils

import app.helper.MiscUtils
import java.io.File

val DEFAULT_PARENT_PATH: String = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
fun getParentPath(path: String): String{
    var result = DEFAULT_PARENT_PATH
    if(path.isEmpty()) return result
    // The added slash gives File a root to split on and is cut off again: "a/b/c.txt" has parent
    // "/a/b", giving "a/b/".
    val file = File("/$path")
    file.parent?.apply {
        result = this.substring(1, this.length) + "/"
    }
    return result
}
