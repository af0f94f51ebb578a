package app.result;

/**
 * A value paired with the error met while getting it; either may be null.
 */
public class Result<T, E> {

    public final T value;
    public final E error;

    public Result(T value, E error) {
        this.value = value;
        this.error = error;
    }
}
