/*
 * Runs a once-per-second ticker with RxJava and reports it to a BiConsumer on the Android main
 * thread. Each tick is passed as (tick, false), and (0, true) is passed when the ticker completes
 * or fails. start keeps the subscription in the disposables composite, and the observer reads the
 * callback field at every tick, so setCallback redirects a running ticker. cancel disposes the
 * composite and drops it, so the next start builds a new one.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import javax.inject.Inject;

public class AuctionCountDownTimer {
    /**
     * This is null before the first start and after cancel. It is reset to null because a disposed
     * CompositeDisposable would immediately dispose anything added to it later.
     */
    public CompositeDisposable disposables;

    /** Receives the ticks of the running countdown; start sets it, setCallback replaces it. */
    public BiConsumer<Integer, Boolean> callback;

    public void setCallback(BiConsumer<Integer, Boolean> callback) {
        this.callback = callback;
    }

    /**
     * This reports nothing when no ticker is held. Otherwise the given consumer, not the callback
     * field, receives (0, true).
     */
    public void cancel(final BiConsumer<Integer, Boolean> consumer) {
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
            disposables = null;
            consumer.accept(0, true);
        }
    }

    public void start(int second, final BiConsumer<Integer, Boolean> consumer) {
        // A repeated start replaces the running ticker in the composite, and cancel stops it.
        callback = consumer;
        if(disposables == null){
            disposables = new CompositeDisposable();
        } else {
            // clear disposes the earlier ticker but leaves the composite usable for the new one.
            disposables.clear();
        }
        // Ticks count up from 0, and the first arrives at once. For example, second = 3 gives 0, 1
        // and 2 at 0, 1 and 2 seconds, then (0, true). With second = 0 the stream completes at
        // once with only (0, true).
        disposables.add(Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .flatMap(new ThrowingFunction<Long, ObservableSource<Integer>>() {
                    @Override
                    public Observable<Integer> apply(@NonNull Long aLong) throws Exception {
                        return Observable.just(aLong.intValue());
                    }
                })
                .take(second)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        // This reads the field rather than consumer, so a callback set later takes
                        // effect from the next tick.
                        callback.accept(value, false);
                    }

                    @Override
                    public void onComplete() {
                        callback.accept(0, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.accept(0, true);
                    }
                }));
    }


    /**
     * Unlike the int overload, this adds to the composite without clearing it first, so a ticker
     * started earlier keeps running and both deliver to the same callback field.
     */
    public void start(long second, final BiConsumer<Integer, Boolean> consumer) {
        callback = consumer;
        if(disposables == null){
            disposables = new CompositeDisposable();
        }
        disposables.add(Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .flatMap(new ThrowingFunction<Long, ObservableSource<Integer>>() {
                    @Override
                    public Observable<Integer> apply(@NonNull Long aLong) throws Exception {
                        return Observable.just(aLong.intValue());
                    }
                })
                .take(second)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer value) {
                        callback.accept(value, false);
                    }

                    @Override
                    public void onComplete() {
                        callback.accept(0, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.accept(0, true);
                    }
                }));
    }

    @Inject
    public AuctionCountDownTimer() {
    }
}
