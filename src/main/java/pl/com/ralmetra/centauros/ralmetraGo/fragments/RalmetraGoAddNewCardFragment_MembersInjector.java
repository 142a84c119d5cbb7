/*
 * Fills a RalmetraGoAddNewCardFragment's three injected fields from providers stored at
 * construction. injectMembers hands the inherited TakeAndGoMessagesHelper field to
 * BaseFragmentVB_MembersInjector and sets the fragment's own login and analytics fields through
 * the public static helpers below, which other code can also call directly.
 */
package pl.com.ralmetra.centauros.ralmetraGo.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB_MembersInjector;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

/**
 * Sets RalmetraGoAddNewCardFragment's fields. Each provider is asked once per injectMembers call,
 * so whether an instance is shared depends on that provider.
 */
public final class RalmetraGoAddNewCardFragment_MembersInjector implements MembersInjector<RalmetraGoAddNewCardFragment> {
  /**
   * Supplies the field declared in the base fragment class, not in RalmetraGoAddNewCardFragment
   * itself.
   */
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RalmetraGoAddNewCardFragment_MembersInjector(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Gives the same result as the constructor; each call returns a new injector holding the given
   * providers.
   */
  public static MembersInjector<RalmetraGoAddNewCardFragment> create(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RalmetraGoAddNewCardFragment_MembersInjector(takeAndGoMessagesHelperProvider, loginHelperProvider, analyticsHelperProvider);
  }

  /**
   * The base-class field is set first, then loginHelper, then analyticsHelper; if a provider
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(RalmetraGoAddNewCardFragment instance) {
    BaseFragmentVB_MembersInjector.injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible from this package; no null check is made on
   * either argument.
   */
  public static void injectLoginHelper(RalmetraGoAddNewCardFragment instance,
      LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectAnalyticsHelper(RalmetraGoAddNewCardFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
