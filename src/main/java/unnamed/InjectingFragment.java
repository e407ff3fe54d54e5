/*
 * A platform Fragment base that has its members injected by Dagger when it attaches. It returns
 * the injected DispatchingAndroidInjector so that child fragments can be injected through it.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public abstract class InjectingFragment extends Fragment implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> childFragmentInjector;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so injected fields are set before the superclass
        // attach code runs.
        AndroidInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return childFragmentInjector;
    }
}
