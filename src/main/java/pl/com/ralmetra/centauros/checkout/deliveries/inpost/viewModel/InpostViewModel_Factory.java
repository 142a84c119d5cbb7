/*
 * Creates InpostViewModel objects in two stages. First the constructor receives only the
 * InpostUseCase. Then the location, availability and preferences helpers are written into the new
 * object through RalmetraBaseDeliveryMapViewModel_MembersInjector, since those members live on the
 * base view model. InpostViewModel_MembersInjector performs the same three injections, so both
 * classes must change together if the base class gains or loses injected members.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel_MembersInjector;
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase;

public final class InpostViewModel_Factory implements Factory<InpostViewModel> {
  private final Provider<InpostUseCase> inpostUseCaseProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public InpostViewModel_Factory(Provider<InpostUseCase> inpostUseCaseProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.inpostUseCaseProvider = inpostUseCaseProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public InpostViewModel get() {
    // Constructor injection comes first and the helper fields are set only after the object
    // exists, so the constructor cannot rely on those helpers.
    InpostViewModel instance = newInstance(inpostUseCaseProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectAvailabilityHelper(instance, availabilityHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Here the availability provider comes before the location provider, which is the reverse of the
   * constructor's order; create() swaps them back. If either signature changes, this mapping must
   * be kept.
   */
  public static InpostViewModel_Factory create(
      Provider<InpostUseCase> inpostUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new InpostViewModel_Factory(inpostUseCaseProvider, locationHelperProvider, availabilityHelperProvider, preferencesHelperProvider);
  }

  /**
   * This applies only the constructor dependency. A caller using it directly must set the three
   * helpers itself.
   */
  public static InpostViewModel newInstance(InpostUseCase inpostUseCase) {
    return new InpostViewModel(inpostUseCase);
  }
}
