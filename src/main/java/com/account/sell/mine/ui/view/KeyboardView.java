/*
 * Builds a four-by-four number pad in code: the constructor makes one row of TextViews per KEYS
 * row, and each tap goes through onKey, which turns the key's label into one listener callback.
 * Only the close key acts on the pad itself, by hiding it. show, hide and isShowing just set or
 * read the visibility, and any typed text is left to the listener.
 */
package com.account.sell.mine.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad for typing amounts: digits, a dot, delete, clear, cancel, close and confirm. Each
 * key is reported to the listener; the pad itself changes no text.
 */
public class KeyboardView extends LinearLayout {
    /** The keys row by row; a digit key reports its number, the others their own callback. */
    public static final String[][] KEYS = {
            {"1", "2", "3", "删除"},
            {"4", "5", "6", "清空"},
            {"7", "8", "9", "取消"},
            {".", "0", "收起", "确定"}};

    public OnKeyboardClickListener listener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F6F7"));
        // Rows are horizontal lines stacked vertically. onKey matches keys by their label text, so
        // a label renamed in KEYS must also be renamed in its switch case.
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView button = new TextView(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(20);
                button.setTextColor(Color.parseColor("#333333"));
                button.setBackgroundColor(Color.WHITE);
                button.setOnClickListener(v -> onKey(v, key));
                // A width of 0 with weight 1 splits each row evenly among its keys; the height is
                // 52 dp turned into pixels, e.g. 156 px at density 3.
                LayoutParams params = new LayoutParams(0, (int) (52 * getResources().getDisplayMetrics().density), 1);
                // The 1 px margins let the grey background show between the white keys as grid
                // lines.
                params.setMargins(1, 1, 1, 1);
                line.addView(button, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(View view, String key) {
        // With no listener every key is ignored, including close, which then does not hide the
        // pad.
        if (listener == null) {
            return;
        }
        switch (key) {
            case "删除":
                listener.onDeleteClick();
                break;
            case "清空":
                listener.onClearClick();
                break;
            case "取消":
                listener.onCancelClick();
                break;
            case ".":
                listener.onDotClick();
                break;
            case "收起":
                hide();
                listener.onCloseClick();
                break;
            case "确定":
                listener.onConfirmClick();
                break;
            // Only the ten digit labels reach this branch, since every other label has its own
            // case, so parseInt always gets a single digit.
            default:
                listener.onNumberClick(view, Integer.parseInt(key));
                break;
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Told which key was pressed.
     */
    public interface OnKeyboardClickListener {
        void onNumberClick(View view, int number);

        void onDeleteClick();

        void onDotClick();

        void onClearClick();

        void onCancelClick();

        void onCloseClick();

        void onConfirmClick();
    }
}
