/*
 * Builds ClickAndCollectViewModel instances for Dagger. get() takes one value from each of seven
 * providers, passes four of them to the constructor, and then sets the other three on fields
 * inherited from the base delivery map view model. The constructor and create() only store
 * providers, so no dependency is resolved until get() runs. newInstance covers constructor
 * injection alone, so an object made only through it lacks the location, availability and
 * preferences helpers.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel_MembersInjector;
import pl.com.ralmetra.centauros.checkout.useCase.CustomerBasketAvailabilityUseCase;
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase;

public final class ClickAndCollectViewModel_Factory implements Factory<ClickAndCollectViewModel> {
  private final Provider<LoadShopsUseCase> loadShopsUseCaseProvider;

  private final Provider<CustomerBasketAvailabilityUseCase> customerBasketAvailabilityUseCaseProvider;

  /**
   * Supplies the AnalyticsHelper that the view model receives as its third constructor argument.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Keeps each provider without calling it; every dependency is fetched again on each get() call.
   */
  public ClickAndCollectViewModel_Factory(
      Provider<LoadShopsUseCase> loadShopsUseCaseProvider,
      Provider<CustomerBasketAvailabilityUseCase> customerBasketAvailabilityUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.loadShopsUseCaseProvider = loadShopsUseCaseProvider;
    this.customerBasketAvailabilityUseCaseProvider = customerBasketAvailabilityUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Resolves the constructor arguments first and sets the three base-class fields afterwards, so
   * the view model's constructor cannot rely on those helpers being present yet. Each call returns
   * a new view model.
   */
  @Override
  public ClickAndCollectViewModel get() {
    ClickAndCollectViewModel instance = newInstance(loadShopsUseCaseProvider.get(), customerBasketAvailabilityUseCaseProvider.get(), firebaseAnalyticsProvider.get(), loginHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectAvailabilityHelper(instance, availabilityHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Takes availabilityHelperProvider before locationHelperProvider, the reverse of the
   * constructor. It forwards each provider by name, and the distinct Provider type arguments stop
   * a swapped call from compiling.
   */
  public static ClickAndCollectViewModel_Factory create(
      Provider<LoadShopsUseCase> loadShopsUseCaseProvider,
      Provider<CustomerBasketAvailabilityUseCase> customerBasketAvailabilityUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ClickAndCollectViewModel_Factory(loadShopsUseCaseProvider, customerBasketAvailabilityUseCaseProvider, firebaseAnalyticsProvider, loginHelperProvider, locationHelperProvider, availabilityHelperProvider, preferencesHelperProvider);
  }

  /**
   * Needs only the four constructor dependencies; get() adds the remaining helpers after this
   * returns.
   */
  public static ClickAndCollectViewModel newInstance(LoadShopsUseCase loadShopsUseCase,
      CustomerBasketAvailabilityUseCase customerBasketAvailabilityUseCase,
      AnalyticsHelper firebaseAnalytics, LoginHelper loginHelper) {
    return new ClickAndCollectViewModel(loadShopsUseCase, customerBasketAvailabilityUseCase, firebaseAnalytics, loginHelper);
  }
}
