/*
 * Stand-in for the RongCloud IM kit's load-more listener (io.rong.imkit.widget.refresh.listener
 * .OnLoadMoreListener), which the registry does not serve.
 */
package io.rong.imkit.widget.refresh.listener;

import androidx.annotation.NonNull;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
