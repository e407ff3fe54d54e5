/*
 * Data-binding adapters that let android:currentTab bind two ways on a TabHost, either as an int
 * index or as a String tag. The setters change the tab only when it differs, the listener adapter
 * reports tab changes back through InverseBindingListener, and the inverse adapters read the
 * current value for the binding to store.
 */
package unnamed;

import android.widget.TabHost;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TabHostBindings
{
    @BindingAdapter("android:currentTab")
    public static void setCurrentTabIndex(TabHost tabHost, int index)
    {
        // Skipping an unchanged index avoids firing the tab listener, which would notify the
        // inverse binding and write the same value back again.
        if (tabHost.getCurrentTab() != index)
        {
            tabHost.setCurrentTab(index);
        }
    }

    @BindingAdapter("android:currentTab")
    public static void setCurrentTabTag(TabHost tabHost, String tag)
    {
        final String oldTabTag = tabHost.getCurrentTabTag();
        // Null-safe inequality test: the tab changes when exactly one tag is null, or when both
        // are non-null and differ.
        if ((oldTabTag != null && !oldTabTag.equals(tag)) ||
                (oldTabTag == null && tag != null))
        {
            tabHost.setCurrentTabByTag(tag);
        }
    }

    @BindingAdapter(value = {"android:onTabChanged", "android:currentTabAttrChanged"},
            requireAll = false)
    public static void setTabChangeListener(final TabHost view,
                                            final TabHost.OnTabChangeListener changeListener,
                                            final InverseBindingListener callback)
    {
        // Without a two-way binding only the user listener, possibly null, is installed; otherwise
        // a wrapper runs it first and then notifies the binding.
        if (callback == null)
        {
            view.setOnTabChangedListener(changeListener);
        }
        else
        {
            view.setOnTabChangedListener(new TabHost.OnTabChangeListener()
            {
                @Override
                public void onTabChanged(String tabId)
                {
                    if (changeListener != null)
                        changeListener.onTabChanged(tabId);
                    callback.onChange();
                }
            });
        }
    }

    @InverseBindingAdapter(attribute = "android:currentTab")
    public static int getCurrentTabIndex(TabHost view)
    {
        return view.getCurrentTab();
    }

    @InverseBindingAdapter(attribute = "android:currentTab")
    public static String getCurrentTabTag(TabHost view)
    {
        return view.getCurrentTabTag();
    }
}
