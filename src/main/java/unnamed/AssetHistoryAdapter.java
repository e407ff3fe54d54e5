package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.CustomMoneyHistoyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per money movement of an asset account: when, what, how much and the balance after.
 */
public class AssetHistoryAdapter extends BaseQuickAdapter<CustomMoneyHistoyBean.DataBean, BaseViewHolder> {
    public Context context;
    /** The account kind, as AssetActivity's status: 0 deposit voucher, 1 trade payment, else a company's. */
    public int status;

    public AssetHistoryAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void convert(BaseViewHolder helper, CustomMoneyHistoyBean.DataBean item) {
        // Operation 1 puts money in; every other operation takes it out or holds it.
        String sign = item.getOperation() == 1 ? "+" : "-";
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_type, item.getRemark())
                .setText(R.id.tv_money, sign + item.getMoney())
                .setText(R.id.tv_balance, (status == 0 ? "定金券余额:" : "余额:") + item.getBalance());
    }
}
