/*
 * Pages a fixed, caller-owned list of fragments in list order. The pager asks for the count and
 * then for the fragment at each position.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Shows a fixed list of fragments, one a page, in the pager it was made for.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    public final ViewPager viewPager;
    public final List<Fragment> fragments;

    public ViewPagerFragmentAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments) {
        // With this behavior only the fragment of the current page reaches RESUMED; the others
        // stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.viewPager = viewPager;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Valid positions are 0 to getCount() - 1; any other position throws from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The size is read on every call, so a changed list needs notifyDataSetChanged on the
        // adapter.
        return fragments.size();
    }
}
