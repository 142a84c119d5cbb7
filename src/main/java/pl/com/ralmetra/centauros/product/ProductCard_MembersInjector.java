/*
 * Sets the firebaseAnalytics field of a ProductCard from a Provider of AnalyticsHelper,
 * implementing Dagger's MembersInjector. create wraps the provider in a new injector.
 * injectMembers asks the provider for an instance and hands it to the static
 * injectFirebaseAnalytics, which writes the field directly. That field must therefore be visible
 * from this package.
 */
package pl.com.ralmetra.centauros.product;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductCard_MembersInjector implements MembersInjector<ProductCard> {
  // Held for the injector's lifetime and queried once per injectMembers call.
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  public ProductCard_MembersInjector(Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<ProductCard> create(
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new ProductCard_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(ProductCard instance) {
    // Calls get() on every injection, so whether two cards share one AnalyticsHelper depends on
    // the provider, not on this class.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  // Static so callers can set the field with an instance they already hold, without going through
  // a provider.
  public static void injectFirebaseAnalytics(ProductCard instance,
      AnalyticsHelper firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
