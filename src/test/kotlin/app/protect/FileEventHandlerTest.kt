/*
 * Checks how the file protection handler reacts to file events. An open, access, create or
 * close-without-write keeps an input stream on the file, stored in FileProtectService's static
 * openStreams map with its path added to protectedPaths. A kept stream lets a copy be written to
 * the recovery folder after the file is deleted. Hidden files and the recovery folder itself are
 * skipped, and open streams are capped at 500 by closing the oldest. Each test starts the test
 * app, builds the handler around a service instance and a Download folder, and closes every kept
 * stream afterwards because that state is static.
 */
package app.protect

import android.database.sqlite.SQLiteException
import android.os.FileObserver
import net.sollelor.app.TestApp
import net.sollelor.app.service.FileProtectService
import net.sollelor.app.utils.recoverDirPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.io.FileInputStream
import java.io.IOException

// The rules of file protection, with events fed to the service's handler as the system reports
// them (FileObserver: the folder and the name in it)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FileEventHandlerTest {
    private lateinit var handler: FileEventHandler
    private lateinit var dir: File

    @Before
    fun setUp() {
        TestApp.start()
        handler = FileEventHandler(Robolectric.buildService(FileProtectService::class.java).get())
        dir = File(TestApp.storage, "Download").apply { mkdirs() }
    }

    @After
    fun tearDown() = ProtectFixtures.closeStreams()

    /**
     * Writes the file's own name as its content, so a copy can later be compared with it.
     */
    private fun file(name: String, folder: File = dir) = File(folder, name).apply { writeText(name) }

    /**
     * Lists recovery-folder entries whose names end in an underscore and the given name; listFiles
     * gives null for a missing folder, which orEmpty turns into an empty array.
     */
    private fun kept(name: String) = File(recoverDirPath).listFiles { f -> f.name.endsWith("_$name") }.orEmpty()

    @Test
    fun opensReadsAndCreatesKeepAStreamOtherEventsDoNot() {
        val keeping = mapOf(
            FileObserver.OPEN to "open.txt", FileObserver.ACCESS to "access.txt",
            FileObserver.CREATE to "create.txt", FileObserver.CLOSE_NOWRITE to "closenowrite.txt"
        )
        val ignoring = mapOf(
            FileObserver.MODIFY to "modify.txt", FileObserver.CLOSE_WRITE to "closewrite.txt",
            FileObserver.MOVED_TO to "movedto.txt", FileObserver.ATTRIB to "attrib.txt"
        )
        // Every name gets a real file first, so only the event kind decides whether a stream is
        // kept.
        for ((event, name) in keeping + ignoring) handler.onEvent(event, dir.path, file(name).name)

        keeping.values.forEach { assertTrue(it, FileProtectService.isStreamOpen("$dir/$it")) }
        ignoring.values.forEach { assertFalse(it, FileProtectService.isStreamOpen("$dir/$it")) }
        // a second event on a watched file keeps its one stream
        val stream = FileProtectService.openStreams["$dir/open.txt"]
        handler.onEvent(FileObserver.ACCESS, dir.path, "open.txt")
        assertTrue(stream === FileProtectService.openStreams["$dir/open.txt"])
        // Four paths, since the repeated access added no second entry.
        assertEquals(4, FileProtectService.protectedPaths.size)
        // a path that cannot be read (gone already) gets no stream
        handler.onEvent(FileObserver.OPEN, dir.path, "missing.txt")
        assertFalse(FileProtectService.isStreamOpen("$dir/missing.txt"))
    }

    @Test
    fun hiddenFilesAndTheAppsOwnFolderAreLeftAlone() {
        val own = File(recoverDirPath).apply { mkdirs() }
        handler.onEvent(FileObserver.OPEN, dir.path, file(".hidden.jpg").name)
        handler.onEvent(FileObserver.OPEN, own.path, file("copy.jpg", own).name)

        assertTrue(FileProtectService.openStreams.isEmpty())
    }

    @Test
    fun atFiveHundredStreamsTheOldestIsClosedAndItsFileIsNoLongerKept() {
        // 501 names: the first 500 reach the cap, and the last one pushes out f0.txt.
        val names = (0..500).map { "f$it.txt" }
        names.take(500).forEach { handler.onEvent(FileObserver.OPEN, dir.path, file(it).name) }
        val oldest = FileProtectService.openStreams.getValue("$dir/f0.txt")
        assertEquals(500, FileProtectService.openStreams.size)

        handler.onEvent(FileObserver.OPEN, dir.path, file(names[500]).name)

        assertEquals(500, FileProtectService.openStreams.size)
        // The next oldest, f1.txt, now comes first in protectedPaths.
        assertEquals("$dir/f1.txt", FileProtectService.protectedPaths.first())
        assertTrue(FileProtectService.isStreamOpen("$dir/f500.txt"))
        // Reading from the evicted stream throws, which shows it was closed.
        assertThrows(IOException::class.java) { oldest.read() }
        // deleted now, the file has no stream left to copy from
        File(dir, "f0.txt").delete()
        handler.onEvent(FileObserver.DELETE, dir.path, "f0.txt")
        // The delete is handled off this thread, so the test waits before checking that no copy of
        // f0.txt appeared.
        Thread.sleep(200)
        assertTrue(kept("f0.txt").isEmpty())
    }

    @Test
    fun theCopyIsMadeAndUnwatchedBeforeItsRowWhichStopsAtTheHiddenSql() {
        val source = file("song.mp3")
        handler.onEvent(FileObserver.OPEN, dir.path, "song.mp3")
        // This stream was opened while the file existed, and the copy is read from it after the
        // file is gone.
        val stream: FileInputStream = FileProtectService.openStreams.getValue(source.path)
        source.delete()
        // The copy path is passed to the task, so the name is set here and not chosen by the task.
        val copy = File(recoverDirPath, "1_song.mp3")

        // what the delete event hands to the IO pool, run here to see how it ends
        val error = assertThrows(SQLiteException::class.java) {
            CopyAndProtectTask(stream, copy.path, source.path, "song.mp3").run()
        }

        // Matching the stack frame means only a SQLiteException from the DAO's insert passes; the
        // checks after it show the copy, the stream close and the path removal all happened first.
        assertTrue(error.stackTrace.any { it.className == "app.db.bind.ProtectFileDaoImpl" && it.methodName == "insert" })
        assertEquals("song.mp3", copy.readText())
        assertFalse(FileProtectService.isStreamOpen(source.path))
        assertFalse(FileProtectService.protectedPaths.contains(source.path))
    }
}
