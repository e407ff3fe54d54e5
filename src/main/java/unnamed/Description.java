/*
 * Annotation with one required string element; with no @Retention it stays out of runtime
 * reflection.
 */
package unnamed;

public @interface Description {
    String value();
}
