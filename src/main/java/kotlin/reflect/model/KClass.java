/*
 * Class model that joins DeclarationContainer and Annotated without adding any members.
 */
package kotlin.reflect.model;

public interface KClass<T> extends DeclarationContainer, Annotated {
}
