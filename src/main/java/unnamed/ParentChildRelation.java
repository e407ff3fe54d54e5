/*
 * Usable only nested inside other annotations; retained in class files, not visible at runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface ParentChildRelation {
   Class<?> value();
 String parentColumn() default "";
 String entityColumn() default "";
}
