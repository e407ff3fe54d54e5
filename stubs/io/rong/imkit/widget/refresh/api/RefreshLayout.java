/*
 * Stand-in for the RongCloud IM kit's refresh layout type (io.rong.imkit.widget.refresh.api
 * .RefreshLayout), which the registry does not serve.
 */
package io.rong.imkit.widget.refresh.api;

public interface RefreshLayout {

    /** Ends a pull-to-refresh and hides its header. */
    RefreshLayout finishRefresh();

    /** Ends a load-more and hides its footer. */
    RefreshLayout finishLoadMore();
}
