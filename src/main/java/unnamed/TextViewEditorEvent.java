package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public abstract class TextViewEditorEvent {
    @CheckResult
    @NonNull2
    public static TextViewEditorEvent create(@NonNull2 TextView view, int actionId, @Nullable KeyEvent keyEvent) {
        // Always builds a TextViewEditorEventImpl. The key event may be null, as the annotation
        // allows.
        return new TextViewEditorEventImpl(view, actionId, keyEvent);
    }

    @NonNull2
    public abstract TextView getView();

    public abstract int getActionId();

    @Nullable
    public abstract KeyEvent getKeyEvent();
}
