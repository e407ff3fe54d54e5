package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.auction.bean.MyAuctionListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One auction that the account took part in per row: the product, start price and quantity, the
 * time it ran, and whether it is still running or how it ended for the account.
 */
public class MyAuctionAdapter extends BaseQuickAdapter<MyAuctionListBean.DataBean.DataBeanX, BaseViewHolder> {
    public Context context;
    public OnItemActionListener listener;

    public MyAuctionAdapter(Context context, @LayoutRes int layout) {
        super(layout);
        this.context = context;
    }

    /**
     * F_Status 3 is an ended auction: F_AuctionResult 1 says the account won, any other value
     * that it did not. Other states show as running.
     */
    @Override
    public void convert(BaseViewHolder helper, final MyAuctionListBean.DataBean.DataBeanX item) {
        String state = item.getF_Status() != 3 ? "进行中" : item.getF_AuctionResult() == 1 ? "已中标" : "未中标";
        helper.setText(R.id.tv_name, item.getF_ProductName())
                .setText(R.id.tv_state, state)
                .setText(R.id.tv_price, "¥" + item.getF_StartPrice() + "/T")
                .setText(R.id.tv_attribute, "竞拍量：" + item.getF_AutionNum() + "T")
                .setText(R.id.tv_time, item.getF_AutionStartTime() + "-" + item.getF_AutionEndTime())
                .setGone(R.id.tv_trade_center, false)
                .setText(R.id.tv_trade_center, "查看");
        if (item.getF_ProductImgUrl() != null) {
            Glide.with(context).load(item.getF_ProductImgUrl()).into((ImageView) helper.getView(R.id.iv_head));
        }
        helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
        helper.getView(R.id.tv_trade_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActionClick(item);
            }
        });
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Told which row, or which row's button, was tapped.
     */
    public interface OnItemActionListener {
        void onItemClick(MyAuctionListBean.DataBean.DataBeanX item);

        void onActionClick(MyAuctionListBean.DataBean.DataBeanX item);
    }
}
