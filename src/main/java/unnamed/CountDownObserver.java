package unnamed;

import java.util.concurrent.CountDownLatch;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that a waiting thread reads once the latch opens: subclasses keep the value or error
 * and count down; completion counts down too.
 */
public abstract class CountDownObserver<T> extends CountDownLatch implements Observer<T> {
    public T value;
    public Throwable error;
    public Disposable upstream;

    public CountDownObserver() {
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        upstream = d;
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
