/*
 * Fills a PaymentAddNewCardFragment's three injectable fields from Dagger providers. injectMembers
 * sets the base-class messages helper first through BaseFragmentVB_MembersInjector, then
 * loginHelper, then analyticsHelper, calling get on each provider every time. The two static
 * setters write one field each and can be used on their own.
 */
package pl.com.ralmetra.centauros.paymentCardList.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB_MembersInjector;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

/**
 * Takes its providers once at construction and keeps them for every later injection.
 */
public final class PaymentAddNewCardFragment_MembersInjector implements MembersInjector<PaymentAddNewCardFragment> {
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PaymentAddNewCardFragment_MembersInjector(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<PaymentAddNewCardFragment> create(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PaymentAddNewCardFragment_MembersInjector(takeAndGoMessagesHelperProvider, loginHelperProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(PaymentAddNewCardFragment instance) {
    // The base-class field comes first, so fields shared with BaseFragmentVB are set the same way
    // as in other fragments; if a provider throws, later fields stay unset.
    BaseFragmentVB_MembersInjector.injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Stores the argument directly, with no null check.
   */
  public static void injectLoginHelper(PaymentAddNewCardFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  /**
   * Stores the argument directly, with no null check.
   */
  public static void injectAnalyticsHelper(PaymentAddNewCardFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
