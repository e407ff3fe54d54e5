/*
 * Comparator that orders beans by the value of one reflected field, handing each bean's field
 * value to hutool's FuncComparator as the comparison key. Fields are resolved by name or passed in
 * directly; the shorter constructors pass true for both nullGreater and compareSelf.
 */
package unnamed;

import cn.hutool.core.comparator.FuncComparator;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import java.lang.reflect.Field;

/**
 * 字段比较器
 *
 */
public class FieldComparator2<T> extends FuncComparator<T> {

	private static final long serialVersionUID = 9157326766723846313L;

	public FieldComparator2(Class<T> bean, String fieldName) {
		this(findField(bean, fieldName));
	}

	public FieldComparator2(Field field) {
		this(true, true, field);
	}

	/**
	 * Throws IllegalArgumentException naming the field and the class when reflection finds no such
	 * field, so a misspelt name fails at construction rather than at compare time.
	 */
	public static Field findField(Class<?> bean, String fieldName) {
		final Field field = ReflectUtil.getField(bean, fieldName);
		if (field == null) {
			throw new IllegalArgumentException(StrUtil.format("Field [{}] not found in Class [{}]", fieldName, bean.getName()));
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
	 * A null field fails the Assert check, and a field value whose type is not Comparable fails
	 * the cast with ClassCastException.
	 */
	public static Comparable getComparableValue(Field field, Object bean) {
		final Object value = ReflectUtil.getFieldValue(bean, Assert.notNull(field, "Field must be not null!"));
		return (Comparable) value;
	}

}
