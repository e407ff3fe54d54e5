package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.annotations.Beta;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * A Subscriber whose onSubscribe() receives a non-null Subscription.
 */
@Beta
public interface ReactiveObserver<T> extends Subscriber<T> {

    /**
     * Implementations may rely on s being non-null here.
     */
    @Override
    void onSubscribe(@NonNull Subscription s);
}
