package unnamed;

import androidx.annotation.NonNull;

public interface OnSubscribeSource<T> {
    /**
     * The emitter is marked non-null. The implementation may throw checked exceptions.
     */
    void subscribe(@NonNull SourceEmitter<T> emitter) throws Exception;
}
