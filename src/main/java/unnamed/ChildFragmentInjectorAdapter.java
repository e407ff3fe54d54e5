package unnamed;

import android.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets InjectingFragment.childFragmentInjector. The provider is queried on every injectMembers
 * call, so each injection gets whatever it returns at that moment.
 */
public final class ChildFragmentInjectorAdapter implements MembersInjector<InjectingFragment> {
    public final Provider<Injector<Fragment>> childFragmentInjectorProvider;

    public ChildFragmentInjectorAdapter(Provider<Injector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<InjectingFragment> create(Provider<Injector<Fragment>> childFragmentInjectorProvider) {
        return new ChildFragmentInjectorAdapter(childFragmentInjectorProvider);
    }

    /**
     * Static form, so the field can be set without building an adapter instance.
     */
    public static void injectChildFragmentInjector(InjectingFragment instance, Injector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    @Override
    public void injectMembers(InjectingFragment instance) {
        injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }
}
