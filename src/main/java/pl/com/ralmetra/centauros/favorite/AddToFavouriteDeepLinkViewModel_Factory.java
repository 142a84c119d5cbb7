/*
 * Builds AddToFavouriteDeepLinkViewModel instances from a delivery helper and a product DAO. Both
 * providers are held from construction. Each get() call pulls one value from each provider and
 * hands them to newInstance, which calls the view model constructor. create() is a static shortcut
 * for the constructor.
 */
package pl.com.ralmetra.centauros.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;

public final class AddToFavouriteDeepLinkViewModel_Factory implements Factory<AddToFavouriteDeepLinkViewModel> {
  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  public AddToFavouriteDeepLinkViewModel_Factory(Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<ProductDaoV5> productDaoV5Provider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.productDaoV5Provider = productDaoV5Provider;
  }

  @Override
  public AddToFavouriteDeepLinkViewModel get() {
    return newInstance(deliveryHelperProvider.get(), productDaoV5Provider.get());
  }

  public static AddToFavouriteDeepLinkViewModel_Factory create(
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<ProductDaoV5> productDaoV5Provider) {
    return new AddToFavouriteDeepLinkViewModel_Factory(deliveryHelperProvider, productDaoV5Provider);
  }

  /**
   * Lets callers build the view model from ready values without going through providers. No null
   * checks are made here.
   */
  public static AddToFavouriteDeepLinkViewModel newInstance(DeliveryHelper deliveryHelper,
      ProductDaoV5 productDaoV5) {
    return new AddToFavouriteDeepLinkViewModel(deliveryHelper, productDaoV5);
  }
}
