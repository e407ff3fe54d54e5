/*
 * Runtime-visible field annotation with a required int value and an optional parentId that
 * defaults to 0.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParentChildField {

    int value();

    int parentId() default 0;
}
