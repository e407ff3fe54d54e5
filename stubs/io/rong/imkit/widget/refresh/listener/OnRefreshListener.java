/*
 * Stand-in for the RongCloud IM kit's refresh listener (io.rong.imkit.widget.refresh.listener
 * .OnRefreshListener), which the registry does not serve.
 */
package io.rong.imkit.widget.refresh.listener;

import androidx.annotation.NonNull;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
