/*
 * Callback that pushes values into an ObservableEmitter and may throw.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.ObservableEmitter;

public interface OnSubscribeSource<T> {
    void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception;
}
