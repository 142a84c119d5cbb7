/*
 * Supplies ShopNavigationHelper objects by taking a ShopNavigationPreferenceHelper and a
 * ShopNavigationUrlUseCase from their providers and passing both to the constructor. The create
 * method and the constructor only store the providers. The get method resolves them on every
 * request. Both paths end in newInstance, the one place that calls the constructor.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopNavigationHelper_Factory implements Factory<ShopNavigationHelper> {
  private final Provider<ShopNavigationPreferenceHelper> shopNavigationPreferenceHelperProvider;

  private final Provider<ShopNavigationUrlUseCase> shopNavigationUrlUseCaseProvider;

  public ShopNavigationHelper_Factory(
      Provider<ShopNavigationPreferenceHelper> shopNavigationPreferenceHelperProvider,
      Provider<ShopNavigationUrlUseCase> shopNavigationUrlUseCaseProvider) {
    this.shopNavigationPreferenceHelperProvider = shopNavigationPreferenceHelperProvider;
    this.shopNavigationUrlUseCaseProvider = shopNavigationUrlUseCaseProvider;
  }

  @Override
  public ShopNavigationHelper get() {
    // Arguments go in constructor order, preference helper first and URL use case second. Each
    // call resolves both providers again.
    return newInstance(shopNavigationPreferenceHelperProvider.get(), shopNavigationUrlUseCaseProvider.get());
  }

  public static ShopNavigationHelper_Factory create(
      Provider<ShopNavigationPreferenceHelper> shopNavigationPreferenceHelperProvider,
      Provider<ShopNavigationUrlUseCase> shopNavigationUrlUseCaseProvider) {
    return new ShopNavigationHelper_Factory(shopNavigationPreferenceHelperProvider, shopNavigationUrlUseCaseProvider);
  }

  public static ShopNavigationHelper newInstance(
      ShopNavigationPreferenceHelper shopNavigationPreferenceHelper,
      ShopNavigationUrlUseCase shopNavigationUrlUseCase) {
    return new ShopNavigationHelper(shopNavigationPreferenceHelper, shopNavigationUrlUseCase);
  }
}
