/*
 * A vertical letter index that splits its height into equal slots for the 27 entries of LETTERS (A
 * to Z, then "#"), with the first entry at the top. dispatchTouchEvent turns each touch's y
 * position into a slot index. When that index changes, it stores the index in selectedIndex, shows
 * the letter in the optional letterHint TextView, notifies the optional listener and redraws.
 * onDraw centres each letter in its slot and puts a circle behind the letter at selectedIndex. On
 * release or cancel, selectedIndex goes back to -1 and the hint is hidden.
 */
package com.telvalia.filtertab.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.account.sell.R;

public class SideBar extends View {
    /**
     * Both the touch-to-slot mapping and the drawing loop size themselves from this array's
     * length, so changing its entries changes the slot height and the hit areas together.
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#" };
    public Paint textPaint = new Paint();
    public Paint circlePaint = new Paint();

    public TextView letterHint;
    public OnTouchingLetterChangedListener listener;
    /**
     * -1 means nothing is highlighted, because onDraw's loop index never equals -1.
     */
    public int selectedIndex = -1;

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Redraws only on a real change and never notifies the listener or updates the hint.
     * Touch-driven changes go through dispatchTouchEvent instead.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex;
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();//触摸事件类型
        final float y = event.getY();//当前y坐标
        final int oldSelectedindex = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Scales y to a slot by its fraction of the height. For example, with a height of 540 and
        // y = 100, 100 / 540 * 27 = 5.0, which is slot 5, "F". The cast truncates toward zero, so
        // y = -5 still gives slot 0, while y = -20 gives -1 and is rejected by the range check
        // below.
        final int currentIndex = (int) (y / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the selection on UP or CANCEL means the next DOWN always counts as a
                // change, even on the same letter.
                selectedIndex = -1;
                if (letterHint != null) {
                    letterHint.setVisibility(INVISIBLE);
                }
                invalidate();
                break;
            // Every action except ACTION_UP and ACTION_CANCEL, including DOWN and MOVE, ends up here. The listener
            // and hint fire only when the slot changes, so moving within one letter sends nothing.
            default:
                 if (oldSelectedindex != currentIndex)
                    if (currentIndex >= 0 && currentIndex < LETTERS.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(LETTERS[currentIndex]);
                        }
                        if (letterHint != null) {
                            letterHint.setText(LETTERS[currentIndex]);
                            letterHint.setVisibility(VISIBLE);
                        }
                        selectedIndex = currentIndex;
                        invalidate();
                    }
                break;
        }
        // Handles every event here without calling super, so this view keeps receiving the whole
        // gesture, and onTouchEvent and any OnTouchListener are never reached.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division leaves the remainder unused at the bottom. A height of 550 gives slots
        // of 20 px, and the last 10 px are drawn on by no letter, although a touch there still
        // maps to slot 27 and is ignored.
        int letterHeight = height / LETTERS.length;

        for (int index = 0; index < LETTERS.length; index++) {
            // The paints are set up again on every pass because textPaint.reset() at the end of
            // each pass clears them.
            circlePaint.setAntiAlias(true);
            circlePaint.setColor(Color.parseColor("#1dcdef"));
            textPaint.setColor(Color.rgb(33, 65, 98));
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(25);
            int centerX = width / 2; //获取当前x位置的中点
            // This is the text baseline at the bottom edge of the slot. With slots of 20, index 0
            // draws at y = 20 and index 3 at y = 80.
            float centerY = letterHeight * index + letterHeight;//获取当前字母绘制的y位置
            float letterSpaceX = centerX - textPaint.measureText(LETTERS[index]) / 2;//获取绘制起点的x位置
            if (index == selectedIndex) {
                // The circle centre sits four fifths of the way down the slot and has a fixed 20
                // px radius whatever the slot size. With slots of 20, index 2 gives a centre at 16
                // + 40 = 56.
                canvas.drawCircle(centerX, letterHeight * 4 / 5 + letterHeight * index, 20, circlePaint);
                textPaint.setColor(getResources().getColor(R.color.tv_blues));
                textPaint.setFakeBoldText(true);
            }
            canvas.drawText(LETTERS[index], letterSpaceX, centerY, textPaint);
            // Clears the highlight colour and fake bold so they don't carry over to the next
            // letter.
            textPaint.reset();
        }

    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView letterHint) {
        this.letterHint = letterHint;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
