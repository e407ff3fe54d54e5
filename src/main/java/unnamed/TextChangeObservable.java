package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class TextChangeObservable extends BaseObservable<TextChangeEvent> {

    public final TextView view;

    public TextChangeObservable(TextView view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer2<? super TextChangeEvent> observer) {
        final TextChangeListener listener = new TextChangeListener(view, observer);
        // onSubscribe comes before registration, so the observer holds the disposable before any
        // text event.
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    @Override
    public TextChangeEvent getInitialValue() {
        // The initial value is built from the view's current editable text.
        return TextChangeEvent.create(view, view.getEditableText());
    }

    public static final class TextChangeListener extends ListenerDisposable
            implements TextWatcher {

        public final TextView view;
        public final Observer2<? super TextChangeEvent> observer;

        public TextChangeListener(TextView view, Observer2<? super TextChangeEvent> observer) {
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
            // Fires once per change, after the text is updated, carrying the same Editable the
            // view edits.
            observer.onNext(TextChangeEvent.create(view, s));
        }

        @Override
        public void onDispose() {
            // Removes this watcher, so the view no longer holds the observer after disposal.
            view.removeTextChangedListener(this);
        }
    }
}
