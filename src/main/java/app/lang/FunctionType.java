package app.lang;

/** Marks a function type that returns R. */
public interface FunctionType<R> {
}
