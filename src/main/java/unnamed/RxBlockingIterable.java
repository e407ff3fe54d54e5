/*
 * Turns an observable source into an Iterable. Its iterators block until the source emits, then
 * yield only the newest value, dropping any value the reader did not take in time. Each iterator()
 * call subscribes a fresh BlockingIterator to the materialized source, so items, errors and
 * completion all arrive as Notification objects through onNext. The pending slot and the semaphore
 * hand values from the emitting thread to the thread calling hasNext and next.
 */
package unnamed;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Exposes the latest item of an observable source through a blocking
 * Iterable.
 */
public final class RxBlockingIterable<T> implements Iterable<T> {

    public final ObservableSource<T> source;

    public RxBlockingIterable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        RxBlockingIterable.BlockingIterator<T> it = new RxBlockingIterable.BlockingIterator<T>();
        Observable.wrap(source).materialize().subscribe(it);
        return it;
    }

    public static final class BlockingIterator<T> extends DisposableObserver<Notification<T>>
            implements Iterator<T> {

        public final Semaphore semaphore = new Semaphore(0);

        public final AtomicReference<Notification<T>> pending = new AtomicReference<Notification<T>>();

        public Notification<T> notification;

        @Override
        public void onNext(Notification<T> args) {
            // A permit is released only when the slot goes from empty to full. If 1, 2 and 3
            // arrive before a read, the reader wakes once and gets 3.
            boolean wasNotAvailable = pending.getAndSet(args) == null;
            if (wasNotAvailable) {
                semaphore.release();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors delivered to the observer itself go to RxJavaPlugins, not to the reader.
            RxJavaPlugins.onError(e);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public boolean hasNext() {
            // A held error notification is rethrown on every call. A held completion makes hasNext
            // keep returning false without blocking.
            if (notification != null && notification.isOnError()) {
                throw ExceptionHelper.wrapOrThrow(notification.getError());
            }
            if (notification == null) {
                try {
                    // Fails fast on threads that RxJava flags as non-blocking. On interrupt the
                    // subscription is disposed and the error is stored, so later calls rethrow it.
                    BlockingHelper.verifyNonBlocking();
                    semaphore.acquire();
                } catch (InterruptedException ex) {
                    dispose();
                    notification = Notification.createOnError(ex);
                    throw ExceptionHelper.wrapOrThrow(ex);
                }

                Notification<T> n = pending.getAndSet(null);
                notification = n;

                if (n.isOnError()) {
                    throw ExceptionHelper.wrapOrThrow(n.getError());
                }
            }
            return notification.isOnNext();
        }

        @Override
        public T next() {
            // Clearing the held notification makes the following hasNext wait for a new one.
            if (hasNext()) {
                T v = notification.getValue();
                notification = null;
                return v;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Read-only iterator.");
        }
    }

}
