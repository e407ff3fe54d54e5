/*
 * Converts arbitrary values into a chosen Number type. convertNumber first maps enums to their
 * ordinal and byte arrays through ByteUtil, then branches on the exact target class. Numbers are
 * narrowed or widened directly, booleans go through BooleanUtil, and dates become epoch
 * milliseconds for Integer and Long. Anything else is turned into text by the supplied function
 * and parsed. Atomic and adder targets reuse the Integer, Long or Double branch and wrap the
 * result. The instance passes its own convertToString, which trims the text and strips a trailing
 * D, L or F.
 */
package unnamed;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.BooleanUtil;
import cn.hutool.core.util.ByteUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.temporal.TemporalAccessor;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.DoubleAdder;
import java.util.concurrent.atomic.LongAdder;
import java.util.function.Function;

/**
 * 数字转换器
 * <p>
 * 用于：包装类型和基本类型转换器
 */
public class NumberConverter extends AbstractConverter<Number> {
	private static final long serialVersionUID = 1L;

	/**
	 * 目标类型
	 */
	public final Class<? extends Number> targetType;

	/**
	 * 转换 值 到 数字
	 * 
	 * @param value          值
	 * @param targetType     目标类型
	 * @param stringFunction Function
	 * @return 目标数字
	 */
	public static Number convertNumber(Object value, Class<? extends Number> targetType,
			Function<Object, String> stringFunction) {
		// 提供一些默认的对象转换
		if (value instanceof Enum) {
			// Enums become their ordinal and are converted again, so the third constant of an enum
			// converted to Integer yields 2.
			return convertNumber(((Enum<?>) value).ordinal(), targetType, stringFunction);
		} else if (value instanceof byte[]) {
			// Byte arrays skip the target checks below and are decoded with ByteUtil's default
			// byte order.
			return ByteUtil.bytesToNumber((byte[]) value, targetType, ByteUtil.DEFAULT_ORDER);
		}

		// Targets are compared with ==, so a subclass or a primitive class such as int.class
		// matches no branch and reaches the exception at the end.
		if (Byte.class == targetType) {
			// Byte
			if (value instanceof Number) {
				// byteValue keeps the low 8 bits, so 300 becomes 44.
				return ((Number) value).byteValue();
			} else if (value instanceof Boolean) {
				return BooleanUtil.toByteObj((Boolean) value);
			}

			final String valueStr = stringFunction.apply(value);
			try {
				// Empty text gives null. Byte.valueOf rejects values like "1.5" or "200"; the
				// fallback parses them loosely and narrows, giving 1 and -56.
				return (StrUtil.isEmpty(valueStr)) ? null : Byte.valueOf(valueStr);
			} catch (NumberFormatException e) {
				return NumberUtil.parseNumber(valueStr).byteValue();
			}
		} else if (Short.class == targetType) {
			// Short
			if (value instanceof Number) {
				return ((Number) value).shortValue();
			} else if (value instanceof Boolean) {
				return BooleanUtil.toShortObj((Boolean) value);
			}

			final String valueStr = stringFunction.apply(value);
			try {
				return (StrUtil.isEmpty(valueStr)) ? null : Short.valueOf(valueStr);
			} catch (NumberFormatException e) {
				return NumberUtil.parseNumber(valueStr).shortValue();
			}
		} else if (Integer.class == targetType) {
			// Integer
			if (value instanceof Number) {
				return ((Number) value).intValue();
			} else if (value instanceof Boolean) {
				return BooleanUtil.toInteger((Boolean) value);
			} else if (value instanceof Date) {
				// The cast keeps only the low 32 bits of the epoch milliseconds; the Long branch
				// keeps the full value.
				return (int) ((Date) value).getTime();
			} else if (value instanceof Calendar) {
				return (int) ((Calendar) value).getTimeInMillis();
			} else if (value instanceof TemporalAccessor) {
				return (int) DateUtil.toInstant((TemporalAccessor) value).toEpochMilli();
			}

			final String valueStr = stringFunction.apply(value);
			return (StrUtil.isEmpty(valueStr)) ? null : Integer.valueOf(NumberUtil.parseInt(valueStr));
		} else if (AtomicInteger.class == targetType) {
			// AtomicInteger
			final Number number = convertNumber(value, Integer.class, stringFunction);
			// If the Integer branch returns null, as for an empty string, nothing is returned here
			// and control reaches the UnsupportedOperationException at the end; the same holds for
			// the AtomicLong, LongAdder and DoubleAdder branches.
			if (null != number) {
				return new AtomicInteger(number.intValue());
			}
		} else if (Long.class == targetType) {
			// Long
			if (value instanceof Number) {
				return ((Number) value).longValue();
			} else if (value instanceof Boolean) {
				return BooleanUtil.toLongObj((Boolean) value);
			} else if (value instanceof Date) {
				return ((Date) value).getTime();
			} else if (value instanceof Calendar) {
				return ((Calendar) value).getTimeInMillis();
			} else if (value instanceof TemporalAccessor) {
				return DateUtil.toInstant((TemporalAccessor) value).toEpochMilli();
			}

			final String valueStr = stringFunction.apply(value);
			return (StrUtil.isEmpty(valueStr)) ? null : NumberUtil.parseLong(valueStr);
		} else if (AtomicLong.class == targetType) {
			// AtomicLong
			final Number number = convertNumber(value, Long.class, stringFunction);
			if (null != number) {
				return new AtomicLong(number.longValue());
			}
		} else if (LongAdder.class == targetType) {
			// LongAdder
			final Number number = convertNumber(value, Long.class, stringFunction);
			if (null != number) {
				// LongAdder has no value constructor, so the number is added to a fresh adder that
				// starts at zero.
				final LongAdder longAdder = new LongAdder();
				longAdder.add(number.longValue());
				return longAdder;
			}
		} else if (Float.class == targetType) {
			// Float
			if (value instanceof Number) {
				return ((Number) value).floatValue();
			} else if (value instanceof Boolean) {
				return BooleanUtil.toFloatObj((Boolean) value);
			}

			final String valueStr = stringFunction.apply(value);
			return (StrUtil.isEmpty(valueStr)) ? null : NumberUtil.parseFloat(valueStr);
		} else if (Double.class == targetType) {
			// Double
			if (value instanceof Number) {
				// Uses NumberUtil.toDouble rather than doubleValue(), so the NumberUtil conversion
				// decides the result.
				return NumberUtil.toDouble((Number) value);
			} else if (value instanceof Boolean) {
				return BooleanUtil.toDoubleObj((Boolean) value);
			}

			final String valueStr = stringFunction.apply(value);
			return (StrUtil.isEmpty(valueStr)) ? null : NumberUtil.parseDouble(valueStr);
		} else if (DoubleAdder.class == targetType) {
			// DoubleAdder
			final Number number = convertNumber(value, Double.class, stringFunction);
			if (null != number) {
				final DoubleAdder doubleAdder = new DoubleAdder();
				doubleAdder.add(number.doubleValue());
				return doubleAdder;
			}
		} else if (BigDecimal.class == targetType) {
			// BigDecimal
			return toBigDecimal(value, stringFunction);
		} else if (BigInteger.class == targetType) {
			// BigInteger
			return toBigInteger(value, stringFunction);
		} else if (Number.class == targetType) {
			if (value instanceof Number) {
				// Any Number passes through unchanged and keeps its own type.
				return (Number) value;
			} else if (value instanceof Boolean) {
				return BooleanUtil.toInteger((Boolean) value);
			}

			final String valueStr = stringFunction.apply(value);
			return (StrUtil.isEmpty(valueStr)) ? null : NumberUtil.parseNumber(valueStr);
		}

		// Reached for unlisted targets and for wrapper branches whose inner conversion returned
		// null.
		throw new UnsupportedOperationException(StrUtil.format("Unsupport Number type: {}", targetType.getName()));
	}

	/**
	 * 转换为BigDecimal
	 * 
	 * @param value          对象值
	 * @param stringFunction Function
	 * @return BigDecimal
	 */
	public static BigDecimal toBigDecimal(Object value, Function<Object, String> stringFunction) {
		BigDecimal result;
		if (value instanceof Number) {
			result = NumberUtil.toBigDecimal((Number) value);
		} else if (value instanceof Boolean) {
			result = ((Boolean) value) ? BigDecimal.ONE : BigDecimal.ZERO;
		} else {
			// Dates, strings and all other objects go through the string function, with no special
			// handling for Date or Calendar.
			final String valueStr = stringFunction.apply(value);
			result = NumberUtil.toBigDecimal(valueStr);
		}
		return result;
	}

	/**
	 * 转换为BigInteger
	 * 
	 * @param value          对象值
	 * @param stringFunction Function
	 * @return BigInteger
	 */
	public static BigInteger toBigInteger(Object value, Function<Object, String> stringFunction) {
		BigInteger result;
		// Only Long takes the direct path; an Integer 5 is converted through its string form "5",
		// and other Number types likewise go through text.
		if (value instanceof Long) {
			result = BigInteger.valueOf((Long) value);
		} else if (value instanceof Boolean) {
			result = ((Boolean) value) ? BigInteger.ONE : BigInteger.ZERO;
		} else {
			final String valueStr = stringFunction.apply(value);
			result = NumberUtil.toBigInteger(valueStr);
		}

		return result;
	}

	public NumberConverter() {
		targetType = Number.class;
	}

	/**
	 * 构造
	 * 
	 * @param targetType 转换的目标类型
	 */
	public NumberConverter(Class<? extends Number> targetType) {
		// A null target falls back to Number.class, which returns numbers unchanged and parses
		// text into whatever type NumberUtil.parseNumber picks.
		this.targetType = (null == targetType) ? Number.class : targetType;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Class<Number> getTargetType() {
		// The unchecked cast only widens the declared type for the converter contract; the stored
		// class may be any Number subclass.
		return (Class<Number>) this.targetType;
	}

	@Override
	public Number convertValue(Object value) {
		return convertNumber(value, targetType, this::convertToString);
	}

	@Override
	public String convertToString(Object value) {
		String result = StrUtil.trim(super.convertToString(value));

		// Requiring a length above 1 keeps a lone "D", "L" or "F" intact; "12L" becomes "12" and
		// "3.5f" becomes "3.5".
		if (result != null && result.length() > 1) {
			// 去掉数字类型后缀 D/L/F
			char last = Character.toUpperCase(result.charAt(result.length() - 1));
			switch (last) {
			case 'D':
			case 'L':
			case 'F':
				// subPre with -1 drops the last character; execution then falls into default,
				// which ends the switch.
				result = StrUtil.subPre(result, -1);
			default:
				break;
			}
		}
		return result;
	}
}
