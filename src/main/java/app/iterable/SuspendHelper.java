package app.iterable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Abstract base whose execute takes a string and a suspend handler and returns a coroutine marker.
 */
public abstract class SuspendHelper<T> {
    public abstract CoroutineSingletons execute(String input, functional.SuspendHandler handler);
}
