/*
 * Fills two injected fields of a TakeAndGoFinishPaymentDialog, loginHelper and
 * takeAndGoMessagesHelper, from providers stored at construction; create only forwards its
 * arguments to the constructor. injectMembers fetches one value from each provider per call and
 * passes them to the two static setters, login helper first. Each setter assigns the dialog's
 * field directly and can be called on its own to set just that field.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

public final class TakeAndGoFinishPaymentDialog_MembersInjector implements MembersInjector<TakeAndGoFinishPaymentDialog> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  public TakeAndGoFinishPaymentDialog_MembersInjector(
      Provider<LoginHelper> loginHelperProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
  }

  public static MembersInjector<TakeAndGoFinishPaymentDialog> create(
      Provider<LoginHelper> loginHelperProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    return new TakeAndGoFinishPaymentDialog_MembersInjector(loginHelperProvider, takeAndGoMessagesHelperProvider);
  }

  @Override
  public void injectMembers(TakeAndGoFinishPaymentDialog instance) {
    // If the login provider throws, takeAndGoMessagesHelper is not set on this call, because the
    // second setter never runs.
    injectLoginHelper(instance, loginHelperProvider.get());
    injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
  }

  public static void injectLoginHelper(TakeAndGoFinishPaymentDialog instance,
      LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectTakeAndGoMessagesHelper(TakeAndGoFinishPaymentDialog instance,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper) {
    instance.takeAndGoMessagesHelper = takeAndGoMessagesHelper;
  }
}
