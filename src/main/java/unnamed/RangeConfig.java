package unnamed;

/**
 * A range's settings, as built by {@link AbstractRangeBuilder}.
 */
public interface RangeConfig<T> {
}
