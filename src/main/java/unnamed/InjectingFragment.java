package unnamed;

import android.app.Fragment;
import android.content.Context;

import javax.inject.Inject;

public abstract class InjectingFragment extends Fragment implements HasFragmentInjector{

    @Inject
    public DispatchingInjector<Fragment> childFragmentInjector;

    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach, so childFragmentInjector is already set when attach logic
        // runs.
        InjectionHelper.inject(this);
        super.onAttach(context);
    }

    @Override
    public Injector<Fragment> fragmentInjector() {
        return childFragmentInjector;
    }
}
