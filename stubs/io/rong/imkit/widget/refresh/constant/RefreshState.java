/*
 * Stand-in for the RongCloud IM kit's refresh states (io.rong.imkit.widget.refresh.constant
 * .RefreshState), which the registry does not serve.
 */
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    RefreshFinish, LoadFinish
}
