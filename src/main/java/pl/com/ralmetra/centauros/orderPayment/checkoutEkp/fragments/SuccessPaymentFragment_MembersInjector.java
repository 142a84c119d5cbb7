/*
 * Fills a SuccessPaymentFragment's injected fields from two stored providers. injectMembers
 * resolves each provider once per call. It hands the TakeAndGoMessagesHelper to
 * BaseFragmentVB_MembersInjector for the inherited field, then assigns loginHelper on the fragment
 * itself.
 */
package pl.com.ralmetra.centauros.orderPayment.checkoutEkp.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB_MembersInjector;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

public final class SuccessPaymentFragment_MembersInjector implements MembersInjector<SuccessPaymentFragment> {
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public SuccessPaymentFragment_MembersInjector(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<SuccessPaymentFragment> create(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new SuccessPaymentFragment_MembersInjector(takeAndGoMessagesHelperProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(SuccessPaymentFragment instance) {
    // The inherited field is written first, then the fragment's own. An exception from either
    // provider's get stops injection, and if the second provider fails the first field has already
    // been set.
    BaseFragmentVB_MembersInjector.injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  /**
   * Static entry point that assigns loginHelper directly. It works only while that field stays
   * non-private and reachable from this package.
   */
  public static void injectLoginHelper(SuccessPaymentFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
