/*
 * Binds each bank-card entry (RanksListBean.DataBean) into one list row of a BaseQuickAdapter.
 * Each row shows the card number, bank name and province/city location, plus a marker for whether
 * the card is the default. Clicks on a row's delete and set-default views go to the single
 * OnCardActionListener that the host registers through setOnCardActionListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.RanksListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AccountCardAdapter extends BaseQuickAdapter<RanksListBean.DataBean, BaseViewHolder> {
    public Context context;
    public OnCardActionListener listener;
    public AccountCardAdapter(Context mcontext, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = mcontext;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, final RanksListBean.DataBean item) {
        // The holder is kept out of RecyclerView's recycle pool, so each bound row keeps its own
        // views and listeners.
        helper.setIsRecyclable(false);
         helper.setText(R.id.tv_card, "卡号："+item.getAccount())
            .setText(R.id.tv_rank, item.getAccountBankName())
            .setText(R.id.tv_adress,"开户地："+item.getProvinceName()+"  "+item.getCityName());
        // Exactly one of the two views is shown: tv_select for the default card, tv_set_select for
        // every other card. The set-default action is therefore offered only on non-default cards.
        if(item.isIsDefault()){
            helper.setVisible(R.id.tv_select,true);
            helper.setVisible(R.id.tv_set_select,false);
        }else{
            helper.setVisible(R.id.tv_select,false);
            helper.setVisible(R.id.tv_set_select,true);
        }
        // The listener field is read when the click happens, not when the row is bound, so a
        // listener must be set before the user taps.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(item);
            }
        });
        helper.getView(R.id.tv_set_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSetDefault(item);
            }
        });
    }

    @Override
    public RanksListBean.DataBean getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Each callback receives the DataBean that the clicked row was bound with, as captured by the
     * click handler in convert.
     */
    public interface OnCardActionListener{
         void onSetDefault(RanksListBean.DataBean item);
         void onDelete(RanksListBean.DataBean item);
    }

    public void setOnCardActionListener(OnCardActionListener listener){
        this.listener = listener;
    }
}
