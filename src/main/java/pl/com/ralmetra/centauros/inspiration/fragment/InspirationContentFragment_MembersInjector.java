/*
 * Sets the five injected fields of an InspirationContentFragment from providers passed to the
 * constructor or to create. injectMembers reads each provider once per call, in a fixed order, and
 * hands each result to a setter. The TakeAndGoMessagesHelper goes through
 * BaseFragmentVB_MembersInjector, and the other four go through this class's static methods. Those
 * methods assign the fields directly, so the fragment's fields must be reachable from this
 * package.
 */
package pl.com.ralmetra.centauros.inspiration.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB_MembersInjector;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

public final class InspirationContentFragment_MembersInjector implements MembersInjector<InspirationContentFragment> {
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  /**
   * Supplies the AnalyticsHelper that is written to the fragment's firebaseAnalytics field.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  public InspirationContentFragment_MembersInjector(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers; no
   * provider is queried here.
   */
  public static MembersInjector<InspirationContentFragment> create(
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new InspirationContentFragment_MembersInjector(takeAndGoMessagesHelperProvider, productAddingActionManagerProvider, deliveryHelperProvider, favoriteHelperProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(InspirationContentFragment instance) {
    // This field is set through BaseFragmentVB_MembersInjector's static method rather than a local
    // one. If any provider.get throws, the fields after it stay unset while the earlier ones keep
    // their new values.
    BaseFragmentVB_MembersInjector.injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectFavoriteHelper(instance, favoriteHelperProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Public static setters like this one can assign a single field without building an injector;
   * they do no null check, so a null argument is stored as is.
   */
  public static void injectProductAddingActionManager(InspirationContentFragment instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }

  public static void injectDeliveryHelper(InspirationContentFragment instance,
      DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }

  public static void injectFavoriteHelper(InspirationContentFragment instance,
      FavoriteHelper favoriteHelper) {
    instance.favoriteHelper = favoriteHelper;
  }

  public static void injectFirebaseAnalytics(InspirationContentFragment instance,
      AnalyticsHelper firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
