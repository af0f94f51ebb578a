/*
 * Empty generic interface typed by two inputs and a result, declaring no methods.
 */
package functional;

public interface Combiner<T1, T2, R> { }
