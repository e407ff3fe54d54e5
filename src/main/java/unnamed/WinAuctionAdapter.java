package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.auction.bean.WinAuctionListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One won lot of an auction per row: the price it was won at, its quantity, and a button to pay
 * for it while it has no order yet.
 */
public class WinAuctionAdapter extends BaseQuickAdapter<WinAuctionListBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnPayClickListener listener;

    public WinAuctionAdapter(Context context, @LayoutRes int layout) {
        super(layout);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final WinAuctionListBean.DataBean item) {
        helper.setText(R.id.tv_price, "中标价：¥" + item.getSuccessPrice() + "/T")
                .setText(R.id.tv_num, "中标量：" + item.getAutionQuantity() + "吨")
                .setGone(R.id.tv_pay, item.getOrderId() != null);
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayClick(item);
            }
        });
    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Told which won lot is to be paid for.
     */
    public interface OnPayClickListener {
        void onPayClick(WinAuctionListBean.DataBean item);
    }
}
