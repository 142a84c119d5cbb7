/*
 * Assigns the RalmetraGo helper field of an already constructed TakeAndGoPaymentViewModel. It does
 * this either from a stored provider through injectMembers, or directly through the static
 * injectRalmetraGoHelper, which the view model factory calls right after construction.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

public final class TakeAndGoPaymentViewModel_MembersInjector implements MembersInjector<TakeAndGoPaymentViewModel> {
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  public TakeAndGoPaymentViewModel_MembersInjector(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
  }

  public static MembersInjector<TakeAndGoPaymentViewModel> create(
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    return new TakeAndGoPaymentViewModel_MembersInjector(ralmetraGoHelperProvider);
  }

  @Override
  public void injectMembers(TakeAndGoPaymentViewModel instance) {
    injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
  }

  public static void injectRalmetraGoHelper(TakeAndGoPaymentViewModel instance,
      RalmetraGoHelperInterface ralmetraGoHelper) {
    // Writes the field directly, so the field must stay visible from this package; a null argument
    // is stored as given, and a later call overwrites an earlier value.
    instance.ralmetraGoHelper = ralmetraGoHelper;
  }
}
