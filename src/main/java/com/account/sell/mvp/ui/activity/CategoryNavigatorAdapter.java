/*
 * Supplies the category tab strip for the goods list screen, with one tab per entry in the
 * category bean's data list, labelled with that entry's game name, and one line indicator under
 * the current tab. Each tab is a CategoryTitleView that moves between the gray_B4BEC8 normal
 * colour and the colorFF5050 selected colour. A click on a tab goes to a CategoryClickListener
 * built with this adapter and that tab's position.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;
import android.view.View;

import com.account.sell.R;
import com.account.sell.mine.bean.GameDistinctBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.DensityUtils;

public class CategoryNavigatorAdapter extends CommonNavigatorAdapter {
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
        // A null data list gives zero tabs. getTitleView reads the list by index, so it relies on
        // the navigator asking only for positions below this count.
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CategoryTitleView simplePagerTitleView = new CategoryTitleView(this, context);
        simplePagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        simplePagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        simplePagerTitleView.setText(bean.getData().get(position).getGameName());
        simplePagerTitleView.setOnClickListener(new CategoryClickListener(this, position));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Wrap-content mode makes the line as wide as the title text. The radius, top, y offset
        // and line height are dp values converted through DensityUtils against the activity.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setRoundRadius(DensityUtils.dp2px(activity, 10));
        indicator.setTop(DensityUtils.dp2px(activity, 4));
        indicator.setYOffset(DensityUtils.dp2px(activity, 4));
        indicator.setLineHeight(DensityUtils.dp2px(activity, 2));
        indicator.setColors(context.getColor(R.color.colorFF5050));
        return indicator;
    }

}
