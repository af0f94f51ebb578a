/*
 * Marker interface that adds nothing beyond the annotation list inherited from Annotated.
 */
package kotlin.reflect.model;

public interface AnnotatedType extends Annotated {

}
