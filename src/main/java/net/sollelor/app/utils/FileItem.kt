package net.sollelor.app.utils

data class FileItem(
    val name: String,
    val isDirectory: Boolean,
    val size: Long,
    val index: Int,
    var selected : Boolean = false
) {
    // The same flag under the name the archive list reads
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected")
        set(value) {
            selected = value
        }
}
