package app.functions;

/** A function of 3 arguments. */
public interface Func3<P1, P2, P3, R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
