package com.account.sell.selectpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameCategoryBean;
import com.account.sell.utils.ImageViewRoundOval;
import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.Logger2;

/**
 * Binds game-category items into grid cells: a fixed-width container, a rounded logo loaded with
 * Glide, and the name. A tap passes the cell's position and item to the InnerListener set from
 * outside, which CityListAdapter shares across all rows.
 */
public class GridListAdapter extends RecyclerView.Adapter<GridListAdapter.GridViewHolder> {

    /**
     * Column count that CityListAdapter uses for its grids.
     */
    public static final int SPAN_COUNT = 4;

    private Context mContext;
    private List<? extends GameCategoryBean.DataBean> mData;
    private InnerListener mInnerListener;

    public GridListAdapter(Context context, List<? extends GameCategoryBean.DataBean> data) {
        mContext = context;
        mData = data;

    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, int position) {
        // Position is taken at bind time and captured for the click callback.
        final int pos = holder.getAdapterPosition();
        final GameCategoryBean.DataBean data = mData.get(pos);
        if (data == null) {
            return;
        }
        final int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_16);
        int space = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        int sideMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_36);
        // Width is the screen width minus one spacing, three paddings and a side margin, split
        // four ways; with a 1080 px screen and 30, 48 and 108 px dimensions, that is
        // (1080-30-144-108)/4 = 199 px.
        int itemWidth = (screenWidth - space - padding * 3 - sideMargin) / 4;
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.container.setLayoutParams(layoutParams);
        holder.im_msg.setType(1);
        holder.im_msg.setRoundRadius(20);
        Glide.with(mContext).load(data.getLogo()).into(holder.im_msg);
        holder.name.setText(data.getName());

        Logger2.c("Dbgx909","data.getName()="+data.getName());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setInnerListener has supplied a listener.
                if (mInnerListener != null) {
                    mInnerListener.dismiss(pos, data);
                }
            }
        });
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cp_grid_item_layout, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageViewRoundOval im_msg;
        public TextView name;

        public GridViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.cp_grid_item_layout);
            im_msg = itemView.findViewById(R.id.im_msg);
            name = itemView.findViewById(R.id.cp_gird_item_name);
        }
    }

    public void setInnerListener(InnerListener listener) {
        mInnerListener = listener;
    }
}
