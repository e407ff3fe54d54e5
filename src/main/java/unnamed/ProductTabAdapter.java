/*
 * Shows a row of text tabs from a string array and highlights one: the selected position gets the
 * highlight text colour on white, and the rest get the grey background colours. The adapter
 * handles clicks itself; it reads the position stored in each row's tag, reports it to the
 * listener, and redraws every row with the new selection.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;

public class ProductTabAdapter extends RecyclerView.Adapter<ProductTabAdapter.TabViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Position drawn highlighted; it starts at the first tab.
     */
    public int selectedIndex = 0;
    public String[] tabTitles;
    public TabitemClickListener itemClickListener = null;

    public ProductTabAdapter(Context context, String[] tabTitles) {
        this.context = context;
        this.tabTitles = tabTitles;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        if (selectedIndex == position) {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_158BF9));
            holder.title.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.title.setBackgroundColor(context.getResources().getColor(R.color.color_line_bg));
            holder.title.setTextColor(context.getResources().getColor(R.color.color_3A3A3A));
        }
        holder.title.setText(tabTitles[position]);
        // The position stored here is what onClick reads back, since one click listener is shared
        // by all rows.
        holder.itemView.setTag(position);
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_tab, null);
        v.setOnClickListener(this);
        return new TabViewHolder(v);
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing, not even moving the highlight. The listener is
        // called before selectedIndex changes, so it still sees the old selection;
        // notifyDataSetChanged then rebinds every row so the old and new tabs swap colours.
        if (itemClickListener != null) {
            itemClickListener.onTabClickListener(v, (Integer) v.getTag(), tabTitles);
            selectedIndex = (Integer) v.getTag();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return tabTitles.length;
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public TabViewHolder(View mView) {
            super(mView);
            imageView = mView.findViewById(R.id.tab_img);
            title = mView.findViewById(R.id.tab_title);
        }
    }

    /**
     * Only stores the index; rows change colour on their next bind, so callers must refresh the
     * adapter themselves.
     */
    public void setSelectedIndex(int selectIndex) {
        this.selectedIndex = selectIndex;
    }

    //define interface
    public interface TabitemClickListener {
        void onTabClickListener(View view, int position, String[] titles);
    }

    public void setOnItemClickListener(TabitemClickListener listener) {
        this.itemClickListener = listener;
    }
}
