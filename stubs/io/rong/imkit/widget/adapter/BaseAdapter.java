/*
 * Stand-in for the RongCloud IM kit's list adapter (io.rong.imkit.widget.adapter.BaseAdapter),
 * which the registry does not serve. Rows are header views, then the data rows drawn by the
 * providers (or the empty view when there is no data), then footer views.
 */
package io.rong.imkit.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_HEADER = 0x10000;
    private static final int TYPE_FOOTER = 0x20000;
    private static final int TYPE_EMPTY = 0x30000;

    protected ProviderManager<T> mProviderManager;
    protected List<T> mDataList = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View emptyView;
    private int emptyLayoutId;
    private OnItemClickListener mOnItemClickListener;

    /** Told of clicks and long clicks on data rows, with the row's index in the data. */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }

    public BaseAdapter(ProviderManager<T> providerManager) {
        mProviderManager = providerManager;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setDataCollection(List<T> data) {
        mDataList = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataList;
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public void setEmptyView(View view) {
        emptyView = view;
        emptyLayoutId = 0;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutId) {
        emptyLayoutId = layoutId;
        emptyView = null;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return mDataList.isEmpty() && (emptyView != null || emptyLayoutId != 0);
    }

    private int bodyCount() {
        return showsEmpty() ? 1 : mDataList.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + bodyCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        position -= headers.size();
        if (position >= bodyCount()) {
            return TYPE_FOOTER + position - bodyCount();
        }
        return showsEmpty() ? TYPE_EMPTY : mProviderManager.getItemViewType(mDataList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_EMPTY) {
            View view = emptyView != null ? emptyView
                    : LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            return new ViewHolder(parent.getContext(), detach(view));
        }
        if (viewType >= TYPE_FOOTER) {
            return new ViewHolder(parent.getContext(), detach(footers.get(viewType - TYPE_FOOTER)));
        }
        if (viewType >= TYPE_HEADER) {
            return new ViewHolder(parent.getContext(), detach(headers.get(viewType - TYPE_HEADER)));
        }
        return mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType >= TYPE_HEADER) {
            return;
        }
        final int dataPosition = position - headers.size();
        mProviderManager.getProvider(viewType).bindViewHolder(holder, mDataList.get(dataPosition), dataPosition, mDataList);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition() - headers.size());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition() - headers.size());
            }
        });
    }
}
