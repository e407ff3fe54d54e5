package unnamed;

import android.content.Context;

/**
 * Told of each error of a request.
 */
public interface ErrorHandler {
    void onError(Context context, Exception e);
}
