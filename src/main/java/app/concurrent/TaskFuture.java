/*
 * A Future that can also register a listener to run on a chosen Executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface TaskFuture<V> extends Future<V> {

	void addListener(
		Runnable listener, Executor callbackExecutor);

}
