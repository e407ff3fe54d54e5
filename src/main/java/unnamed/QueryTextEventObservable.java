/*
 * Wraps each SearchView callback in a QueryTextEvent. Changes carry submitted false, submits carry
 * true, and the first event is the current query marked false. Subscribing works only on the main
 * thread, the listener replaces any other on the view, and disposing removes it.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/** Emits each query change and submit of an appcompat SearchView, starting with the current query. */
public final class QueryTextEventObservable extends InitialValueObservable<QueryTextEvent> {
  private final SearchView view;

  public QueryTextEventObservable(SearchView view) {
    this.view = view;
  }

  @Override
  public void subscribeListener(Observer<? super QueryTextEvent> observer) {
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    Listener listener = new Listener(view, observer);
    observer.onSubscribe(listener);
    view.setOnQueryTextListener(listener);
  }

  /**
   * Built on each subscribe from getQuery(), and always flagged as not submitted.
   */
  @Override
  public QueryTextEvent getInitialValue() {
    return new QueryTextEvent(view, view.getQuery(), false);
  }

  static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
    private final SearchView view;
    private final Observer<? super QueryTextEvent> observer;

    Listener(SearchView view, Observer<? super QueryTextEvent> observer) {
      this.view = view;
      this.observer = observer;
    }

    /**
     * true marks the change as handled. Once disposed, false passes it back to the SearchView.
     */
    @Override public boolean onQueryTextChange(String s) {
      if (!isDisposed()) {
        observer.onNext(new QueryTextEvent(view, s, false));
        return true;
      }
      return false;
    }

    /**
     * true marks the submit as handled, so the SearchView skips its default submit action. Once
     * disposed, false leaves that default in place.
     */
    @Override public boolean onQueryTextSubmit(String query) {
      if (!isDisposed()) {
        observer.onNext(new QueryTextEvent(view, query, true));
        return true;
      }
      return false;
    }

    /**
     * Runs on the main thread and sets the view's query text listener to null.
     */
    @Override public void onDispose() {
      view.setOnQueryTextListener(null);
    }
  }
}
