/*
 * Fills a ProductFragment's dependency fields from eight providers stored at construction.
 * injectMembers takes one value from each provider and hands it to a static setter that assigns a
 * field directly. The first value goes to the inherited field through
 * BaseFragment_MembersInjector, and the rest go through this class's own setters. The setters are
 * public and static, so other injectors can reuse them without an instance of this class. No field
 * changes after construction, so one injector can serve any number of fragments.
 */
package pl.com.ralmetra.centauros.productV2.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.fragments.BaseFragment_MembersInjector;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  /**
   * Feeds the field set through BaseFragment_MembersInjector, not this class's
   * injectDeliveryHelper; see productDeliveryHelperProvider.
   */
  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * Has the same type as deliveryHelperProvider but feeds injectDeliveryHelper. Both are passed by
   * position, so swapping them in a call to the constructor or create still compiles.
   */
  private final Provider<DeliveryHelper> productDeliveryHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  /**
   * Only stores the providers. None is asked for a value until injectMembers runs, so building the
   * injector creates no dependencies.
   */
  public ProductFragment_MembersInjector(Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<DeliveryHelper> productDeliveryHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.productDeliveryHelperProvider = productDeliveryHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
  }

  /**
   * Does the same as the constructor. The parameter order must match it exactly, because the two
   * DeliveryHelper providers cannot be told apart by type.
   */
  public static MembersInjector<ProductFragment> create(
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<DeliveryHelper> productDeliveryHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    return new ProductFragment_MembersInjector(deliveryHelperProvider, loginHelperProvider, productDeliveryHelperProvider, analyticsHelperProvider, productAddingActionManagerProvider, preferencesHelperProvider, favoriteHelperProvider, remoteConfigParametersUseCaseProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    // Sets the base class field first, then the subclass fields. Each get() runs once per
    // injection, so whether two fragments share a helper depends on how each provider scopes its
    // values.
    BaseFragment_MembersInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    // Runs after the base assignment, so if both assignments reach the same field, the value from
    // productDeliveryHelperProvider is the one that stays.
    injectDeliveryHelper(instance, productDeliveryHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectFavoriteHelper(instance, favoriteHelperProvider.get());
    injectRemoteConfigParametersUseCase(instance, remoteConfigParametersUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so loginHelper and the other target fields must be visible from
   * this package rather than private. A null argument is stored as is.
   */
  public static void injectLoginHelper(ProductFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectDeliveryHelper(ProductFragment instance, DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }

  public static void injectAnalyticsHelper(ProductFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectProductAddingActionManager(ProductFragment instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }

  public static void injectPreferencesHelper(ProductFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectFavoriteHelper(ProductFragment instance, FavoriteHelper favoriteHelper) {
    instance.favoriteHelper = favoriteHelper;
  }

  public static void injectRemoteConfigParametersUseCase(ProductFragment instance,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    instance.remoteConfigParametersUseCase = remoteConfigParametersUseCase;
  }
}
