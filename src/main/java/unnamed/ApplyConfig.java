package unnamed;

/**
 * The settings that an {@link Applicator} applies.
 */
public interface ApplyConfig {
}
