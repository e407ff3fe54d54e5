/*
 * Keeps a range's min, max and formatter, read back through the RangeConfig getters; setters
 * return this cast to C so chained calls keep the subclass type.
 */
package unnamed;

import java.io.Serializable;

/**
 * 区间的 Builder
 */
public abstract class AbstractRangeBuilder<T, C extends AbstractRangeBuilder<T, C>> implements RangeConfig<T>, Serializable {
	private static final long serialVersionUID = 1L;
	public T min;
	public T max;
	public RangeFormatter<T> formatter;

	public RangeFormatter<T> getFormatter() {
		return formatter;
	}

	public T getMax() {
		return max;
	}
	public T getMin() {
		return min;
	}

	@SuppressWarnings("unchecked")
	public C setFormatter(RangeFormatter<T> formatter) {
		this.formatter = formatter;
		// The unchecked cast holds when C names the subclass itself, as in class B extends
		// AbstractRangeBuilder<Integer, B>.
		return (C) this;
	}

	@SuppressWarnings("unchecked")
	public C setMax(T max) {
		this.max = max;
		return (C) this;
	}

	@SuppressWarnings("unchecked")
	public C setMin(T min) {
		this.min = min;
		return (C) this;
	}

}
