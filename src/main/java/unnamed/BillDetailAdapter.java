/*
 * Binds one bill entry to a list row: title, update time and amount go straight into text views,
 * and a status label is picked from the entry type and its settle status. Income and withdrawal
 * rows get a status text, with pending ones drawn in red, and every other type hides the label.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mine.bean.BillDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BillDetailAdapter extends BaseQuickAdapter<BillDetailBean.DataBean.ListBean, BaseViewHolder> {
    public BillDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, BillDetailBean.DataBean.ListBean item) {
        // Rows are recycled, so the status view is shown again here and only hidden in the last
        // branch.
        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_time,item.getUpdateTime())
                .setText(R.id.tv_money,item.getNumber())
                .setGone(R.id.tv_status,false);
        TextView status = helper.getView(R.id.tv_status);
        // The first bind stores the view's original text colors as a tag keyed by its own id, and
        // each bind restores them, so a red color set for an earlier item does not stay on a
        // reused row.
        if (status.getTag(R.id.tv_status) == null) status.setTag(R.id.tv_status, status.getTextColors());
        status.setTextColor((ColorStateList) status.getTag(R.id.tv_status));
        String type = item.getType();
        if ("merchant_income".equals(type)) {//收入
            // Income settle status 0 is pending settlement and drawn red, 1 is settled, and any
            // other value is labelled invalid.
            switch (item.getSettleStatus()) {
                case 0:
                    helper.setText(R.id.tv_status,"待结算")
                            .setTextColor(R.id.tv_status,getContext().getColor(R.color.colorFF5050));
                    break;
                case 1:
                    helper.setText(R.id.tv_status,"已结算");
                    break;
                default:
                    helper.setText(R.id.tv_status,"无效");
                    break;
            }
        } else if ("extract".equals(type)){//支出
            // Settle status -1 is rejected, 0 is in progress and shown in red, and 1 is approved.
            // Any other value clears the status text.
            switch (item.getSettleStatus()) {
                case -1:
                    helper.setText(R.id.tv_status,"已驳回");
                    break;
                case 0:
                    helper.setText(R.id.tv_status,"提现中")
                            .setTextColor(R.id.tv_status,getContext().getColor(R.color.colorFF5050));
                    break;
                case 1:
                    helper.setText(R.id.tv_status,"已通过");
                    break;
                default:
                    helper.setText(R.id.tv_status,"");
                    break;
            }
        } else {
            helper.setGone(R.id.tv_status,true);
        }
    }
}
