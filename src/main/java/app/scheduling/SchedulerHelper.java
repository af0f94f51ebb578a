/*
 * Provides two RxJava helpers. callScheduler runs a supplier and requires a non-null Scheduler.
 * reportUnhandledError passes an error that no observer can take to the current thread's
 * uncaught-exception handler.
 */
package app.scheduling;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

public final class SchedulerHelper {

	/**
	 * A checked exception from call is wrapped in RuntimeException. Runtime exceptions and Errors,
	 * including the NullPointerException thrown for a null result, are rethrown unchanged.
	 */
	public static Scheduler callScheduler(Callable<Scheduler> supplier) {
		try {
			Scheduler d = supplier.call();

			if (d == null) {
				throw new NullPointerException("Scheduler Callable result can't be null");
			}

			return d;
		} catch (Throwable ex) {
			// Static read only; the value is unused
			Throwable terminated = io.reactivex.internal.util.ExceptionHelper.TERMINATED;
			if (!(ex instanceof Error)) {
				throw ex instanceof RuntimeException ? (RuntimeException) ex : new RuntimeException(ex);
			}
			throw (Error) ex;
		}
	}

	/**
	 * A null error is replaced by a descriptive NullPointerException, and an error of any type not
	 * listed below is wrapped in UndeliverableException. For example, an IOException arrives
	 * wrapped, while an IllegalStateException passes through as it is.
	 */
	public static void reportUnhandledError(Throwable error) {
		if (error == null) {
			error = new NullPointerException(
				"onError called with null. Null values are generally not allowed in 2.x operators and sources.");
		} else {
			if (!isKnownErrorType(error)) {
				error = new UndeliverableException(error);
			}
		}
		Thread thread = Thread.currentThread();
		// If no handler is set on the thread, getUncaughtExceptionHandler falls back to the
		// thread's group.
		thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
	}

	/**
	 * These types and their subclasses skip the UndeliverableException wrapper.
	 */
	private static boolean isKnownErrorType(Throwable error) {
		return error instanceof OnErrorNotImplementedException
			|| error instanceof MissingBackpressureException
			|| error instanceof IllegalStateException
			|| error instanceof NullPointerException
			|| error instanceof IllegalArgumentException
			|| error instanceof CompositeException;
	}

}
