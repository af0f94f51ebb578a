package net.sollelor.app.ui.activity

import android.database.sqlite.SQLiteException
import net.sollelor.app.TestApp
import java.io.File

// Files and failures for the recover, recycle-bin and photo tests
object RecoverFixtures {
    val JPEG = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 0, 16, 74, 70, 73, 70)
    val PNG = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0)
    val PDF = "%PDF-1.4 one page".toByteArray()

    // A file under the storage root with the given content
    fun storageFile(path: String, content: ByteArray): File =
        File(TestApp.storage, path).apply { parentFile!!.mkdirs(); writeBytes(content) }

    // What SQLite answers when a statement is empty: the app's hidden SQL
    fun isHiddenSqlError(e: Throwable?): Boolean =
        generateSequence(e) { it.cause }.any { it is SQLiteException && it.message!!.startsWith("not an error") }
}
