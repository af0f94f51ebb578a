/*
 * Applies the settings received from the peer and acknowledges them. Under the writer's monitor,
 * then the connection's, it merges peerSettings into okHttpSettings, works out how much the
 * initial window size changed, snapshots the open streams and writes the ack. After releasing both
 * locks it adjusts each snapshot stream's writeWindow and queues SettingsApplyTask.
 */
package app.http2;

import java.io.IOException;
import java.util.Arrays;

import threading.NamedRunnable;

public final class SettingsAckTask extends NamedRunnable {
  public final Settings peerSettings;
  public final boolean clearSettings;
  public final Http2Connection.ReaderTask reader;

  public SettingsAckTask(Http2Connection.ReaderTask reader, Object[] args,
      Settings peerSettings) {
    super("OkHttp %s ACK Settings", args);
    this.reader = reader;
    this.clearSettings = false;
    this.peerSettings = peerSettings;
  }

  @Override public final void execute() {
    Http2Connection.ReaderTask reader = this.reader;
    boolean clearSettings = this.clearSettings;
    Settings peerSettings = this.peerSettings;
    Http2Stream[] streams;
    long delta;
    // Locks are taken writer first, then connection, and the ack is written while the writer's
    // monitor is still held.
    synchronized (reader.connection.writer) {
      synchronized (reader.connection) {
        int previousWindowSize = reader.connection.okHttpSettings.getInitialWindowSize();
        if (clearSettings) {
          Settings settings = reader.connection.okHttpSettings;
          settings.setFlags = 0;
          Arrays.fill(settings.values, 0);
        }
        Settings settings = reader.connection.okHttpSettings;
        settings.getClass();
        // Only setting ids 0 to 9 are read. An id is copied when bit i of peerSettings.setFlags is
        // on; for example, setFlags 0b100 copies values[2] alone.
        for (int i = 0; i < 10; i++) {
          boolean isSet = (1 << i & peerSettings.setFlags) != 0;
          if (isSet) {
            settings.set(i, peerSettings.values[i]);
          }
        }
        int newWindowSize = reader.connection.okHttpSettings.getInitialWindowSize();
        streams = null;
        // A result of -1 or an unchanged size gives delta 0 and no stream list. For example, a
        // previous size of 100 and a new size of 300 gives delta 200 for every open stream.
        if (newWindowSize != -1 && newWindowSize != previousWindowSize) {
          delta = newWindowSize - previousWindowSize;
          if (!reader.connection.streams.isEmpty()) {
            streams = (Http2Stream[]) reader.connection.streams.values().toArray(
                new Http2Stream[reader.connection.streams.size()]);
          }
        } else {
          delta = 0L;
        }
      }
      try {
        Http2Connection connection = reader.connection;
        connection.writer.applyAndAckSettings(connection.okHttpSettings);
      } catch (IOException e) {
        // failConnection handles a failed ack write. The window update and listener call below
        // still run.
        reader.connection.failConnection(e);
      }
    }
    if (streams != null) {
      for (Http2Stream stream : streams) {
        synchronized (stream) {
          stream.writeWindow += delta;
          // Only a growing window wakes threads waiting on the stream. A negative delta shrinks
          // writeWindow without notifying.
          if (delta > 0L) {
            stream.notifyAll();
          }
        }
      }
    }
    Http2Connection.executor.execute(new SettingsApplyTask(reader, reader.connection.hostname));
  }
}
