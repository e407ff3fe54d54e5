/*
 * Pushes a fragment onto the back stack, either into an activity's fragment_container or into a
 * manager's android.R.id.content; the tag names both the fragment and its back-stack entry.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.account.sell.R;

public class FragmentUtils {
    public static void addFragment(FragmentActivity activity, String frg_tag, Fragment fragment){
        // The fragment is added only when ActivityHelper.isValid returns true; otherwise nothing
        // happens.
        boolean exist = ActivityHelper.isValid(activity, frg_tag);

        if (exist){
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment, frg_tag)
                    .addToBackStack(frg_tag)
                    .commitAllowingStateLoss();
        }

    }
    public static void addFragment(FragmentManager manager, String frg_tag, Fragment fragment){

        manager.beginTransaction().add(android.R.id.content, fragment, frg_tag)
        .addToBackStack(frg_tag)
        .commitAllowingStateLoss();
    }

}
