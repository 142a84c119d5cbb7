/*
 * Dagger members injector for BannerView: it wraps the ProductDaoV5 provider in a Lazy and stores
 * that in the view's field.
 */
package pl.com.ralmetra.centauros.banners;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;

public final class BannerView_MembersInjector implements MembersInjector<BannerView> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  public BannerView_MembersInjector(Provider<ProductDaoV5> productDaoV5Provider) {
    this.productDaoV5Provider = productDaoV5Provider;
  }

  public static MembersInjector<BannerView> create(Provider<ProductDaoV5> productDaoV5Provider) {
    return new BannerView_MembersInjector(productDaoV5Provider);
  }

  @Override
  public void injectMembers(BannerView instance) {
    // DoubleCheck.lazy gives each injected view its own Lazy, which calls the provider on its
    // first get() and returns the same DAO afterwards.
    injectProductDaoV5(instance, DoubleCheck.lazy(productDaoV5Provider));
  }

  public static void injectProductDaoV5(BannerView instance, Lazy<ProductDaoV5> productDaoV5) {
    // This assigns the field directly, so BannerView.productDaoV5 must stay non-private and in
    // this package.
    instance.productDaoV5 = productDaoV5;
  }
}
