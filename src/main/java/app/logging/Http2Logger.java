package app.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logs the HTTP/2 code's failures (OkHttp's Platform.log) through java.util.logging. */
public final class Http2Logger {

    public static final int WARN = 5;

    public static final Http2Logger logger = new Http2Logger();

    private final Logger log = Logger.getLogger("okhttp3.OkHttpClient");

    /** level is WARN or INFO (4). */
    public void log(int level, String message, Throwable t) {
        log.log(level == WARN ? Level.WARNING : Level.INFO, message, t);
    }
}
