/*
 * Binds each TransferCardBean.DataBean to the row layout given at construction, writing the
 * account name, bank name and account number into three text views, each after a fixed label
 * prefix.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.TransferCardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per company account that money can be transferred to: its name, bank and number.
 */
public class TransferListAdapter extends BaseQuickAdapter<TransferCardBean.DataBean, BaseViewHolder> {
    public Context context;

    public TransferListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TransferCardBean.DataBean item) {
        // Each label is joined directly to its value, so a null getter result shows as the text
        // "null" after its label.
        helper.setText(R.id.tv_name, "户名：" + item.getAccountName())
                .setText(R.id.tv_rank, "开户行：" + item.getBankName())
                .setText(R.id.tv_card, "账号：" + item.getAccount());
    }
}
