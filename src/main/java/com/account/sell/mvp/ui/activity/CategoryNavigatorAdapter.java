package com.account.sell.mvp.ui.activity;

import android.content.Context;
import android.view.View;

import com.account.sell.R;
import com.account.sell.mine.bean.GameDistinctBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.DisplayUtil;
import unnamed.IndicatorView;
import unnamed.NavigatorAdapter;
import unnamed.TitleView;

/**
 * Builds the category tabs from the category result. The shared view is the one added to the
 * indicator and hidden on a tap.
 */
public class CategoryNavigatorAdapter extends NavigatorAdapter {
    public final GameDistinctBean bean;
    public final View view;
    public final MyGoodsListActivity activity;

    public CategoryNavigatorAdapter(MyGoodsListActivity activity, GameDistinctBean bean, View view) {
        this.activity = activity;
        this.bean = bean;
        this.view = view;
    }

    @Override
    public int getCount() {
        // No tabs when the result has no list.
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public TitleView getTitleView(Context context, final int position) {
        CategoryTitleView simplePagerTitleView = new CategoryTitleView(this, context);
        simplePagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        simplePagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        simplePagerTitleView.setText(bean.getData().get(position).getGameName());
        simplePagerTitleView.setOnClickListener(new CategoryClickListener(this, position));
        return simplePagerTitleView;
    }

    @Override
    public IndicatorView getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // Sizes are given in dp and converted for the activity's display: 10 dp radius, 4 dp top
        // and offset, 2 dp line height.
        indicator.setRoundRadius(DisplayUtil.dpToPx(activity, 10));
        indicator.setTop(DisplayUtil.dpToPx(activity, 4));
        indicator.setYOffset(DisplayUtil.dpToPx(activity, 4));
        indicator.setLineHeight(DisplayUtil.dpToPx(activity, 2));
        indicator.setColors(context.getColor(R.color.colorFF5050));
        return indicator;
    }

}
