/*
 * Fills the firebaseAnalytics field of an IngredientsMainFragment with an AnalyticsHelper from a
 * provider. injectMembers fetches a value on every call and passes it to the static setter. That
 * setter can also be used directly with any chosen instance.
 */
package pl.com.ralmetra.centauros.ingredients;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class IngredientsMainFragment_MembersInjector implements MembersInjector<IngredientsMainFragment> {
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  public IngredientsMainFragment_MembersInjector(
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<IngredientsMainFragment> create(
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new IngredientsMainFragment_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(IngredientsMainFragment instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectFirebaseAnalytics(IngredientsMainFragment instance,
      AnalyticsHelper firebaseAnalytics) {
    // Assigns the field directly, so the field must stay visible to this package.
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
