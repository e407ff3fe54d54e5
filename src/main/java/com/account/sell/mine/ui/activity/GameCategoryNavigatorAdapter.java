/*
 * Feeds the game category tab strip: one colored title per entry of the category list, with a
 * rounded line under the selected one. Each title gets a CategoryClickListener that carries this
 * adapter and its index. Through the adapter the listener reaches the activity, the category list
 * and the extra indicator view held here.
 */
package com.account.sell.mine.ui.activity;

import android.content.Context;
import android.view.View;

import com.account.sell.R;
import com.account.sell.mine.bean.GameDistinctBean;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.DensityUtils;

public class GameCategoryNavigatorAdapter extends CommonNavigatorAdapter {
    public final MyShopActivity activity;
    /**
     * Category list shown as tabs; the index given to getTitleView and to CategoryClickListener is
     * a position in its data list.
     */
    public final GameDistinctBean bean;
    /**
     * Extra view that the activity adds to the strip; it is kept here only so a category click can
     * hide it.
     */
    public final View indicatorView;

    public GameCategoryNavigatorAdapter(MyShopActivity activity,
                                        GameDistinctBean gameDistinctBean, View indicatorView) {
        this.activity = activity;
        this.bean = gameDistinctBean;
        this.indicatorView = indicatorView;
    }

    @Override
    public int getCount() {
        // A response without a data list gives zero tabs instead of a null dereference.
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(1);
        // Sizes are given in dp and converted to pixels: a 2 dp line with a 10 dp corner radius
        // and a 4 dp y offset.
        linePagerIndicator.setRoundRadius(DensityUtils.dp2px(activity, 10));
        linePagerIndicator.setTop(DensityUtils.dp2px(activity, 4));
        linePagerIndicator.setYOffset(DensityUtils.dp2px(activity, 4));
        linePagerIndicator.setLineHeight(DensityUtils.dp2px(activity, 2));
        linePagerIndicator.setColors(context.getColor(R.color.colorFF5050));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        NewColorTransitionPagerTitleView colorTransitionPagerTitleView = new NewColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        colorTransitionPagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));
        // The title text is the game name at this index, and the selected color is the same as the
        // line color.
        colorTransitionPagerTitleView.setText(bean.getData().get(index).getGameName());
        colorTransitionPagerTitleView.setOnClickListener(new CategoryClickListener(this, index));
        return colorTransitionPagerTitleView;
    }
}
