package unnamed;

import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscription;

/**
 * 发送器，可判断是否已被取消，并可设置 {@link Disposable} 或 {@link Subscription} 资源。
 */
public interface SingleEmitter<T> {
  /**
     * Signal the success value or the terminal signal if not already signalled.
     * @param t the value to signal, not null
     */
    void onSuccess(@NonNull T t);

    /**
     * Signal an exception or the terminal signal if not already signalled.
     * @param t the exception to signal, not null
     */
    void onError(@NonNull Throwable t);

    /**
     * Signal a terminal signal if not already signalled.
     */
    void onComplete();

    /**
     * Sets a Disposable on this emitter.
     * @param disposable the disposable, null is allowed
     */
    void setDisposable(@NonNull Disposable disposable);

    /**
     * Sets a Subscription on this emitter.
     * @param subscription the Subscription resource, null is allowed
     */
    void setSubscription(@NonNull Subscription subscription);

    /**
     * Returns true if the downstream cancelled the sequence or the emitter was completed.
     * @return true if the downstream cancelled the sequence or the emitter was completed
     */
    boolean isDisposed();

    /**
     * Signal an exception if not already signalled.
     * @param t the exception to signal if not already disposed, not null
     * @return false if the exception could not be signalled
     */
    @Experimental
    boolean tryOnError(@NonNull Throwable t);
}
