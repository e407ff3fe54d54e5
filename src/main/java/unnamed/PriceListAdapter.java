/*
 * BaseQuickAdapter over auction bids whose row layout the caller picks. convert writes each bid's
 * price, quantity and creation time into the row's views.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.auction.bean.AuctionPriceListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One bid of an auction per row: its price, quantity and time.
 */
public class PriceListAdapter extends BaseQuickAdapter<AuctionPriceListBean.DataBean, BaseViewHolder> {
    public Context context;

    public PriceListAdapter(Context context, @LayoutRes int layout) {
        super(layout);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AuctionPriceListBean.DataBean item) {
        // The price gets "¥" before and "/T" after, and the quantity gets "吨", so a bid of 300 for
        // 2 shows "¥300/T" and "2吨".
        helper.setText(R.id.tv_price, "¥" + item.getAutionPrice() + "/T")
                .setText(R.id.tv_num, item.getAutionQuantity() + "吨")
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
