package unnamed;

@FunctionalInterface
public interface ValueMapper<T> extends BaseMapper<T> {
    MappedValue toValue(T value);

    @Override
    default Number toNumber(T mapped) {
        // MappedValue must be a Number subtype, so toValue's result is returned unchanged.
        return toValue(mapped);
    }
}
