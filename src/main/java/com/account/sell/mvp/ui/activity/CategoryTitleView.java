/*
 * Category tab title that leaves selection entirely to the parent's colour transition. On
 * deselection it sets the text size to 15 after the parent's handling, so a deselected tab always
 * ends at that size.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;

import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;

public class CategoryTitleView extends NewColorTransitionPagerTitleView {
    public CategoryTitleView(CategoryNavigatorAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    public final CategoryNavigatorAdapter adapter;

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        this.setTextSize(15);
    }
}
