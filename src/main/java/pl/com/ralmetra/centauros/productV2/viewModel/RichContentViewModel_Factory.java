/*
 * Builds RichContentViewModel instances from a ProductDao provider and a ProductDaoV5 provider,
 * asking both for a value on each get() and passing them on through newInstance.
 */
package pl.com.ralmetra.centauros.productV2.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;

public final class RichContentViewModel_Factory implements Factory<RichContentViewModel> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  public RichContentViewModel_Factory(Provider<ProductDao> productDaoProvider,
      Provider<ProductDaoV5> productDaoV5Provider) {
    this.productDaoProvider = productDaoProvider;
    this.productDaoV5Provider = productDaoV5Provider;
  }

  @Override
  public RichContentViewModel get() {
    // Returns a new ViewModel per call. The DAOs must follow the constructor's order, but their
    // two distinct types turn a swap into a compile error.
    return newInstance(productDaoProvider.get(), productDaoV5Provider.get());
  }

  public static RichContentViewModel_Factory create(Provider<ProductDao> productDaoProvider,
      Provider<ProductDaoV5> productDaoV5Provider) {
    return new RichContentViewModel_Factory(productDaoProvider, productDaoV5Provider);
  }

  /**
   * Skips the providers when both DAOs are already at hand.
   */
  public static RichContentViewModel newInstance(ProductDao productDao,
      ProductDaoV5 productDaoV5) {
    return new RichContentViewModel(productDao, productDaoV5);
  }
}
