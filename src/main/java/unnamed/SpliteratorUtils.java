package unnamed;

import cn.hutool.core.collection.TransSpliterator;

import java.util.Spliterator;
import java.util.function.Function;

/**
 * java Spliterator 相关实现
 */
public class SpliteratorUtils {
    /**
     * Returns a TransSpliterator that applies the mapping function to the source.
     */
    public static <F extends Object, T extends Object> Spliterator<T> mapSpliterator(Spliterator<F> fromSpliterator, final Function<? super F, ? extends T> mappingFunction) {
        return new TransSpliterator<>(fromSpliterator, mappingFunction);
    }
}
