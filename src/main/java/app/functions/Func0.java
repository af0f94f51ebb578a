package app.functions;

/** A function of 0 arguments. */
public interface Func0<R> {
    R invoke();
}
