/*
 * Builds DashboardViewModel objects from nine dependency providers, one for each constructor
 * argument. create only stores the providers. Each get call then asks every provider for a value
 * and hands the nine values to newInstance, which calls the view model constructor in the same
 * parameter order. Nothing is resolved when the factory is built, so an exception from a provider
 * surfaces only when get is called.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.dashboard.domain.delivery.LoadAvailableDeliveryUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.home.LoadDashboardCardsUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.shop.NearestShopManager;
import pl.com.ralmetra.centauros.notifications.useCase.MarkNotificationReadUseCase;
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Providers are kept rather than instances, so each get call fetches its values at that moment;
   * whether two calls receive the same object depends on how each binding is scoped, not on this
   * class.
   */
  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  private final Provider<LoadAvailableDeliveryUseCase> loadAvailableDeliveryProvider;

  /**
   * The name follows the loadNearestShop argument of newInstance even though the type is
   * NearestShopManager; the pairing with the constructor is by position and type, not by name.
   */
  private final Provider<NearestShopManager> loadNearestShopProvider;

  private final Provider<MarkNotificationReadUseCase> markNotificationReadProvider;

  private final Provider<LoadDashboardCardsUseCase> loadDashboardCardsUseCaseProvider;

  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  /**
   * Only assigns the fields; no provider is called here, so constructing the factory has no side
   * effects on the dependencies.
   */
  public DashboardViewModel_Factory(Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<LoadAvailableDeliveryUseCase> loadAvailableDeliveryProvider,
      Provider<NearestShopManager> loadNearestShopProvider,
      Provider<MarkNotificationReadUseCase> markNotificationReadProvider,
      Provider<LoadDashboardCardsUseCase> loadDashboardCardsUseCaseProvider,
      Provider<TakeAndGoDao> takeAndGoDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.loadAvailableDeliveryProvider = loadAvailableDeliveryProvider;
    this.loadNearestShopProvider = loadNearestShopProvider;
    this.markNotificationReadProvider = markNotificationReadProvider;
    this.loadDashboardCardsUseCaseProvider = loadDashboardCardsUseCaseProvider;
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Calls the nine providers left to right in constructor order, with deliveryHelperProvider
    // first and userUseCaseProvider last, so a provider that throws stops the build before any
    // later provider runs.
    return newInstance(deliveryHelperProvider.get(), broadcastHelperProvider.get(), loadAvailableDeliveryProvider.get(), loadNearestShopProvider.get(), markNotificationReadProvider.get(), loadDashboardCardsUseCaseProvider.get(), takeAndGoDaoProvider.get(), loginHelperProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so callers can obtain a factory
   * without naming the constructor.
   */
  public static DashboardViewModel_Factory create(Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<LoadAvailableDeliveryUseCase> loadAvailableDeliveryProvider,
      Provider<NearestShopManager> loadNearestShopProvider,
      Provider<MarkNotificationReadUseCase> markNotificationReadProvider,
      Provider<LoadDashboardCardsUseCase> loadDashboardCardsUseCaseProvider,
      Provider<TakeAndGoDao> takeAndGoDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new DashboardViewModel_Factory(deliveryHelperProvider, broadcastHelperProvider, loadAvailableDeliveryProvider, loadNearestShopProvider, markNotificationReadProvider, loadDashboardCardsUseCaseProvider, takeAndGoDaoProvider, loginHelperProvider, userUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready instances and skips the providers; get delegates
   * here, so both paths share one construction call. The arguments are passed through unchanged,
   * with no null checks in this method.
   */
  public static DashboardViewModel newInstance(DeliveryHelper deliveryHelper,
      BroadcastHelper broadcastHelper, LoadAvailableDeliveryUseCase loadAvailableDelivery,
      NearestShopManager loadNearestShop, MarkNotificationReadUseCase markNotificationRead,
      LoadDashboardCardsUseCase loadDashboardCardsUseCase, TakeAndGoDao takeAndGoDao,
      LoginHelper loginHelper, UserUseCase userUseCase) {
    return new DashboardViewModel(deliveryHelper, broadcastHelper, loadAvailableDelivery, loadNearestShop, markNotificationRead, loadDashboardCardsUseCase, takeAndGoDao, loginHelper, userUseCase);
  }
}
