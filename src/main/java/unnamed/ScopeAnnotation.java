/*
 * Annotation carrying a scope string and a static flag, defaulting to empty and false.
 */
package unnamed;

public @interface ScopeAnnotation {
    String scope() default "";

    boolean isStatic() default false;
}
