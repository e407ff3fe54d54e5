package unnamed;

/**
 * A rule that {@link Transformer2} applies to an object.
 */
public interface TransformRule {
}
