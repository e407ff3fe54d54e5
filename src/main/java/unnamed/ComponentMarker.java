package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Meta-annotation that marks an annotation as a component marker, as on {@link MarkerAnnotation}.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface ComponentMarker {
}
