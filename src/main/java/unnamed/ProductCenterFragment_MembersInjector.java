/*
 * Dagger members injector for ProductCenterFragment. It holds a Provider of
 * ProductCenterPresenter, and each injectMembers call takes one presenter from it and passes it
 * with the fragment to MemberInjectorFactory.injectMember.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCenterFragment_MembersInjector implements MembersInjector<ProductCenterFragment> {
  public final Provider<ProductCenterPresenter> sellPresenterProvider;

  public ProductCenterFragment_MembersInjector(Provider<ProductCenterPresenter> sellPresenterProvider) {
    this.sellPresenterProvider = sellPresenterProvider;
  }

  public static MembersInjector<ProductCenterFragment> create(Provider<ProductCenterPresenter> sellPresenterProvider) {
    return new ProductCenterFragment_MembersInjector(sellPresenterProvider);
  }

  @Override
  public void injectMembers(ProductCenterFragment instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    MemberInjectorFactory.injectMember(instance, sellPresenterProvider.get());
  }
}
