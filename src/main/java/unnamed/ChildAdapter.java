/*
 * Shows a list of FilterItem as plain text rows built in code and keeps exactly one row marked. A
 * tap sets that row's status to 1 and every other row's to 0, redraws all rows so the colors
 * follow, and then reports the position to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The child column of a filter popup; a tap selects the child (status 1) and reports its position.
 */
public class ChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FilterItem> list = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public ChildAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<FilterItem> list) {
        // Keeps the caller's list, not a copy, so taps also change the selection status of the
        // caller's items.
        this.list = list;
        notifyDataSetChanged();
    }

    public void clear() {
        // Swaps in a new empty list rather than clearing the old one, which leaves a list handed
        // to setList intact.
        this.list = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // These padding values are pixels, as TextView.setPadding takes them.
        textView.setPadding(32, 28, 32, 28);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterItem item = list.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.getItemName());
        textView.setTextColor(item.getSelecteStatus() == 1 ? Color.parseColor("#158BF9") : Color.parseColor("#333333"));
        textView.setOnClickListener(v -> {
            // The position is read at tap time, not taken from bind time, because rows may have
            // moved. Example: tapping the third of four rows sets the statuses to 0,0,1,0 and
            // reports 2. If the row is no longer bound, index is -1, every item gets 0 and -1 is
            // reported.
            int index = holder.getAdapterPosition();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelecteStatus(i == index ? 1 : 0);
            }
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList shows zero rows.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
