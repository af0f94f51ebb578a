/*
 * ThreadFactory giving every thread it creates the same fixed name and the configured daemon flag.
 */
package threading;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
      Thread result = new Thread(runnable, threadName);
      // Set before start; daemon threads don't keep the JVM running.
      result.setDaemon(daemon);
      return result;
    }
}
