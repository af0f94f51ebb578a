/*
 * Tells the connection's listener that settings changed by calling onSettings on a thread named
 * from args. SettingsAckTask queues it as its last step.
 */
package app.http2;

import threading.NamedRunnable;

public final class SettingsApplyTask extends NamedRunnable {
  public final Http2Connection.ReaderTask reader;

  public SettingsApplyTask(Http2Connection.ReaderTask reader, Object... args) {
    super("OkHttp %s settings", args);
    this.reader = reader;
  }

  @Override public final void execute() {
    Http2Connection connection = this.reader.connection;
    connection.listener.onSettings(connection);
  }
}
