/*
 * Keeps the latest onNext value; onError clears it, stores the error and counts down.
 */
package unnamed;

public final class FutureValueObserver<T> extends CountDownObserver<T> {

    @Override
    public void onError(final Throwable error) {
        value = null;
        this.error = error;
        countDown();
    }

    @Override
    public void onNext(final T value) {
        this.value = value;
    }
}
