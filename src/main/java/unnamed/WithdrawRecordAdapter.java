/*
 * Binds withdrawal or refund records to list rows. convert fills in the application time, amount,
 * completion time and reason. It then shows a refund-origin line only when refundMode is nonzero,
 * and finally a state label from the record's numeric state. refundMode is read at bind time, so
 * setRefundMode affects only rows bound afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.PamentWithdralBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawRecordAdapter extends BaseQuickAdapter<PamentWithdralBean.DataBean, BaseViewHolder> {

    public Context context;

    public WithdrawRecordAdapter( Context context,@LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }
      /**
       * Zero hides the refund line, and any other value shows it.
       */
      public int refundMode= 0;
    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, final PamentWithdralBean.DataBean item) {
        // An empty or null completion time leaves the completion label with nothing after it.
        String endTime="";
        if (!TextUtils.isEmpty(item.getApplyCompleteTime())){
            endTime=item.getApplyCompleteTime();
        }
        // String concatenation turns a null getter result into the text null.
        helper.setText(R.id.tv_start_time, "申请时间:" + item.getApprovalTime())
                .setText(R.id.tv_moneys, "申请金额:" +item.getAmount())
                .setText(R.id.tv_end_time, "提现完成时间:" +endTime)
                .setText(R.id.tv_reason, "申请原因:" + item.getReason());
        // setGone(id, false) makes the view visible here. So refund rows show tv_refund and every
        // other mode hides it.
        if (refundMode!=0){
            helper.setGone(R.id.tv_refund, false);
            // Cleared first because row views are reused. Without this, a record whose refundType
            // is empty or unlisted would show a previous row's text.
            helper.setText(R.id.tv_refund, "");
            if (!TextUtils.isEmpty(item.getRefundType())){
                // refundType is parsed as a double and truncated, so "1.0" takes case 1. A
                // non-numeric string throws NumberFormatException. Any unlisted value leaves
                // tv_refund empty.
                switch (Double.valueOf(item.getRefundType()).intValue()){
                    case 0:
                        helper.setText(R.id.tv_refund, "退款发起方式:客户主动发起退款");
                        break;
                    case 1:
                        helper.setText(R.id.tv_refund, "退款发起方式:系统强制发起退款");
                        break;
                    case 2:
                        helper.setText(R.id.tv_refund, "退款发起方式:系统强制发起扣款");
                        break;
                }
            }
        }else {
            helper.setGone(R.id.tv_refund, true);
        }

        // Codes 0 and 1 share one label, and any code not listed falls to the default unknown
        // label.
        switch (item.getState()) {
            case 4:
                helper.setText(R.id.tv_state, "当前状态:提现完成");
                break;
            case 3:
                helper.setText(R.id.tv_state, "当前状态:提现中");
                break;
            case 2:
                helper.setText(R.id.tv_state, "当前状态:已审批");
                break;
            case 9:
                helper.setText(R.id.tv_state, "当前状态:已打回");
                break;
            case 1:
                helper.setText(R.id.tv_state, "当前状态:审批中");
                break;
            case 0:
                helper.setText(R.id.tv_state, "当前状态:审批中");
                break;
            default:
                helper.setText(R.id.tv_state, "当前状态:未知");
        }

    }

    @Override
    public PamentWithdralBean.DataBean getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Takes effect on the next bind of each row. Rows already bound keep their old refund line
     * until they are rebound.
     */
    public void setRefundMode(int refundMode) {
        this.refundMode = refundMode;
    }
}
