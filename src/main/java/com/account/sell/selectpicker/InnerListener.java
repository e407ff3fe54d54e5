package com.account.sell.selectpicker;

import com.account.sell.sellaccount.bean.GameCategoryBean;

/**
 * Callback the grid cells use on a tap, receiving the cell's position and item.
 */
public interface InnerListener {

    void dismiss(int position, GameCategoryBean.DataBean data);

    void locate();

}
