package app.functions;

/** A function of 1 argument. */
public interface Func1<P1, R> {
    R invoke(P1 p1);
}
