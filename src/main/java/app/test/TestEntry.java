package app.test;

/**
 * Marks the entries of a test tree (a named suite, a wrapped JUnit description, an empty entry).
 */
public interface TestEntry {
}
