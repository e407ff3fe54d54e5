/*
 * Stand-in for TransformersLayout (com.zaaach:transformerslayout), which the registry does not serve;
 * only the members that the app calls are here.
 */
package com.zaaach.transformerslayout.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Holds the view of one cell of a TransformersLayout and shows one item in it.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    /** Looks up the views of the cell. */
    protected abstract void initView(View itemView);

    /** Shows data, the item at position in list. */
    public abstract void onBind(Context context, List<T> list, @Nullable T data, int position);
}
