/*
 * Binds a list of bill records into rows of the item_bills_list layout: it fills the text fields,
 * picks which action buttons show, and maps a numeric status to a label and a color.
 * onCreateViewHolder inflates the rows and onBindViewHolder fills them. Each row's buttons pass
 * that row's position and record to the OnBillActionListener. The list is held by reference;
 * setBills, prependBills, appendBills and removeAt change it and redraw everything with
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.mine.bean.BillsListBean;

import java.util.ArrayList;
import java.util.List;

public class BillsListAdapter2 extends RecyclerView.Adapter<BillsListAdapter2.BillViewHolder> {

    /**
     * Stays null with the one-argument constructor. getItemCount then reports 0, but prependBills,
     * appendBills and removeAt call the list directly, so setBills or a list-taking constructor
     * must come first.
     */
    public List<BillsListBean.DataBean> bills = null;
    public Context context = null;
    /**
     * Null unless given to the four-argument constructor or setListener. The button handlers call
     * it without a check, so it must be set before rows can be tapped.
     */
    public OnBillActionListener listener = null;
    public int viewType = 0;

    /**
     * A holder is added on its first bind only, thanks to the contains check. The list is emptied
     * only in removeAt.
     */
    public List<BillViewHolder> viewHolders = new ArrayList<>();

    public BillsListAdapter2(Context context) {
        this.context = context;
    }
    public BillsListAdapter2(Context context, List<BillsListBean.DataBean> bills){
        this.context = context;
        this.bills = bills;
    }

    public BillsListAdapter2(Context context, int viewType, List<BillsListBean.DataBean> bills, OnBillActionListener listener){
        this.context = context;
        this.bills = bills;
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, final int position) {
        holder.setPosition(position);
        if (!viewHolders.contains(holder)) {
            viewHolders.add(holder);
        }
        holder.orderNoView.setText(bills.get(position).getOrderNo());
        holder.licenseView.setText(bills.get(position).getCarNumber());
        holder.materielView.setText(bills.get(position).getMaterielNo());
        // TextUtils.isEmpty treats null as empty, so a missing amount shows "0吨". Otherwise the
        // raw string gets the suffix, e.g. "12.5" shows as "12.5吨".
        if (TextUtils.isEmpty(bills.get(position).getLadingAmount())) {
            holder.billNumView.setText("0吨");
        }else{
            holder.billNumView.setText(bills.get(position).getLadingAmount() + "吨");
        }

        if (TextUtils.isEmpty(bills.get(position).getDeliverAmount())) {
            holder.actualNumView.setText("0吨");
        }else {
            holder.actualNumView.setText(bills.get(position).getDeliverAmount() + "吨");
        }

        holder.timeView.setText(bills.get(position).getCreateTime());

        // The upload button shows only for status 0 on a business bill. INVISIBLE keeps the
        // button's space, so the row layout does not shift between records.
        if (bills.get(position).getStatus() == 0 && bills.get(position).isBusinessBill()) {
            holder.uploadButton.setVisibility(View.VISIBLE);
        }else{
            holder.uploadButton.setVisibility(View.INVISIBLE);
        }

        // The edit button shows for statuses 0, 1, 16 and -9.
        if (bills.get(position).getStatus() == 0 || 1 == bills.get(position).getStatus()
                || 16 == bills.get(position).getStatus() || -9 == bills.get(position).getStatus()) {
            holder.editButton.setVisibility(View.VISIBLE);
        } else {
            holder.editButton.setVisibility(View.INVISIBLE);
        }

        // The void button shows for the same statuses as edit, plus 15.
        if (bills.get(position).getStatus() == 0 || 1 == bills.get(position).getStatus()
                || 15 == bills.get(position).getStatus() || 16 == bills.get(position).getStatus()
                || -9 == bills.get(position).getStatus()) {
            holder.voidButton.setVisibility(View.VISIBLE);

        } else {
            holder.voidButton.setVisibility(View.INVISIBLE);
        }

        // Statuses with no setTextColor call show the layout's original color. -9 has no case and
        // shows the default label.
        holder.statusView.setTextColor(holder.defaultStatusColors);
        // Holders are recycled, so resetting the color just above stops a red or blue set for an
        // earlier record from carrying over to this one.
        switch (bills.get(position).getStatus()) {
            case -12:
                holder.statusView.setText("作废中");
                break;
            case 0:
                holder.statusView.setText("待生效");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 1:
                holder.statusView.setText("待提货");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color_158BF9));
                break;
            case 2:
                holder.statusView.setText("已制卡");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color00cc00));
                break;
            case 3:
                holder.statusView.setText("已叫号");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color00cc00));
                break;
            case 4:
                holder.statusView.setText("已进场");
                break;
            case 5:
                holder.statusView.setText("叫号超时");
                break;
            case 6:
                holder.statusView.setText("过皮重");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color00cc00));
                break;
            case 7:
                holder.statusView.setText("正在装车");
                break;
            case 8:
                holder.statusView.setText("装车结束");
                break;
            case 9:
                holder.statusView.setText("过毛重");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color00cc00));
                break;
            case 10:
                holder.statusView.setText("已结算");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color00cc00));
                break;
            case 11:
                holder.statusView.setText("已出场");
                break;
            case 12:
                holder.statusView.setText("已作废");
                break;
            case 13:
                holder.statusView.setText("正在计算含水");
                break;
            case 14:
                holder.statusView.setText("请求制卡");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color00cc00));
                break;
            case 15:
                holder.statusView.setText("制卡失败");
                break;
            case 16:
                holder.statusView.setText("已支付");
                break;
            case -1:
                holder.statusView.setText("上传中");
                break;
            case -2:
                holder.statusView.setText("超时");
                break;
            default:
                holder.statusView.setText("未知");
                break;
        }

        // Each handler captures the bound position and reads bills at click time. Every list
        // change redraws all rows, which rebinds these handlers with the current positions.
        holder.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUpload(position, bills.get(position));
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position, bills.get(position));
            }
        });

        holder.voidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVoid(position, bills.get(position));
            }
        });
        holder.trackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTrack(position, bills.get(position));
            }
        });

    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bills_list, parent, false);
        return new BillViewHolder(view);
    }


    /**
     * The caller's list is kept, not copied, so later changes the caller makes to it show up here
     * at the next redraw.
     */
    public void setBills(List<BillsListBean.DataBean> bills) {
        this.bills = bills;
        notifyDataSetChanged();
    }

    public List<BillsListBean.DataBean> getBills() {

        return bills;
    }

    public void prependBills(List<BillsListBean.DataBean> bills) {
        // Inserts the new items at the front in their given order, e.g. [c] with [a, b] prepended
        // becomes [a, b, c].
        this.bills.addAll(0, bills);
        notifyDataSetChanged();
    }
    public void appendBills(List<BillsListBean.DataBean> bills) {
        this.bills.addAll(bills);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return bills == null? 0: bills.size();
    }

    /**
     * 删除 pos 位置的数据
     */
    public void removeAt(int pos) {
        // The tracked holders are dropped first; the refresh that follows rebinds every visible
        // row, and each one is added back. An out-of-range pos throws from List.remove.
        viewHolders.clear();
        bills.remove(pos);
        notifyDataSetChanged();
    }

    public void setListener(OnBillActionListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up all the row's views once when the row is created, so binding does not search the
     * view tree again.
     */
    public static class BillViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNoView, licenseView, materielView, billNumView, actualNumView, timeView,
                statusView, uploadButton, editButton, voidButton, trackButton;
        public int position;
        private final ColorStateList defaultStatusColors;

        public BillViewHolder(View itemView) {
            super(itemView);

            orderNoView = (TextView) itemView.findViewById(R.id.tv_orderno);
            statusView = (TextView) itemView.findViewById(R.id.tv_state);
            // Read at construction, before any bind has changed it, so it keeps the layout's own
            // status color for onBindViewHolder to restore.
            defaultStatusColors = statusView.getTextColors();
            licenseView = (TextView) itemView.findViewById(R.id.tv_licenseo);
            materielView = (TextView) itemView.findViewById(R.id.tv_materielno);
            billNumView = (TextView) itemView.findViewById(R.id.tv_bill_num);
            actualNumView = (TextView) itemView.findViewById(R.id.tv_actual_num);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            uploadButton = (TextView) itemView.findViewById(R.id.tv_upload);
            editButton = (TextView) itemView.findViewById(R.id.tv_edit);
            voidButton = (TextView) itemView.findViewById(R.id.tv_void);
            trackButton = (TextView) itemView.findViewById(R.id.tv_bill_track);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Receives a row's button taps with the row's adapter position and its record.
     */
    public interface OnBillActionListener {
        void onVoid(int position, BillsListBean.DataBean bill);

        void onEdit(int position, BillsListBean.DataBean bill);

        void onUpload(int position, BillsListBean.DataBean bill);

        void onItemClick(View v, int position);
        void onTrack(int position, BillsListBean.DataBean bill);
    }
}
