/*
 * Fills three fields of a DropalertDetailsFragment from providers: the favorite helper, the
 * product-adding action manager and the analytics helper. The providers are stored once at
 * construction. Each injectMembers call asks every provider for a value and writes it straight
 * into the fragment through the static inject methods. Those static methods can also be called on
 * their own to set a single field. The fragment's fields are assigned directly, so they must not
 * be private to this package.
 */
package pl.com.ralmetra.centauros.dropalert.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class DropalertDetailsFragment_MembersInjector implements MembersInjector<DropalertDetailsFragment> {
  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public DropalertDetailsFragment_MembersInjector(Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<DropalertDetailsFragment> create(
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new DropalertDetailsFragment_MembersInjector(favoriteHelperProvider, productAddingActionManagerProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(DropalertDetailsFragment instance) {
    // Calls get() on each provider on every injection. Whether the fragment receives a shared or a
    // fresh instance therefore depends on how each provider was bound.
    injectFavoriteHelper(instance, favoriteHelperProvider.get());
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null helper is stored as it is.
   */
  public static void injectFavoriteHelper(DropalertDetailsFragment instance,
      FavoriteHelper favoriteHelper) {
    instance.favoriteHelper = favoriteHelper;
  }

  public static void injectProductAddingActionManager(DropalertDetailsFragment instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }

  public static void injectAnalyticsHelper(DropalertDetailsFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
