package unnamed;

import javax.inject.Provider;

public final class DependencyMembersInjector implements ef3<HomeFragment> {
  public final Provider<HomeFragmentDependency> dependencyProvider;

  public DependencyMembersInjector(Provider<HomeFragmentDependency> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ef3<HomeFragment> create(Provider<HomeFragmentDependency> dependencyProvider) {
    return new DependencyMembersInjector(dependencyProvider);
  }

  /**
   * Each call takes a fresh value from the provider and injects it into the given fragment.
   */
  @Override
  public void c(HomeFragment instance) {
    MemberInjectorFactory.injectMember(instance, dependencyProvider.get());
  }
}
