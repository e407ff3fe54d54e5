/*
 * Dagger members injector that fills a BaseFragment's presenter field. injectMembers pulls one
 * value from the provider on each call and passes it to the static injectMember, which does the
 * plain assignment.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberInjectorFactory<P extends BasePresenter3> implements MembersInjector<BaseFragment<P>> {
    public final Provider<P> provider;

    public MemberInjectorFactory(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends BasePresenter3> MembersInjector<BaseFragment<P>> create(Provider<P> provider) {
        return new MemberInjectorFactory<>(provider);
    }

    public static <P extends BasePresenter3> void injectMember(BaseFragment<P> fragment, P p) {
        // Replaces any presenter already set.
        fragment.presenter = p;
    }

    @Override
    public void injectMembers(BaseFragment<P> fragment) {
        injectMember(fragment, this.provider.get());
    }
}
