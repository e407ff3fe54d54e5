package unnamed;

import com.google.android.material.tabs.TabLayout;

public abstract class TabItemFactory extends TabEvent {

    /**
     * 创建 Tab 数据对象的工厂.
     */
    @pa0
    @yx3
    public static TabItemFactory create(@yx3 TabLayout view, @yx3 TabLayout.Tab item) {
        // Always creates a new TabItemImpl wrapping the given tab.
        return new TabItemImpl(view, item);
    }
}
