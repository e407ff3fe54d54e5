package unnamed;

import androidx.annotation.NonNull;

/**
 * A Subscriber whose onSubscribe() receives a non-null Subscription.
 */
@ApiPreview
public interface ReactiveObserver<T> extends Subscriber<T> {

    /**
     * Implementations may rely on s being non-null here.
     */
    @Override
    void onSubscribe(@NonNull Subscription s);
}
