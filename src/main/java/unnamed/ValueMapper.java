package unnamed;

import cn.hutool.core.lang.hash.Hash;
import cn.hutool.core.lang.hash.Number128;

@FunctionalInterface
public interface ValueMapper<T> extends Hash<T> {
    Number128 toValue(T value);

    @Override
    default Number hash(T mapped) {
        // Number128 must be a Number subtype, so toValue's result is returned unchanged.
        return toValue(mapped);
    }
}
