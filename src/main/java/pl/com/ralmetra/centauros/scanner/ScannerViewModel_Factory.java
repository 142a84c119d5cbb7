/*
 * Builds ScannerViewModel instances for Dagger from twelve dependency providers held in final
 * fields. The static create method wraps the providers in a new factory. Each get call then asks
 * every provider for a value, in constructor order, and passes the twelve results to newInstance,
 * which calls the view model constructor. Nothing is cached here, so each get yields a separate
 * view model; whether the dependencies are shared between view models is decided by the providers
 * themselves. newInstance can also be called on its own when the dependencies already exist as
 * objects.
 */
package pl.com.ralmetra.centauros.scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.dashboard.domain.shop.ObserveNearestShopUseCase;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

public final class ScannerViewModel_Factory implements Factory<ScannerViewModel> {
  /**
   * Each provider field is read only inside get, so no provider is asked for its value until a
   * view model is actually requested.
   */
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider;

  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ListPlusDao> listPlusDaoProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Stores the providers without calling or checking them, so a null provider shows up only later,
   * as a NullPointerException when get runs.
   */
  public ScannerViewModel_Factory(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<TakeAndGoDao> takeAndGoDaoProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ListPlusDao> listPlusDaoProvider, Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    // The assignments keep references to the caller's provider objects; the factory never replaces
    // them after construction.
    this.productDaoV5Provider = productDaoV5Provider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.observeNearestShopUseCaseProvider = observeNearestShopUseCaseProvider;
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.listPlusDaoProvider = listPlusDaoProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public ScannerViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, product
    // DAO first and location helper last. If one of them throws, the later ones are never called
    // and no view model is built. The argument order must match the parameter order of
    // newInstance.
    return newInstance(productDaoV5Provider.get(), deliveryHelperProvider.get(), ralmetraGoHelperProvider.get(), analyticsHelperProvider.get(), productAddingActionManagerProvider.get(), observeNearestShopUseCaseProvider.get(), takeAndGoMessagesHelperProvider.get(), takeAndGoDaoProvider.get(), preferencesHelperProvider.get(), listPlusDaoProvider.get(), availabilityHelperProvider.get(), locationHelperProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one, so two calls with the same
   * providers give two distinct factories that build view models independently.
   */
  public static ScannerViewModel_Factory create(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<TakeAndGoDao> takeAndGoDaoProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ListPlusDao> listPlusDaoProvider, Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new ScannerViewModel_Factory(productDaoV5Provider, deliveryHelperProvider, ralmetraGoHelperProvider, analyticsHelperProvider, productAddingActionManagerProvider, observeNearestShopUseCaseProvider, takeAndGoMessagesHelperProvider, takeAndGoDaoProvider, preferencesHelperProvider, listPlusDaoProvider, availabilityHelperProvider, locationHelperProvider);
  }

  /**
   * Takes ready-made dependencies instead of providers and forwards them unchanged, in the same
   * order, to the ScannerViewModel constructor; each call makes a new view model.
   */
  public static ScannerViewModel newInstance(ProductDaoV5 productDaoV5,
      DeliveryHelper deliveryHelper, RalmetraGoHelperInterface ralmetraGoHelper,
      AnalyticsHelper analyticsHelper, ProductAddingActionManager productAddingActionManager,
      ObserveNearestShopUseCase observeNearestShopUseCase,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper, TakeAndGoDao takeAndGoDao,
      PreferencesHelper preferencesHelper, ListPlusDao listPlusDao,
      ProvidersAvailabilityHelper availabilityHelper, LocationHelper locationHelper) {
    return new ScannerViewModel(productDaoV5, deliveryHelper, ralmetraGoHelper, analyticsHelper, productAddingActionManager, observeNearestShopUseCase, takeAndGoMessagesHelper, takeAndGoDao, preferencesHelper, listPlusDao, availabilityHelper, locationHelper);
  }
}
