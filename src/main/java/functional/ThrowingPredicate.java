/*
 * Predicate-style check taking no argument that may throw checked exceptions.
 */
package functional;

public interface ThrowingPredicate<T> {
    boolean test() throws Exception;
}
