/*
 * Converts a value to int[] with hutool's Convert and wraps the result in an AtomicIntegerArray.
 */
package unnamed;

import cn.hutool.core.convert.Convert;

import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * 转换为AtomicIntegerArray
 *
 */
public class AtomicIntegerArrayTypeAdapter extends AbstractConverter<AtomicIntegerArray> {

    private static final long serialVersionUID = 1 ;

    /**
     * 将值转换为int数组后构造AtomicIntegerArray
     *
     * @return AtomicIntegerArray
     */
    @Override
    public AtomicIntegerArray convertValue(Object value) {
        // AtomicIntegerArray copies the given array, so the result shares no storage with the
        // converted int[].
        return new AtomicIntegerArray(Convert.convert(int[].class, value));
    }

}
