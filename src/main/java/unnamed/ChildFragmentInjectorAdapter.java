/*
 * Injects a DispatchingAndroidInjector into InjectingFragment's childFragmentInjector field.
 * injectMembers takes a value from the provider on every call and assigns it through the static
 * helper. Code that already holds an injector can call that helper directly, and create only wraps
 * the provider.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChildFragmentInjectorAdapter implements MembersInjector<InjectingFragment> {
    public final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

    public ChildFragmentInjectorAdapter(Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<InjectingFragment> create(Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider) {
        return new ChildFragmentInjectorAdapter(childFragmentInjectorProvider);
    }

    public static void injectChildFragmentInjector(InjectingFragment instance, DispatchingAndroidInjector<Object> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    @Override
    public void injectMembers(InjectingFragment instance) {
        // get runs once per injection, so whether fragments share one injector depends on the
        // provider.
        injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }
}
