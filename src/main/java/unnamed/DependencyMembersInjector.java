/*
 * Injects a RecommendPresenter into a HomeFragment for Dagger. Each injectMembers call takes a new
 * value from the held Provider and passes it, with the fragment, to
 * MemberInjectorFactory.injectMember.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DependencyMembersInjector implements MembersInjector<HomeFragment> {
  public final Provider<RecommendPresenter> dependencyProvider;

  public DependencyMembersInjector(Provider<RecommendPresenter> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<RecommendPresenter> dependencyProvider) {
    return new DependencyMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is read only at injection time, not in the constructor.
    MemberInjectorFactory.injectMember(instance, dependencyProvider.get());
  }
}
