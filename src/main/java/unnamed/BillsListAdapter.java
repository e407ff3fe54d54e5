/*
 * Fills one bill row per record with the order number, status, driver ID card, plate, billed and
 * net weight in tonnes, and creation time. The divider is always hidden and the button row
 * removed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.LayoutRes;

import com.account.sell.R;
import com.account.sell.mine.bean.MyBillsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单
 */
public class BillsListAdapter extends BaseQuickAdapter<MyBillsListBean.DataBean.LstBillBean, BaseViewHolder> {


    /**
     * Only written by setSearchText. Nothing in this adapter reads it or refreshes the list when
     * it changes.
     */
    public String searchText = "";
    public String title;

    public Context context;


    public List<Integer> selectedPositions = new ArrayList<>();
    public BillsListAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, MyBillsListBean.DataBean.LstBillBean item) {

        // Keeps each holder out of the recycled pool, so a row's views are not rebound to another
        // position while it is held.
        helper.setIsRecyclable(false);
        // Each field is joined to a fixed Chinese label or to the tonne suffix. A null getter
        // value therefore shows as the text "null".
        helper.setText(R.id.tv_orderno,"提货单号-"+item.getF_Id())
                .setText(R.id.tv_state, "状态:" + item.getF_ICommandText())
                .setText(R.id.tv_licenseo, "身份证号:" + item.getF_DriverCardId())
                .setText(R.id.tv_materielno, "车牌号:" + item.getF_CarId())
                .setText(R.id.tv_bill_num, item.getF_BillWeight() +  "吨")
                .setText(R.id.tv_actual_num, item.getF_NetWeight()+ "吨")
                .setText(R.id.tv_time_text, "创建时间:" + item.getF_CreateTime())
                .setVisible(R.id.view_line,false)
                .setGone(R.id.ll_btn,true);


    }

    @Override
    public MyBillsListBean.DataBean.LstBillBean getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Only stores the text. The caller must trigger a list refresh itself.
     */
    public void setSearchText(String text) {
        searchText = text;
    }

}
