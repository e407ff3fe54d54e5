/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry
 * does not serve; only the members that the app calls are here.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The view shown below the content while it is pulled up or loading more.
 */
public interface RefreshFooter {
}
