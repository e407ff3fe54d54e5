/*
 * RxJava filter operator: only items the predicate accepts reach the subscriber. Each subscription
 * wraps the downstream observer in a FilterObserver, which supports operator fusion. Depending on
 * the mode, the predicate runs either in onNext or while the downstream drains the fused queue
 * through poll.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class ObservableFilter<T> extends AbstractObservable<T, T> {

    public final Predicate<? super T> predicate;
    
    public ObservableFilter(Observable<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(new FilterObserver<>(s, predicate));
    }
    
    public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {
        
        public final Predicate<? super T> predicate;

        public FilterObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // 0: not fused, the predicate is applied here; otherwise poll() filters
            if (sourceMode == 0) {
                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    // fail disposes the upstream and sends the error downstream, which ends the
                    // stream.
                    fail(e);
                    return;
                }

                if (b) {
                    downstream.onNext(t);
                }
            } else {
                // In fused mode the item waits in the upstream queue; null only signals the
                // downstream to call poll.
                downstream.onNext(null);
            }
        }

        @Override
        public @Nullable T poll() throws Exception {
            for (; ; ) {
                T v = qd.poll();
                // Rejected items are skipped in the loop; null means the queue is empty for now.
                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Forwards the fusion request upstream and declines fusion across an async boundary,
            // so the predicate is not moved to another thread.
            return transitiveBoundaryFusion(mode);
        }
    }
}
