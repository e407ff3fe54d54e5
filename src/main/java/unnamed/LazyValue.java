/*
 * Lazily computed value: the first non-null result of create() is stored in an AtomicReference and
 * returned by every later get().
 */
package unnamed;

import cn.hutool.core.lang.loader.Loader;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public abstract class LazyValue<T> implements Loader<T>, Serializable {
    private static final long serialVersionUID = 1L;

    public final AtomicReference<T> value = new AtomicReference<>();

    @Override
    public T get() {
        T current = value.get();
        if (current == null) {
            T computed = create();
            // Two threads may both run create(); compareAndSet keeps only the first result, and
            // the losing thread returns that one. A null result is never stored, so create() runs
            // again on the next call.
            if (value.compareAndSet(null, computed)) {
                current = computed;
            } else {
                current = value.get();
            }
        }
        return current;
    }

    public abstract T create();
}
