/*
 * Injects a presenter into a BaseFragment2 by passing provider.get() to
 * MemberInjectorFactory.injectMember. Each injectMembers call asks the provider once, so whether
 * fragments share a presenter depends on that provider.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector<P extends BasePresenter3>
        implements MembersInjector<BaseFragment2<P>> {
    public final Provider<P> provider;

    public PresenterMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends BasePresenter3> MembersInjector<BaseFragment2<P>> create(
            Provider<P> provider) {
        return new PresenterMembersInjector<P>(provider);
    }

    @Override
    public void injectMembers(BaseFragment2<P> instance) {
        MemberInjectorFactory.injectMember(instance, provider.get());
    }

}
