/*
 * Empty marker interface with no members, used as a supertype for KClass.
 */
package kotlin.reflect.model;

public interface DeclarationContainer {
}
