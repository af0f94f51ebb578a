package net.sollelor.app.utils

import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.io.RandomAccessFile

// ArchiveExtractor's extraction with the real 7-Zip-JBinding. listEntries opens the archive with a
// hidden RandomAccessFile mode (""), which Java refuses; here it is opened as listEntries opens it,
// read-only, and an entry's FileItem carries its index in the archive as listEntries gives it.
// It runs in the Robolectric sandbox as the app's tests do: 7-Zip-JBinding's native library loads
// into one class loader per JVM.
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArchiveExtractorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun open(zip: File) = ArchiveExtractor().apply {
        archivePath = zip.path
        fileStream = RandomAccessFileInStream(RandomAccessFile(zip, "r"))
        archive = SevenZip.openInArchive(null, fileStream, ArchiveExtractor.OpenCallback(null))
    }

    private val dest get() = File(tmp.root, "out")

    @Test
    fun extractWritesOnlyTheSelectedEntriesUnderTheirPathsAndReportsProgress() {
        val extractor = open(TestZips.sample(tmp.newFile("t.zip")))
        val stages = ArrayList<Triple<Int, Long, Long>>()

        extractor.extract(arrayListOf(FileItem("d1/x.txt", false, 5, 1)), null, dest.path) { stage, done, total ->
            stages.add(Triple(stage, done, total))
        }

        assertEquals("hello", File(dest, "d1/x.txt").readText())
        assertFalse(File(dest, "y.jpg").exists())
        assertEquals(Triple(1, 0L, 5L), stages.first())
        assertTrue(stages.filter { it.first == 2 }.all { it.second <= 5 && it.third == 5L })
        assertEquals(3, stages.last().first)
        assertFalse(extractor.extracting)
    }

    @Test
    fun anEntryThatLeadsOutOfTheOutputFolderIsRefused() {
        val zip = TestZips.zip(tmp.newFile("e.zip"), "../evil.txt" to "x".toByteArray())
        val extractor = open(zip)

        assertThrows(SevenZipException::class.java) {
            extractor.extract(arrayListOf(FileItem("../evil.txt", false, 1, 0)), null, dest.path) { _, _, _ -> }
        }
        assertFalse(File(tmp.root, "evil.txt").exists())
        assertTrue(dest.list()!!.isEmpty())
    }

    @Test
    fun anEncryptedEntryIsWrittenWithItsPasswordAndRefusedWithAnotherOrNone() {
        val item = arrayListOf(FileItem("s.txt", false, 11, 0))
        for (wrong in listOf("wrong", null)) {
            val extractor = open(TestZips.locked(tmp.root))
            assertThrows(SevenZipException::class.java) {
                extractor.extract(item, wrong, dest.path) { _, _, _ -> }
            }
            assertFalse(File(dest, "s.txt").exists())
        }

        open(TestZips.locked(tmp.root)).extract(item, "pass1", dest.path) { _, _, _ -> }
        assertEquals("secret text", File(dest, "s.txt").readText())
    }

    @Test
    fun withNoArchiveOpenExtractReportsTheFailureAndWritesNothing() {
        val stages = ArrayList<Int>()
        ArchiveExtractor().extract(arrayListOf(FileItem("y.jpg", false, 1, 2)), null, dest.path) { stage, _, _ ->
            stages.add(stage)
        }
        assertEquals(listOf(4), stages)
        assertFalse(dest.exists())
    }

    // listEntries files each entry under its parent's key and sorts every folder's list with
    // EntryComparator. The root key is hidden (""), so top-level entries fall under "/".
    @Test
    fun entriesAreKeyedByTheirParentFolderAndFoldersComeFirst() {
        assertEquals("d1/", getParentPath("d1/x.txt"))
        assertEquals("d1/a/", getParentPath("d1/a/b.txt"))
        assertEquals("/", getParentPath("d1/"))
        assertEquals("/", getParentPath("y.jpg"))
        assertEquals("", getParentPath("/"))

        val entries = arrayListOf(
            FileItem("b.txt", false, 1, 0), FileItem("d2/", true, 0, 1),
            FileItem("a.txt", false, 1, 2), FileItem("d1/", true, 0, 3),
        )
        entries.sortWith(ArchiveExtractor.EntryComparator())
        assertArrayEquals(arrayOf("d2/", "d1/", "b.txt", "a.txt"), entries.map { it.name }.toTypedArray())
    }
}
