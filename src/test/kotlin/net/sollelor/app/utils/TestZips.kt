package net.sollelor.app.utils

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// The unzip tests' archives, written with java.util.zip: entries in the order given, a name
// ending in "/" is a folder
object TestZips {
    fun zip(file: File, vararg entries: Pair<String, ByteArray>): File {
        file.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(file)).use { out ->
            for ((name, data) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(data)
                out.closeEntry()
            }
        }
        return file
    }

    // A folder with a text file, and a picture at the root (entries 0, 1, 2)
    fun sample(file: File) = zip(
        file, "d1/" to ByteArray(0), "d1/x.txt" to "hello".toByteArray(), "y.jpg" to ByteArray(3000) { it.toByte() }
    )

    // One file, s.txt ("secret text"), stored with ZipCrypto under the password "pass1"
    fun locked(dir: File): File = File(dir, "locked.zip").also { f ->
        f.parentFile?.mkdirs()
        TestZips::class.java.getResourceAsStream("/unzip/locked.zip")!!.use { input ->
            f.outputStream().use { input.copyTo(it) }
        }
    }
}
