/*
 * Turns an AbsListView's scroll callbacks into a stream of AbsListViewScrollEvent values. Each
 * subscription creates one ScrollListenerDisposable, gives it to the observer as its disposable
 * and installs it as the view's scroll listener. Both callbacks then emit events until disposal
 * removes the listener.
 */
package unnamed;

import android.widget.AbsListView;

import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.widget.AbsListViewScrollEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class AbsListViewScrollObservable extends Observable<AbsListViewScrollEvent> {
	public final AbsListView view;

	public AbsListViewScrollObservable(AbsListView view) {
		this.view = view;
	}

	@Override
	public void subscribeActual(Observer<? super AbsListViewScrollEvent> observer) {
		// When this check fails, no listener is created or attached.
		if (!Preconditions.checkMainThread(observer))
			return;

		ScrollListenerDisposable listener = new ScrollListenerDisposable(view, observer);
		observer.onSubscribe(listener);
		view.setOnScrollListener(listener);
	}

	public static final class ScrollListenerDisposable extends MainThreadDisposable
			implements AbsListView.OnScrollListener {
		public final AbsListView view;
		public final Observer<? super AbsListViewScrollEvent> observer;
      /**
       * Starts at 0, AbsListView's idle state. onScroll's own arguments carry no state, so it
       * reports the latest value set by onScrollStateChanged.
       */
      public int lastScrollState = 0;

		public ScrollListenerDisposable(AbsListView view, Observer<? super AbsListViewScrollEvent> observer) {
			this.view = view;
			this.observer = observer;
		}

		@Override public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (!isDisposed()) {
				AbsListViewScrollEvent event = AbsListViewScrollEvent.create(view,lastScrollState, firstVisibleItem, visibleItemCount, totalItemCount);
				observer.onNext(event);
			}
		}

		@Override public void onScrollStateChanged(AbsListView listView, int scrollState) {
         // Stored before the disposal check, so it changes even after disposal.
         this.lastScrollState = scrollState;
			if (!isDisposed()) {
				// This callback gives no positions, so they are read from the view, with the child
				// count used as the visible item count.
				AbsListViewScrollEvent event = AbsListViewScrollEvent.create(view,scrollState, view.getFirstVisiblePosition(), view.getChildCount(), view.getCount());
				observer.onNext(event);
			}
		}

		@Override public void onDispose() {
			view.setOnScrollListener(null);
		}
	}
}
