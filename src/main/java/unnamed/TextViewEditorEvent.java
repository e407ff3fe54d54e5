/*
 * Value type for an editor action on a TextView: the view, the action id, and a key event that may
 * be null. create returns the concrete implementation.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TextViewEditorEvent {
    @CheckResult
    @NonNull
    public static TextViewEditorEvent create(@NonNull TextView view, int actionId, @Nullable KeyEvent keyEvent) {
        return new TextViewEditorEventImpl(view, actionId, keyEvent);
    }

    @NonNull
    public abstract TextView getView();

    public abstract int getActionId();

    @Nullable
    public abstract KeyEvent getKeyEvent();
}
