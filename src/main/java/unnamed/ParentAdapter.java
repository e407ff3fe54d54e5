/*
 * Shows a filter popup's parent items as plain TextViews built in code. The selected flag lives on
 * each FilterItem. A tap marks only the tapped position, redraws every row and then tells the
 * listener, and every bind of the selected row reports its position so that the owner can show
 * that item's children.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The parent column of a filter popup. The selected item (status 1) is highlighted; when it is
 * bound, its position goes to the handler (what 1) so that its children are shown.
 */
public class ParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FilterItem> list;
    public Handler handler;
    public OnItemClickListener onItemClickListener;

    public ParentAdapter(Context context, List<FilterItem> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    /**
     * Replaces the list reference and redraws everything, and a null list shows no rows.
     */
    public void setList(List<FilterItem> list) {
        this.list = list;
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
        // The padding is given in pixels, not dp.
        textView.setPadding(32, 28, 32, 28);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterItem item = list.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.getItemName());
        boolean selected = item.getSelecteStatus() == 1;
        textView.setTextColor(selected ? Color.parseColor("#158BF9") : Color.parseColor("#333333"));
        textView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        // Fires on every bind of the selected row, so the full redraw after a tap sends the new
        // position again. If there is no handler the message is skipped, and the position travels
        // boxed in obj.
        if (selected && handler != null) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = position;
            handler.sendMessage(message);
        }
        textView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so it stays right after
            // items move. Setting 1 on that index and 0 elsewhere keeps exactly one item selected;
            // if the holder has no position (-1), none is selected and -1 reaches the listener.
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
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
