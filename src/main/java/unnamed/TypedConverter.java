package unnamed;

/**
 * Every value is rejected: convertValue always throws, naming targetType.
 */
public class TypedConverter<T> extends BaseConverter<T> {

	private static final long serialVersionUID = 1L;

	/** 目标类型 */
	public Class<T> targetType;

	@Override
	public T convertValue(Object value) {
		throw new ConversionException("Can not cast value to [{}]", targetType);
	}

	@Override
	public Class<T> getTargetType() {
		return this.targetType;
	}
}
