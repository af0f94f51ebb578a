/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package app.lifecycle;

public final class Constants {
}
