/*
 * Hands a newly read stream to the connection's listener on a thread named from args. If the
 * listener throws IOException, the failure is logged with the connection's hostname and the stream
 * is closed with PROTOCOL_ERROR. An IOException from that close is dropped.
 */
package app.http2;

import java.io.IOException;

import app.logging.Http2Logger;
import okhttp3.internal.http2.ErrorCode;
import threading.NamedRunnable;

public final class ReadStreamTask extends NamedRunnable {
  public final Http2Stream stream;
  public final Http2Connection.ReaderTask reader;

  public ReadStreamTask(Http2Connection.ReaderTask reader, Object[] args, Http2Stream stream) {
    super("OkHttp %s stream %d", args);
    this.reader = reader;
    this.stream = stream;
  }

  @Override public final void execute() {
    Http2Stream stream = this.stream;
    Http2Connection.ReaderTask reader = this.reader;
    try {
      reader.connection.listener.onStream(stream);
    } catch (IOException e) {
      Http2Logger.logger.log(4, "Http2Connection.Listener failure for " + reader.connection.hostname, e);
      try {
        stream.close(ErrorCode.PROTOCOL_ERROR, e);
      } catch (IOException ignored) {
      }
    }
  }
}
