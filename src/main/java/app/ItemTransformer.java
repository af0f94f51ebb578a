/*
 * Declares a single-method contract that maps one TransformState to another.
 */
package app;

public interface ItemTransformer {
  TransformState transform(TransformState state);
}
