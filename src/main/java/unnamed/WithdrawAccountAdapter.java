package unnamed;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.ReceAccountListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per receiving account: its kind, holder and number. In choose mode a row is picked by a
 * tap and marked; otherwise each row offers edit and delete, and a tap opens it.
 */
public class WithdrawAccountAdapter extends BaseQuickAdapter<ReceAccountListBean.DataBean, BaseViewHolder> {
    /** Whether rows are picked (withdrawal) rather than edited (account list). */
    public boolean chooseMode;
    public int selectedPosition = 0;
    public AccountItemClickListener listener;

    public WithdrawAccountAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, false);
    }

    public WithdrawAccountAdapter(@LayoutRes int layoutResId, boolean chooseMode) {
        super(layoutResId);
        this.chooseMode = chooseMode;
    }

    @Override
    public void convert(BaseViewHolder helper, ReceAccountListBean.DataBean item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_type, "alipy".equals(item.getAccountType()) ? "支付宝" : item.getAccountType())
                .setText(R.id.tv_name, item.getRealName())
                .setText(R.id.tv_account, item.getAccountNo())
                .setGone(R.id.tv_edit, chooseMode)
                .setGone(R.id.tv_delete, chooseMode)
                .setGone(R.id.iv_select, !chooseMode)
                .setImageResource(R.id.iv_select, position == selectedPosition ? R.mipmap.iv_check : R.mipmap.iv_uncheck);
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditClick(item);
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(item);
            }
        });
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetailClick(item, helper.getAdapterPosition());
            }
        });
    }

    /**
     * Marks the row at position as the chosen one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnAccountClickListener(AccountItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Told of a row's edit or delete button, or of a tap on the row with its position.
     */
    public interface AccountItemClickListener {
        void onEditClick(ReceAccountListBean.DataBean item);

        void onDeleteClick(ReceAccountListBean.DataBean item);

        void onDetailClick(ReceAccountListBean.DataBean item, int position);
    }
}
