package unnamed;

import java.lang.reflect.Field;

/**
 * 字段比较器
 *
 */
public class FieldComparator2<T> extends FieldComparatorBase<T> {

	private static final long serialVersionUID = 9157326766723846313L;

	public FieldComparator2(Class<T> bean, String fieldName) {
		// An unknown field name fails here with IllegalArgumentException, before any comparison
		// runs.
		this(findField(bean, fieldName));
	}

	public FieldComparator2(Field field) {
		// Passes true for both nullGreater and compareSelf.
		this(true, true, field);
	}

	public static Field findField(Class<?> bean, String fieldName) {
		final Field field = ReflectUtils.getField(bean, fieldName);
		if (field == null) {
			throw new IllegalArgumentException(StringUtil.format("Field [{}] not found in Class [{}]", fieldName, bean.getName()));
		}
		return field;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public FieldComparator2(boolean nullGreater, boolean compareSelf, Field field) {
		super(nullGreater, compareSelf, (bean) -> {
			return getComparableValue(field, bean);
		});
	}

	/**
	 * A null field fails fast with "Field must be not null!". A non-null value whose type is not
	 * Comparable throws ClassCastException at the cast.
	 */
	public static Comparable getComparableValue(Field field, Object bean) {
		final Object value = ReflectionUtils.getFieldValue(bean, Preconditions.checkNotNull(field, "Field must be not null!"));
		return (Comparable) value;
	}

}
