/*
 * Static factory that wraps a TabLayout and one of its tabs in a TabItemImpl, returned as this
 * abstract TabEvent subclass.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public abstract class TabItemFactory extends TabEvent {

    /**
     * 创建 Tab 数据对象的工厂.
     */
    @CheckResult
    @NonNull
    public static TabItemFactory create(@NonNull TabLayout view, @NonNull TabLayout.Tab item) {
        return new TabItemImpl(view, item);
    }
}
