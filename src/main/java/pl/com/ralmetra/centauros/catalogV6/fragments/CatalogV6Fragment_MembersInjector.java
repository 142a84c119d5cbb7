/*
 * Fills three fields of a CatalogV6Fragment: analytics, favorites and delivery helpers. Their
 * providers are stored at construction. injectMembers asks each provider for a value and passes it
 * to a matching static setter, which assigns the fragment's field directly. Because of that direct
 * write, those fields cannot be private to the fragment. The static setters can also be called on
 * their own to set a single field.
 */
package pl.com.ralmetra.centauros.catalogV6.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;

public final class CatalogV6Fragment_MembersInjector implements MembersInjector<CatalogV6Fragment> {
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public CatalogV6Fragment_MembersInjector(Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  public static MembersInjector<CatalogV6Fragment> create(
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new CatalogV6Fragment_MembersInjector(firebaseAnalyticsProvider, favoriteHelperProvider, deliveryHelperProvider);
  }

  @Override
  public void injectMembers(CatalogV6Fragment instance) {
    // Every call queries the providers again, so whether fragments share a helper instance depends
    // on each provider, not on this class.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectFavoriteHelper(instance, favoriteHelperProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
  }

  /**
   * Writes straight into the fragment, so the field must be visible from this package.
   */
  public static void injectFirebaseAnalytics(CatalogV6Fragment instance,
      AnalyticsHelper firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectFavoriteHelper(CatalogV6Fragment instance,
      FavoriteHelper favoriteHelper) {
    instance.favoriteHelper = favoriteHelper;
  }

  public static void injectDeliveryHelper(CatalogV6Fragment instance,
      DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }
}
