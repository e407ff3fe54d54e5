/*
 * Turns a TextView's edits into a stream of after-text-change events. getInitialValue supplies the
 * current text as the first event. subscribeListener attaches a TextChangeListener, which forwards
 * each afterTextChanged call to the observer. Disposing that listener detaches it from the view,
 * and each subscription creates its own listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class TextChangeObservable extends InitialValueObservable<TextViewAfterTextChangeEvent> {

    public final TextView view;

    public TextChangeObservable(TextView view) {
        this.view = view;
    }

    @Override
    public void subscribeListener(Observer<? super TextViewAfterTextChangeEvent> observer) {
        final TextChangeListener listener = new TextChangeListener(view, observer);
        // The observer gets the disposable before the watcher is attached, so it can dispose
        // before any event arrives.
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    @Override
    public TextViewAfterTextChangeEvent getInitialValue() {
        // For a TextView whose text is not editable, getEditableText returns null, so the event
        // carries a null Editable.
        return TextViewAfterTextChangeEvent.create(view, view.getEditableText());
    }

    public static final class TextChangeListener extends MainThreadDisposable
            implements TextWatcher {

        public final TextView view;
        public final Observer<? super TextViewAfterTextChangeEvent> observer;

        public TextChangeListener(TextView view, Observer<? super TextViewAfterTextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only after-change events are emitted; the other two TextWatcher callbacks stay
            // empty.
            observer.onNext(TextViewAfterTextChangeEvent.create(view, s));
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs this on the main thread.
            view.removeTextChangedListener(this);
        }
    }
}
