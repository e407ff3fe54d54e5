/*
 * Stand-in for TransformersLayout (com.zaaach:transformerslayout), which the registry does not serve;
 * only the members that the app calls are here.
 */
package com.zaaach.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of cells in two rows that scrolls sideways, five cells to a screen width.
 */
public class TransformersLayout<T> extends LinearLayout {
    /**
     * The row count and the cells per screen are fixed here, whereas the library reads them from
     * its XML attributes. This stub also draws no scroll bar under the grid, unlike the library.
     */
    private static final int LINES = 2;
    private static final int SPAN_PER_SCREEN = 5;

    private final RecyclerView recyclerView;
    private final List<T> dataList = new ArrayList<>();
    private OnTransformersItemClickListener onItemClickListener;

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new GridLayoutManager(context, LINES, GridLayoutManager.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /** Shows the items, one cell each, made with the creator's layout and holders. */
    public void load(@NonNull List<T> data, final TransformersHolderCreator<T> creator) {
        dataList.clear();
        dataList.addAll(data);
        recyclerView.setAdapter(new RecyclerView.Adapter<Holder<T>>() {
            @NonNull
            @Override
            public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
                int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
                itemView.getLayoutParams().width = width / SPAN_PER_SCREEN;
                return creator.createHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder<T> holder, final int position) {
                holder.onBind(holder.itemView.getContext(), dataList, dataList.get(position), position);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        });
    }

    public List<T> getDataList() {
        return dataList;
    }
}
