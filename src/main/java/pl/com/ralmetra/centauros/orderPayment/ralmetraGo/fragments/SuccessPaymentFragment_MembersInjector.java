/*
 * Fills a SuccessPaymentFragment's injectable fields from two Dagger providers. injectMembers
 * calls get on each provider every time it runs, so a provider's own scope decides whether
 * fragments share one helper or each get a new one. The static setter lets other code set the same
 * field without building this object.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB_MembersInjector;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

/**
 * Fills the base-class helper field first, then this fragment's own ralmetraGoHelper field.
 */
public final class SuccessPaymentFragment_MembersInjector implements MembersInjector<SuccessPaymentFragment> {
  /**
   * Supplies the field declared on the BaseFragmentVB side, which BaseFragmentVB_MembersInjector
   * writes.
   */
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  public SuccessPaymentFragment_MembersInjector(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
  }

  /**
   * Same as the constructor; the static form lets callers build the injector without naming the
   * class.
   */
  public static MembersInjector<SuccessPaymentFragment> create(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    return new SuccessPaymentFragment_MembersInjector(takeAndGoMessagesHelperProvider, ralmetraGoHelperProvider);
  }

  @Override
  public void injectMembers(SuccessPaymentFragment instance) {
    // The fragment must already exist, since both fields are written on the passed instance; a
    // provider that fails or throws here leaves later fields unset.
    BaseFragmentVB_MembersInjector.injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
    injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument is stored as is.
   */
  public static void injectRalmetraGoHelper(SuccessPaymentFragment instance,
      RalmetraGoHelperInterface ralmetraGoHelper) {
    instance.ralmetraGoHelper = ralmetraGoHelper;
  }
}
