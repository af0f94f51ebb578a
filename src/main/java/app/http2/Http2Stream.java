package app.http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/** One stream of an HTTP/2 connection (OkHttp's Http2Stream, the parts the reader's tasks use). */
public final class Http2Stream {

    public final int id;
    public final Http2Connection connection;

    /** Bytes this side may still send; a change of the peer's initial window moves it. */
    public long writeWindow;

    /** Why the stream was reset; null while it is not. */
    public ErrorCode errorCode;
    public IOException errorException;

    public Http2Stream(int id, Http2Connection connection) {
        this.id = id;
        this.connection = connection;
        this.writeWindow = connection.okHttpSettings.getInitialWindowSize();
    }

    /** Resets the stream: takes it off its connection and tells the peer. Only the first close counts. */
    public void close(ErrorCode rstStatusCode, IOException errorException) throws IOException {
        synchronized (this) {
            if (errorCode != null) {
                return;
            }
            errorCode = rstStatusCode;
            this.errorException = errorException;
            notifyAll();
        }
        synchronized (connection) {
            connection.streams.remove(id);
        }
        connection.writer.rstStream(id, rstStatusCode);
    }
}
