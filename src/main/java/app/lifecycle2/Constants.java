package app.lifecycle2;

/**
 * Defines no members and exists only as a type.
 */
public final class Constants {
}
