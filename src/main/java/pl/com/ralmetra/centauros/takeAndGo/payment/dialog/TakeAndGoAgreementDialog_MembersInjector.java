/*
 * Fills the single injected field of a TakeAndGoAgreementDialog, takeAndGoMessagesHelper, from a
 * provider passed to the constructor or to create. injectMembers asks the provider for a value on
 * each call and hands it to the static setter, which assigns the field directly.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

public final class TakeAndGoAgreementDialog_MembersInjector implements MembersInjector<TakeAndGoAgreementDialog> {
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  public TakeAndGoAgreementDialog_MembersInjector(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
  }

  public static MembersInjector<TakeAndGoAgreementDialog> create(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    return new TakeAndGoAgreementDialog_MembersInjector(takeAndGoMessagesHelperProvider);
  }

  @Override
  public void injectMembers(TakeAndGoAgreementDialog instance) {
    injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
  }

  /**
   * Static, so it can be used without an injector; it stores any value it gets, null included,
   * over the previous one.
   */
  public static void injectTakeAndGoMessagesHelper(TakeAndGoAgreementDialog instance,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper) {
    instance.takeAndGoMessagesHelper = takeAndGoMessagesHelper;
  }
}
