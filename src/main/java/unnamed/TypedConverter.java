/*
 * A Hutool converter that stores its target type in a public field, and convertValue always throws
 * a ConvertException naming that type.
 */
package unnamed;

import cn.hutool.core.convert.ConvertException;

public class TypedConverter<T> extends AbstractConverter<T> {

	private static final long serialVersionUID = 1L;

	/** 目标类型 */
	public Class<T> targetType;

	@Override
	public T convertValue(Object value) {
		throw new ConvertException("Can not cast value to [{}]", targetType);
	}

	@Override
	public Class<T> getTargetType() {
		return this.targetType;
	}
}
