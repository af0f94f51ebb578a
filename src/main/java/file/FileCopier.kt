package file

import java.io.File
import java.io.FileInputStream

// Copies files and tells what kind of file a file is.
object FileCopier {
    // Copies the file, making the target's folders first
    @JvmStatic
    fun copyFile(source: File, target: File) {
        target.parentFile?.mkdirs()
        source.copyTo(target, overwrite = true)
    }

    // The extension of the file's name, lower case and without the dot ("" when it has none)
    @JvmStatic
    fun getExtension(file: File): String = file.extension.lowercase()

    // The extension that the file's first bytes show it to be, or "" when they show none of the
    // kinds known here
    @JvmStatic
    fun detectFileType(file: File): String {
        val head = ByteArray(16)
        val n = try {
            FileInputStream(file).use { it.read(head) }
        } catch (e: java.io.IOException) {
            return ""
        }
        if (n < 4) return ""
        fun at(offset: Int, vararg bytes: Int) =
            n >= offset + bytes.size && bytes.indices.all { head[offset + it] == bytes[it].toByte() }
        fun text(offset: Int, s: String) = at(offset, *s.map { it.code }.toIntArray())
        return when {
            at(0, 0xFF, 0xD8, 0xFF) -> "jpg"
            at(0, 0x89, 0x50, 0x4E, 0x47) -> "png"
            text(0, "GIF8") -> "gif"
            text(0, "BM") -> "bmp"
            text(0, "RIFF") && text(8, "WEBP") -> "webp"
            text(0, "RIFF") && text(8, "WAVE") -> "wav"
            text(0, "RIFF") && text(8, "AVI ") -> "avi"
            text(4, "ftyp3g") -> "3gp"
            text(4, "ftypqt") -> "mov"
            text(4, "ftypM4A") -> "m4a"
            text(4, "ftyp") -> "mp4"
            text(0, "ID3") || at(0, 0xFF, 0xFB) || at(0, 0xFF, 0xF3) || at(0, 0xFF, 0xF2) -> "mp3"
            text(0, "OggS") -> "ogg"
            text(0, "fLaC") -> "flac"
            text(0, "#!AMR") -> "amr"
            text(0, "%PDF") -> "pdf"
            at(0, 0x50, 0x4B, 0x03, 0x04) -> "zip"
            text(0, "Rar!") -> "rar"
            at(0, 0x37, 0x7A, 0xBC, 0xAF, 0x27, 0x1C) -> "7z"
            at(0, 0x1F, 0x8B) -> "gz"
            at(0, 0xD0, 0xCF, 0x11, 0xE0) -> "doc"
            else -> ""
        }
    }
}
