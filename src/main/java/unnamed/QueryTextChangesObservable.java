/*
 * InitialValueObservable delivers getQuery() first, and subscribeListener then installs a Listener
 * that forwards each text change until it is disposed. A SearchView holds one query text listener,
 * so subscribing replaces any other, and disposing sets it back to null.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/** Emits the query text of an appcompat SearchView, starting with the current one. */
public final class QueryTextChangesObservable extends InitialValueObservable<CharSequence> {
  private final SearchView view;

  public QueryTextChangesObservable(SearchView view) {
    this.view = view;
  }

  /**
   * Off the main thread, checkMainThread reports an error to the observer and returns false, so
   * nothing is installed. onSubscribe runs before the listener is set, so the observer can dispose
   * before any event arrives.
   */
  @Override
  public void subscribeListener(Observer<? super CharSequence> observer) {
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    Listener listener = new Listener(view, observer);
    observer.onSubscribe(listener);
    view.setOnQueryTextListener(listener);
  }

  @Override
  public CharSequence getInitialValue() {
    return view.getQuery();
  }

  static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
    private final SearchView view;
    private final Observer<? super CharSequence> observer;

    Listener(SearchView view, Observer<? super CharSequence> observer) {
      this.view = view;
      this.observer = observer;
    }

    /**
     * Returning true tells the SearchView the change was handled. After disposal, false hands the
     * change back to the view.
     */
    @Override public boolean onQueryTextChange(String s) {
      if (!isDisposed()) {
        observer.onNext(s);
        return true;
      }
      return false;
    }

    /**
     * Submits are not emitted here, and false leaves the SearchView to run its default submit
     * action.
     */
    @Override public boolean onQueryTextSubmit(String query) {
      return false;
    }

    /**
     * MainThreadDisposable runs this on the main thread, where it clears the view's query text
     * listener.
     */
    @Override public void onDispose() {
      view.setOnQueryTextListener(null);
    }
  }
}
