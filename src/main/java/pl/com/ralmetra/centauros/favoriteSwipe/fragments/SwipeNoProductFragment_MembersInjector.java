/*
 * Fills the analyticsHelper field of an already created SwipeNoProductFragment. injectMembers
 * takes one value from the stored provider and passes it to the static setter, which callers that
 * already hold an AnalyticsHelper can also use directly.
 */
package pl.com.ralmetra.centauros.favoriteSwipe.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class SwipeNoProductFragment_MembersInjector implements MembersInjector<SwipeNoProductFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SwipeNoProductFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<SwipeNoProductFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SwipeNoProductFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(SwipeNoProductFragment instance) {
    // The provider is asked for a value on every call, so injecting the same fragment twice
    // fetches a helper twice.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(SwipeNoProductFragment instance,
      AnalyticsHelper analyticsHelper) {
    // Assigns the field directly, so it cannot be private, and a null argument is stored
    // unchanged.
    instance.analyticsHelper = analyticsHelper;
  }
}
