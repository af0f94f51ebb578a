// Plain stand-in for the Vungle SDK's timed future: waits for a result at most the given time, null when none came.
package tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimedFuture<T> {
    private final Future<T> future;

    public TimedFuture(Future<T> future) {
        this.future = future;
    }

    public T get(long timeout, TimeUnit unit) throws InterruptedException {
        try {
            return future.get(timeout, unit);
        } catch (ExecutionException | TimeoutException e) {
            return null;
        }
    }
}
