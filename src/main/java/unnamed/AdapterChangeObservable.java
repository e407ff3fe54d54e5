/*
 * RecyclerView adapter changes as an Observable. InitialValueObservable emits getInitialValue()
 * first, then subscribeListener registers a Listener that forwards the adapter on each onChanged.
 * The Listener's MainThreadDisposable reaches the observer before registration, and disposing it
 * unregisters the Listener from the adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits the adapter itself first and again each time its data changes.
 */
public final class AdapterChangeObservable<T extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>
        extends InitialValueObservable<T> {
    public final T adapter;

    public AdapterChangeObservable(T adapter) {
        this.adapter = adapter;
    }

    @Override
    public void subscribeListener(Observer<? super T> observer) {
        // Off the main thread this delivers an error to the observer and returns false, so nothing
        // is registered.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        Listener<T> listener = new Listener<>(adapter, observer);
        observer.onSubscribe(listener.disposable);
        adapter.registerAdapterDataObserver(listener);
    }

    @Override
    public T getInitialValue() {
        return adapter;
    }

    /**
     * Forwards every data change; disposing unregisters it on the main thread.
     */
    public static final class Listener<T extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>
            extends RecyclerView.AdapterDataObserver {
        public final T adapter;
        public final Observer<? super T> observer;
        public final MainThreadDisposable disposable = new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                adapter.unregisterAdapterDataObserver(Listener.this);
            }
        };

        public Listener(T adapter, Observer<? super T> observer) {
            this.adapter = adapter;
            this.observer = observer;
        }

        /**
         * Only onChanged is overridden. Range notifications such as notifyItemInserted reach
         * AdapterDataObserver's empty defaults and emit nothing.
         */
        @Override
        public void onChanged() {
            // Covers a change that arrives after dispose but before the unregistration posted to
            // the main thread has run.
            if (!disposable.isDisposed()) {
                observer.onNext(adapter);
            }
        }
    }
}
