/*
 * Empty subclass of Table that adds no fields or methods.
 */
package app.buffer;

public final class RootTable extends Table {
}
