/*
 * Lays out picker sections as rows, one per map entry, and each row hosts its own grid of
 * GridListAdapter cells. Row order follows the map's key order, which is re-read by index on every
 * lookup. Row 0 becomes the hot row when its key starts with "&", and it shows the separate hot
 * list instead of its map entry. One InnerListener is passed to every inner grid, so a tap in any
 * row reaches the same callback. setLayoutManager must be called before scrolling or refreshing
 * can work.
 */
package com.account.sell.selectpicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameCategoryBean;

import java.util.List;
import java.util.Map;

import unnamed.Logger2;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.BaseViewHolder> {

    /**
     * Section key to items. Positions map to keys through keySet().toArray(), so the map must keep
     * the same iteration order between calls.
     */
    private Map<String, List<GameCategoryBean.DataBean>> mData;

    /**
     * Shown in the hot row in place of that row's own map list.
     */
    private List<GameCategoryBean.DataBean> mHotData;
    private Context mContext;
    // RecyclerView中显示定位item
    private boolean autoLocate;
    private int locateState;
    private boolean stateChanged;
    private static final int VIEW_TYPE_HOT = 11;
    private LinearLayoutManager mLayoutManager;

    private InnerListener mInnerListener;


    @Override
    public int getItemViewType(int position) {

        Logger2.c("Dbgx123","String.valueOf(mData.keySet().toArray()[position])="+String.valueOf(mData.keySet().toArray()[position]));

        // Only position 0 can be the hot row, and only when its key starts with "&"; every other
        // row gets the default type.
        if (position == 0 && TextUtils.equals("&", String.valueOf(mData.keySet().toArray()[position]).substring(0, 1))) {
            return VIEW_TYPE_HOT;
        } else {
            return super.getItemViewType(position);
        }
    }

    public void refreshLocationItem() {
        // Rebinds row 0 only when the flag is set and row 0 is at the top of the list, then clears
        // the flag so the rebind happens once.
        if (stateChanged
                && mLayoutManager.findFirstVisibleItemPosition() == 0) {
            stateChanged = false;
            notifyItemChanged(0);
        }
    }

    public CityListAdapter(Context context, Map<String, List<GameCategoryBean.DataBean>> data, List<GameCategoryBean.DataBean> mLisr) {
        mData = data;
        mContext = context;
        this.mHotData = mLisr;
    }

    public void scrollToSection(String section) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        // Scans in row order and stops at the first match. For section "B" it scrolls to the first
        // key starting with "B"; a section starting with "热" also matches a key starting with "&".
        // Without a layout manager nothing scrolls.
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), String.valueOf(mData.keySet().toArray()[i]).substring(0, 1)) ||
                    TextUtils.equals(section.substring(0, 1), "热") &&
                            String.valueOf(mData.keySet().toArray()[i]).substring(0, 1).equals("&")) {
                if (mLayoutManager != null) {
                    // An offset of 0 puts the matching row flush with the top.
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    /**
     * Only the sectioned map is replaced; the hot list stays as it was.
     */
    public void updateData(Map<String, List<GameCategoryBean.DataBean>> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        Logger2.c("Dbgx11","holder.getItemViewType()="+holder.getItemViewType());
        // Each bind builds a fresh GridListAdapter for the row's list, and a key mapped to null
        // leaves the row's grid as it was.
        if (holder.getItemViewType() != VIEW_TYPE_HOT) {
            int currentPos = holder.getAdapterPosition();
            List<GameCategoryBean.DataBean> data = mData.get(mData.keySet().toArray()[currentPos]);
            Logger2.c("Dbgx12","data="+data);
            if (data == null) {
                return;
            }
            GridListAdapter adapter = new GridListAdapter(mContext, data);
            adapter.setInnerListener(mInnerListener);
            ((DefaultViewHolder) holder).recyclerView.setAdapter(adapter);
        }
        // The hot row still needs a non-null map entry for its key, but it displays mHotData.
        if (holder instanceof HotViewHolder) {
            int currentPos = holder.getAdapterPosition();
            List<GameCategoryBean.DataBean> data = mData.get(mData.keySet().toArray()[currentPos]);
            Logger2.c("Dbgx9","获取位置="+currentPos);
            Logger2.c("Dbgx9","获取位置1="+data);
            if (data == null) {
                return;
            }
            Logger2.c("Dbgx9","获取热门游戏数量="+mHotData.size());
            GridListAdapter adapter = new GridListAdapter(mContext, mHotData);
            adapter.setInnerListener(mInnerListener);
            ((HotViewHolder) holder).mRecyclerView.setAdapter(adapter);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger2.c("Dbgx9","viewType="+viewType);
        // Both types inflate the same layout; they differ only in holder class and grid setup.
        if (viewType != VIEW_TYPE_HOT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_hot_layout, parent, false);
            return new DefaultViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_hot_layout, parent, false);
            return new HotViewHolder(view);
        }
    }

    public void autoLocate(boolean value) {
        autoLocate = value;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class DefaultViewHolder extends BaseViewHolder {

        public RecyclerView recyclerView;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.cp_hot_list);
            recyclerView.setHasFixedSize(true);
            // Column count comes from GridListAdapter.SPAN_COUNT here, while the hot holder uses a
            // literal 4.
            recyclerView.setLayoutManager(
                    new GridLayoutManager(itemView.getContext(), GridListAdapter.SPAN_COUNT, RecyclerView.VERTICAL, false));
        }
    }

    public static class HotViewHolder extends BaseViewHolder {

        public RecyclerView mRecyclerView;

        public HotViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.cp_hot_list);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(
                    new GridLayoutManager(itemView.getContext(), 4, RecyclerView.VERTICAL, false));
        }
    }

    public void setInnerListener(InnerListener listener) {
        mInnerListener = listener;
    }

    /**
     * Used by both scrollToSection and refreshLocationItem, so set it before calling either.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }
}
