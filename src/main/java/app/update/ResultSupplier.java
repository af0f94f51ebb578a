package app.update;

/**
 * Yields a single value whose type the caller casts.
 */
public interface ResultSupplier {

    Object get();
}
