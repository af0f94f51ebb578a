package net.sollelor.app.utils

data class FileItem(
    val name: String,
    val isDirectory: Boolean,
    val size: Long,
    val type: Int,
    var selected : Boolean = false
)
