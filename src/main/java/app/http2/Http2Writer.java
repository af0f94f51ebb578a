package app.http2;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okio.BufferedSink;

/** Writes a connection's HTTP/2 frames (OkHttp's Http2Writer, the frames the reader's tasks send). */
public final class Http2Writer implements Closeable {

    static final int TYPE_RST_STREAM = 0x3;
    static final int TYPE_SETTINGS = 0x4;
    static final int FLAG_ACK = 0x1;

    public final BufferedSink sink;

    public Http2Writer(BufferedSink sink) {
        this.sink = sink;
    }

    /** Acknowledges the peer's settings with an empty SETTINGS frame that has the ACK flag. */
    public synchronized void applyAndAckSettings(Settings peerSettings) throws IOException {
        frameHeader(0, 0, TYPE_SETTINGS, FLAG_ACK);
        sink.flush();
    }

    /** Resets the stream with the error code. */
    public synchronized void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        frameHeader(streamId, 4, TYPE_RST_STREAM, 0);
        sink.writeInt(errorCode.httpCode);
        sink.flush();
    }

    // 24-bit length, type, flags and the 31-bit stream id
    private void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        sink.writeByte(length >>> 16 & 0xff);
        sink.writeByte(length >>> 8 & 0xff);
        sink.writeByte(length & 0xff);
        sink.writeByte(type);
        sink.writeByte(flags);
        sink.writeInt(streamId & 0x7fffffff);
    }

    @Override
    public synchronized void close() throws IOException {
        sink.close();
    }
}
