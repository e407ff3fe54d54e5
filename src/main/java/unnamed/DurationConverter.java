/*
 * Converts values to java.time.Duration: a TemporalAmount through Duration.from, a Long as
 * milliseconds (1500L gives PT1.5S), and anything else through its string form parsed as ISO-8601,
 * such as "PT15M".
 */
package unnamed;

import cn.hutool.core.convert.AbstractConverter;

import java.time.Duration;
import java.time.temporal.TemporalAmount;

/**
 * {@link Duration}转换器
 */
public class DurationConverter extends AbstractConverter<Duration> {
	private static final long serialVersionUID = 1L;

	@Override
	public Duration convertInternal(final Object value) {
		if (value instanceof TemporalAmount) {
			return Duration.from((TemporalAmount) value);
		}
		if (value instanceof Long) {
			return Duration.ofMillis((Long) value);
		}
		return Duration.parse(convertToStr(value));
	}

}
