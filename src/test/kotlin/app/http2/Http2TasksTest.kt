/*
 * Runs the connection's reader tasks directly against an Http2Connection whose frames go into an
 * okio Buffer, so each test can read back the exact bytes written. SettingsAckTask applies peer
 * settings and acknowledges them. ReadStreamTask hands a new stream to the listener, and
 * PushCancelTask drops a pushed stream id. The listener records each stream with its thread name,
 * can be made to throw, and counts down a latch when settings arrive.
 */
package app.http2

import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.internal.http2.ErrorCode
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class Http2TasksTest {

    private val sink = Buffer()
    private val settingsSeen = CountDownLatch(1)
    private val streamsSeen = ArrayList<Pair<Http2Stream, String>>()
    private var listenerFailure: IOException? = null

    private val connection = Http2Connection("host", sink, object : Http2Connection.Listener() {
        override fun onStream(stream: Http2Stream) {
            // When listenerFailure is set, onStream throws it before recording anything, which
            // sends ReadStreamTask down its reset path.
            listenerFailure?.let { throw it }
            streamsSeen += stream to Thread.currentThread().name
        }

        override fun onSettings(connection: Http2Connection) {
            settingsSeen.countDown()
        }
    })
    private val reader = Http2Connection.ReaderTask(connection)

    @Test
    fun settingsAreAppliedAcknowledgedAndReported() {
        val stream = Http2Stream(3, connection)
        connection.streams[3] = stream
        val peer = Settings().set(Settings.INITIAL_WINDOW_SIZE, 70000).set(4, 100)

        // The ACK is written straight into sink. An HTTP/2 frame header is 9 bytes: a 3-byte
        // length, a type byte, a flags byte and a 4-byte stream id, which is how the hex strings
        // in these tests read.
        SettingsAckTask(reader, arrayOf("host"), peer).run()

        assertEquals(70000, connection.okHttpSettings.initialWindowSize)
        assertEquals(100, connection.okHttpSettings.values[4])
        // The stream's window grows by the change of the initial window
        assertEquals(70000L, stream.writeWindow)
        // An empty SETTINGS frame with the ACK flag on stream 0
        assertEquals("000000040100000000", sink.readByteString().hex())
        // onSettings is awaited on the latch for up to 5 seconds, so it may arrive from another
        // thread.
        assertTrue(settingsSeen.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun aNewStreamGoesToTheListener() {
        val stream = Http2Stream(5, connection)

        ReadStreamTask(reader, arrayOf("host", 5), stream).run()

        assertSame(stream, streamsSeen.single().first)
        // The listener runs on a thread named from the host and stream id passed in the task's
        // argument array.
        assertEquals("OkHttp host stream 5", streamsSeen.single().second)
    }

    @Test
    fun aListenerFailureResetsTheStream() {
        val stream = Http2Stream(5, connection)
        connection.streams[5] = stream
        listenerFailure = IOException("listener")

        ReadStreamTask(reader, arrayOf("host", 5), stream).run()

        // The listener's exception does not escape run: the stream takes PROTOCOL_ERROR and is
        // dropped from connection.streams.
        assertEquals(ErrorCode.PROTOCOL_ERROR, stream.errorCode)
        assertTrue(connection.streams.isEmpty())
        // RST_STREAM on stream 5 with PROTOCOL_ERROR (1)
        assertEquals("00000403000000000500000001", sink.readByteString().hex())
    }

    @Test
    fun aPushIsCancelled() {
        connection.pushedStreams += 2

        PushCancelTask(connection, arrayOf("host", 2), 2, ArrayList<Any>()).run()

        assertTrue(connection.pushedStreams.isEmpty())
        // RST_STREAM on stream 2 with CANCEL (8)
        assertEquals("00000403000000000200000008", sink.readByteString().hex())
    }
}
