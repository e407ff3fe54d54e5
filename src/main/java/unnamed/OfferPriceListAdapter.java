package unnamed;

import androidx.annotation.NonNull;

import com.account.sell.R;
import com.account.sell.mine.bean.OfferHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The offers made on a recycled account: merchant, price and time. For the account's owner
 * (offerType 1) each offer is marked as one to chat about.
 */
public class OfferPriceListAdapter extends BaseQuickAdapter<OfferHistoryBean.DataBean, BaseViewHolder> {
    public final int offerType;

    public OfferPriceListAdapter(int layoutResId, int offerType) {
        super(layoutResId);
        this.offerType = offerType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OfferHistoryBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getMerchantName());
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setGone(R.id.tv_chat, offerType != 1);
    }
}
