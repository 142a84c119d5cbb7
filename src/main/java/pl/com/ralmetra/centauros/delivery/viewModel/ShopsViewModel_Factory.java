/*
 * Builds a ShopsViewModel in two stages. First the constructor receives the ShopsInteractor,
 * LocationHelper and ProductAvailabilityDao. Then LoginHelper, DeliveryHelper and AnalyticsHelper
 * are written into fields through the static helpers of ShopsViewModel_MembersInjector. The six
 * providers are stored at construction and each is asked once per get(), so every call returns a
 * new view model whose helper fields are already set.
 */
package pl.com.ralmetra.centauros.delivery.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductAvailabilityDao;
import pl.com.ralmetra.centauros.delivery.domain.ShopsInteractor;

public final class ShopsViewModel_Factory implements Factory<ShopsViewModel> {
  private final Provider<ShopsInteractor> shopsInteractorProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProductAvailabilityDao> productAvailabilityDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ShopsViewModel_Factory(Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProductAvailabilityDao> productAvailabilityDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.productAvailabilityDaoProvider = productAvailabilityDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ShopsViewModel get() {
    // The three constructor dependencies are resolved first, and the field values are requested
    // only after the object exists, so the ShopsViewModel constructor runs before loginHelper,
    // deliveryHelper or analyticsHelper are assigned.
    ShopsViewModel instance = newInstance(shopsInteractorProvider.get(), locationHelperProvider.get(), productAvailabilityDaoProvider.get());
    ShopsViewModel_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    ShopsViewModel_MembersInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
    ShopsViewModel_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    return instance;
  }

  /**
   * create takes analyticsHelperProvider before deliveryHelperProvider, the reverse of the
   * constructor's order, and forwards them by name. Callers must follow create's own order,
   * although the differing Provider types make a mix-up fail to compile.
   */
  public static ShopsViewModel_Factory create(
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProductAvailabilityDao> productAvailabilityDaoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new ShopsViewModel_Factory(shopsInteractorProvider, locationHelperProvider, productAvailabilityDaoProvider, loginHelperProvider, deliveryHelperProvider, analyticsHelperProvider);
  }

  /**
   * This covers only constructor injection and does not set the three helper fields, so a caller
   * using it directly must inject them afterwards.
   */
  public static ShopsViewModel newInstance(ShopsInteractor shopsInteractor,
      LocationHelper locationHelper, ProductAvailabilityDao productAvailabilityDao) {
    return new ShopsViewModel(shopsInteractor, locationHelper, productAvailabilityDao);
  }
}
