/*
 * An empty final class with no fields or methods.
 */
package app.test;

public final class EmptyMarker {}
