/*
 * Stand-in for the RongCloud IM kit's list notice (io.rong.imkit.model.NoticeContent), which the
 * registry does not serve: the bar above the conversation list, shown while not connected.
 */
package io.rong.imkit.model;

public class NoticeContent {
    private final boolean showNotice;
    private final String content;
    private final int iconResId;

    public NoticeContent(boolean showNotice, String content, int iconResId) {
        this.showNotice = showNotice;
        this.content = content;
        this.iconResId = iconResId;
    }

    public boolean isShowNotice() {
        return showNotice;
    }

    public String getContent() {
        return content;
    }

    /** The bar's icon, 0 for none. */
    public int getIconResId() {
        return iconResId;
    }
}
