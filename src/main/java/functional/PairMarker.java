/*
 * Empty generic interface parameterized by two types, declaring no methods.
 */
package functional;

public interface PairMarker<T1, T2> { }
