/*
 * Holds the text view, action id and key event of one editor action as an unchanging value, which
 * the getters read back.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The value class behind {@link TextViewEditorEvent#create}.
 */
final class TextViewEditorEventImpl extends TextViewEditorEvent {
    private final TextView view;
    private final int actionId;
    private final KeyEvent keyEvent;

    TextViewEditorEventImpl(TextView view, int actionId, KeyEvent keyEvent) {
        // Only the view is checked: a null view fails at construction with NullPointerException,
        // while the key event may be null, as the @Nullable on getKeyEvent states.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.actionId = actionId;
        this.keyEvent = keyEvent;
    }

    @NonNull
    @Override
    public TextView getView() {
        return view;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Nullable
    @Override
    public KeyEvent getKeyEvent() {
        return keyEvent;
    }
}
