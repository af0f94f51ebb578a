package kotlin.reflect.model;

import java.lang.annotation.Annotation;
import java.util.List;

public interface Annotated {

    /**
     * Returns the list of annotations declared on this element.
     */
    List<Annotation> getAnnotations();

}
