/*
 * Marker annotation with no elements, allowed only on methods and kept at run time so reflection
 * can find it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
//注解所标识的方法，继承document之后，可以使用javadoc。
public @interface MethodMarker {
}
