/*
 * Cancels a pushed stream on a named background thread. It sends RST_STREAM with CANCEL for
 * streamId, then drops the id from the connection's pushedStreams under the connection lock.
 */
package app.http2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import threading.NamedRunnable;

public final class PushCancelTask extends NamedRunnable {
  public final Http2Connection connection;
  public final int streamId;
  public final List pushedRequests;

  public PushCancelTask(Http2Connection connection, Object[] args, int streamId, ArrayList pushedRequests) {
    super("OkHttp %s Push Request[%s]", args);
    this.connection = connection;
    this.streamId = streamId;
    this.pushedRequests = pushedRequests;
  }

  @Override public final void execute() {
    // getClass() throws NullPointerException if pushObserver is null, before anything is written.
    connection.pushObserver.getClass();
    // An IOException from the write skips the removal and is dropped.
    try {
      connection.writer.rstStream(streamId, ErrorCode.CANCEL);
      synchronized (connection) {
        connection.pushedStreams.remove(streamId);
      }
    } catch (IOException ignored) {
    }
  }
}
