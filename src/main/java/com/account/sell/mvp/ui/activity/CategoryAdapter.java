/*
 * Supplies the category tab bar of BuyGameActivity: one colour-changing title for each entry of
 * the GameCategoryBean, with a rounded red line under the selected one. Each title gets its own
 * CategoryClickListener holding its index, and that listener reads activity, categoryBean and
 * indicatorView through this adapter's public fields.
 */
package com.account.sell.mvp.ui.activity;

import android.content.Context;
import android.view.View;

import com.account.sell.R;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.account.sell.sellaccount.bean.GameCategoryBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.DensityUtils;

public class CategoryAdapter extends CommonNavigatorAdapter {
    public final BuyGameActivity activity;
    public final GameCategoryBean categoryBean;
    /**
     * The extra view that onCategoryTabsLoaded adds to the indicator; a tab click hides it.
     */
    public final View indicatorView;
    public CategoryAdapter(BuyGameActivity activity,GameCategoryBean categoryBean,View indicatorView) {
        super();
        this.activity=activity;
        this.categoryBean=categoryBean;
        this.indicatorView=indicatorView;
    }

    @Override
    public int getCount() {
        // A null data list gives zero tabs.
        return categoryBean.getData() == null ? 0 : categoryBean.getData().size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        NewColorTransitionPagerTitleView commonPagerTitleView = new NewColorTransitionPagerTitleView(context);
        commonPagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        commonPagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        commonPagerTitleView.setText(categoryBean.getData().get(index).getName());
        // Each title gets a new listener bound to its own index.
        commonPagerTitleView.setOnClickListener(new CategoryClickListener(this,index));
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line has rounded ends of 10 dp radius, is 2 dp high and sits 4 dp above the bottom.
        indicator.setMode(1);
        indicator.setRoundRadius(DensityUtils.dp2px(activity,10));
        indicator.setTop(DensityUtils.dp2px(activity,4));
        indicator.setYOffset(DensityUtils.dp2px(activity,4));
        indicator.setLineHeight(DensityUtils.dp2px(activity,2));
        indicator.setColors(context.getColor(R.color.colorFF5050));
        return indicator;
    }
}
