package unnamed;

import android.content.Context;

/**
 * context binder.
 *
 * @param <T> data type
 */
public interface ContextBinder<T extends ImageInfo> {

    /**
     * @param context context
     * @param data    data
     */
    void onBind(Context context, T data);

    /**
     * @param context context
     * @param data    data
     */
    void onUnbind(Context context, T data);
}
