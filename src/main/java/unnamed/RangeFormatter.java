package unnamed;

/**
 * Formats the bounds of a range; held by {@link AbstractRangeBuilder}.
 */
public interface RangeFormatter<T> {
}
