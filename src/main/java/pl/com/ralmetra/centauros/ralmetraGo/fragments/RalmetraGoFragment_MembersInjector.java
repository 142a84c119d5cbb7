/*
 * Fills a RalmetraGoFragment's two injected fields. injectMembers takes one value from each stored
 * provider, passing the TakeAndGoMessagesHelper to BaseFragmentVB_MembersInjector and the
 * AnalyticsHelper to injectFirebaseAnalytics.
 */
package pl.com.ralmetra.centauros.ralmetraGo.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB_MembersInjector;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

/**
 * Sets RalmetraGoFragment's fields. The inherited field is set before the fragment's own field.
 */
public final class RalmetraGoFragment_MembersInjector implements MembersInjector<RalmetraGoFragment> {
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  /**
   * Its value lands in the fragment's firebaseAnalytics field, which is typed AnalyticsHelper.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  public RalmetraGoFragment_MembersInjector(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Returns a fresh injector on each call; nothing is cached.
   */
  public static MembersInjector<RalmetraGoFragment> create(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new RalmetraGoFragment_MembersInjector(takeAndGoMessagesHelperProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(RalmetraGoFragment instance) {
    BaseFragmentVB_MembersInjector.injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Assigns the field with no null check; being public and static, it lets code outside this
   * injector set the field without a provider.
   */
  public static void injectFirebaseAnalytics(RalmetraGoFragment instance,
      AnalyticsHelper firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
