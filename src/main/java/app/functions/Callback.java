package app.functions;

/** A function of no arguments; Func0 under the name the enum entries use. */
public interface Callback<R> extends Func0<R> {
}
