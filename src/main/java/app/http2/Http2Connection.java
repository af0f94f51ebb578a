package app.http2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.PushObserver;
import okio.BufferedSink;
import threading.NamedThreadFactory;

/**
 * An HTTP/2 connection's state that its reader's tasks work on (OkHttp's Http2Connection, the
 * parts they use).
 */
public final class Http2Connection {

    /** Runs the tasks that call the listener. */
    public static final ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60,
            TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory("OkHttp Http2Connection", true));

    public final String hostname;
    public final Listener listener;
    public final PushObserver pushObserver = PushObserver.CANCEL;
    public final Http2Writer writer;

    /** The settings the peer sent, as applied so far. */
    public final Settings okHttpSettings = new Settings();

    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();

    /** The ids of the streams the peer pushes that are still being answered. */
    public final Set<Integer> pushedStreams = new LinkedHashSet<>();

    public Http2Connection(String hostname, BufferedSink sink, Listener listener) {
        this.hostname = hostname;
        this.writer = new Http2Writer(sink);
        this.listener = listener;
    }

    /** After a write failed: resets every stream and closes the connection. */
    public void failConnection(IOException e) {
        List<Http2Stream> open;
        synchronized (this) {
            open = new ArrayList<>(streams.values());
        }
        for (Http2Stream stream : open) {
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException ignored) {
            }
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
    }

    /** Is told of the streams the peer opens and of the settings it sends. */
    public abstract static class Listener {

        public abstract void onStream(Http2Stream stream) throws IOException;

        public void onSettings(Http2Connection connection) {}
    }

    /** Reads the peer's frames; the tasks it starts work on its connection. */
    public static final class ReaderTask {

        public final Http2Connection connection;

        public ReaderTask(Http2Connection connection) {
            this.connection = connection;
        }
    }
}
