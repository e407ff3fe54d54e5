package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * The {@link TabItemFactory} of one tab of a TabLayout.
 */
public final class TabItemImpl extends TabItemFactory {
    public final TabLayout view;
    public final TabLayout.Tab tab;

    public TabItemImpl(TabLayout view, TabLayout.Tab tab) {
        this.view = view;
        this.tab = tab;
    }
}
