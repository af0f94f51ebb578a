/*
 * Empty final class with no fields, methods or explicit constructors.
 */
package app.settings;

final public class Marker {
}
