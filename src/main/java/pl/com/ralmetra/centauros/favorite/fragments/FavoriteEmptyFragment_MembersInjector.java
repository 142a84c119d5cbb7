/*
 * Fills two fields of a FavoriteEmptyFragment. The delivery helper is set through
 * BaseFragment_MembersInjector, and the analytics helper is set directly here. Both providers are
 * held from construction and queried once per injectMembers call.
 */
package pl.com.ralmetra.centauros.favorite.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.fragments.BaseFragment_MembersInjector;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;

public final class FavoriteEmptyFragment_MembersInjector implements MembersInjector<FavoriteEmptyFragment> {
  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FavoriteEmptyFragment_MembersInjector(Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<FavoriteEmptyFragment> create(
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FavoriteEmptyFragment_MembersInjector(deliveryHelperProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(FavoriteEmptyFragment instance) {
    // The delivery helper is written by BaseFragment_MembersInjector's static method, which
    // accepts this fragment. That field's assignment therefore lives in that injector, and this
    // class sets only analyticsHelper itself.
    BaseFragment_MembersInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(FavoriteEmptyFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
