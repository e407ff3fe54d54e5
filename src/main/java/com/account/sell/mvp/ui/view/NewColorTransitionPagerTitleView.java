/*
 * A tab title for the indicator library. It sets its text colour from two stored colours:
 * onSelected and onDeselected set plain colours when the pager is at rest, and onLeave and onEnter
 * blend between them by the scroll fraction. The colours are applied only at the next callback,
 * not when they are set.
 */
package com.account.sell.mvp.ui.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title that shows the selected colour when selected, the normal colour otherwise, and
 * blends between them while the selection moves.
 */
public class NewColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    public int normalColor;
    public int selectedColor;
    public final ArgbEvaluator evaluator = new ArgbEvaluator();

    public NewColorTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // 10dp of side padding, converted by the screen density.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // At leavePercent 0 this gives selectedColor and at 1 it gives normalColor; 0.5 gives the
        // colour halfway between them.
        setTextColor((Integer) evaluator.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The reverse blend of onLeave: at enterPercent 0 the colour is normalColor, and at 1 it
        // is selectedColor.
        setTextColor((Integer) evaluator.evaluate(enterPercent, normalColor, selectedColor));
    }
}
