/*
 * Stand-in for WheelPicker's WheelView (com.github.zyyoona7:wheelview), which the registry does not
 * serve; only the members that the app calls are here. It shows its items in a column, the selected
 * one in the middle; dragging or flinging turns the column, which stops on an item and reports it.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int maxFlingVelocity;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    /** How far the column is turned, in pixels; item i is in the middle at i * itemHeight. */
    private int offset;
    private float lastY;
    private float textSize;
    private float selectedTextSize;
    private float lineSpacing;
    private boolean autoFitTextSize;
    private int normalItemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private boolean showDivider;
    private int dividerColor = Color.BLACK;
    private float dividerHeight;
    private boolean drawSelectedRect;
    private boolean curved = true;
    private float refractRatio = 1.0f;
    private String integerFormat;
    private OnItemSelectedListener<T> onItemSelectedListener;

    /**
     * Hears the item the column stops on.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        textSize = px(15, TypedValue.COMPLEX_UNIT_SP);
        selectedTextSize = textSize;
        lineSpacing = px(2, TypedValue.COMPLEX_UNIT_DIP);
        dividerHeight = px(1, TypedValue.COMPLEX_UNIT_DIP);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        scroller.forceFinished(true);
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        offset = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    /** The item in the middle, or null when there are no items. */
    public T getSelectedItemData() {
        return selectedPosition >= 0 && selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    /** Turns the column to the item at position, without telling the listener. */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = selectedPosition * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** The size of the items' text; isSp says the size is in sp, else in pixels. */
    public void setTextSize(float textSize, boolean isSp) {
        this.textSize = isSp ? px(textSize, TypedValue.COMPLEX_UNIT_SP) : textSize;
        afterSizeChange();
    }

    /** The size of the middle item's text; isSp says the size is in sp, else in pixels. */
    public void setSelectedTextSize(float selectedTextSize, boolean isSp) {
        this.selectedTextSize = isSp ? px(selectedTextSize, TypedValue.COMPLEX_UNIT_SP) : selectedTextSize;
        afterSizeChange();
    }

    /** The gap between items; isDp says the gap is in dp, else in pixels. */
    public void setLineSpacing(float lineSpacing, boolean isDp) {
        this.lineSpacing = isDp ? px(lineSpacing, TypedValue.COMPLEX_UNIT_DIP) : lineSpacing;
        afterSizeChange();
    }

    private void afterSizeChange() {
        offset = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    /** Whether a text too wide for the view is drawn smaller to fit. */
    public void setAutoFitTextSize(boolean autoFitTextSize) {
        this.autoFitTextSize = autoFitTextSize;
        invalidate();
    }

    public void setNormalItemTextColor(int normalItemTextColor) {
        this.normalItemTextColor = normalItemTextColor;
        invalidate();
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        this.selectedItemTextColor = selectedItemTextColor;
        invalidate();
    }

    /** Whether lines are drawn above and below the middle item. */
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** The thickness of the divider lines; isDp says it is in dp, else in pixels. */
    public void setDividerHeight(float dividerHeight, boolean isDp) {
        this.dividerHeight = isDp ? px(dividerHeight, TypedValue.COMPLEX_UNIT_DIP) : dividerHeight;
        invalidate();
    }

    /** Whether the middle item's band is shaded. */
    public void setDrawSelectedRect(boolean drawSelectedRect) {
        this.drawSelectedRect = drawSelectedRect;
        invalidate();
    }

    /** Whether items away from the middle are drawn smaller and fainter, as on a drum. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    /** On a curved wheel, the size of the other items relative to the middle one. */
    public void setRefractRatio(float refractRatio) {
        this.refractRatio = refractRatio;
        invalidate();
    }

    /** A format such as "%d年" for Integer items. */
    public void setIntegerNeedFormat(String integerFormat) {
        this.integerFormat = integerFormat;
        invalidate();
    }

    private int itemHeight() {
        return Math.max(1, Math.round(Math.max(textSize, selectedTextSize) + lineSpacing * 2));
    }

    private String textOf(T item) {
        if (item instanceof Integer && integerFormat != null) {
            return String.format(integerFormat, item);
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int width = Math.round(selectedTextSize * 4) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (drawSelectedRect) {
            paint.setColor(Color.argb(20, 0, 0, 0));
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            canvas.drawRect(0, centerY - itemHeight / 2f - dividerHeight, getWidth(), centerY - itemHeight / 2f, paint);
            canvas.drawRect(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f + dividerHeight, paint);
        }
        int first = Math.max(0, offset / itemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(data.size() - 1, offset / itemHeight + VISIBLE_ITEMS / 2 + 1);
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            boolean selected = distance < 0.5f;
            float size = selected ? selectedTextSize : textSize;
            int alpha = 255;
            if (curved) {
                if (!selected) {
                    size *= refractRatio;
                }
                alpha = (int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2f + 1)));
            }
            paint.setTextSize(size);
            String text = textOf(data.get(i));
            if (autoFitTextSize && available > 0) {
                float width = paint.measureText(text);
                if (width > available) {
                    paint.setTextSize(size * available / width);
                }
            }
            paint.setColor(selected ? selectedItemTextColor : normalItemTextColor);
            paint.setAlpha(alpha);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(text, centerX, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
        paint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = clampOffset(offset + Math.round(lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) -velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, offset, 0, velocity, 0, 0, 0, maxOffset());
                    int end = Math.round(scroller.getFinalY() / (float) itemHeight()) * itemHeight();
                    scroller.setFinalY(clampOffset(end));
                } else {
                    settle();
                }
                endTouch();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight());
    }

    private int clampOffset(int value) {
        return Math.max(0, Math.min(maxOffset(), value));
    }

    /** Turns to the nearest item. */
    private void settle() {
        int target = clampOffset(Math.round(offset / (float) itemHeight()) * itemHeight());
        scroller.startScroll(0, offset, 0, target - offset, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clampOffset(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) {
                stopped();
            }
        }
    }

    private void stopped() {
        int position = Math.max(0, Math.min(data.size() - 1, Math.round(offset / (float) itemHeight())));
        offset = position * itemHeight();
        if (position != selectedPosition) {
            selectedPosition = position;
            itemSelected(data.get(position), position);
        }
    }

    /** Called when the column stops on another item; tells the listener. */
    protected void itemSelected(T item, int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, item, position);
        }
    }
}
