/*
 * Serves as a retryWhen handler: each error from attempts counts as one retry, and while the count
 * is within maxRetries a timer of delaySeconds is returned so the source resubscribes when it
 * fires; past the limit the error is emitted and retrying stops.
 */
package unnamed;

import android.util.Log;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements ThrowingFunction<Observable<? extends Throwable>, Observable<?>> {

    public final int maxRetries;
    /**
     * Kept on the instance and never reset, so one instance's budget is spent across every
     * subscription using it; with maxRetries 3, errors one to three retry and the fourth
     * propagates.
     */
    public int retryCount;
    public final int delaySeconds;
    public final String tag = getClass().getSimpleName();


    public RetryWithDelay(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new ThrowingFunction<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) {
                if (++retryCount <= maxRetries) {
                    Log.d(tag, "get error, it will try after " + delaySeconds
                            + " second, retry count " + retryCount);
                    return Observable.timer(
                            delaySeconds,
                            TimeUnit.SECONDS);
                }

                return Observable.error(throwable);
            }
        });
    }
}
