package app;

/** The state that an {@link ItemTransformer} or a {@link ViewTransformer} maps to a new one. */
public class TransformState {
}
