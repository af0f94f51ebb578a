/*
 * Exposes Boolean.FALSE as a shared constant that refers to the same cached instance.
 */
package app.flags;

public final class BooleanConstants {

	public static final Boolean FALSE = Boolean.FALSE;

}
