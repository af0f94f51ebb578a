/*
 * A TestEntry with no state or behaviour of its own.
 */
package app.test;

public final class EmptyDescription implements TestEntry {}
