/*
 * Builds ShopNavigationIntroViewModel from a ShopNavigationHelper and a ShopNavigationUseCase,
 * both taken from providers. The create method stores the providers. The get method resolves both
 * on every call, so each view model receives whatever the providers return at that moment.
 * newInstance performs the constructor call that both paths share.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.shopNavigation.clientProvider.ShopNavigationUseCase;
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper;

public final class ShopNavigationIntroViewModel_Factory implements Factory<ShopNavigationIntroViewModel> {
  private final Provider<ShopNavigationHelper> shopNavigationHelperProvider;

  private final Provider<ShopNavigationUseCase> shopNavigationUseCaseProvider;

  public ShopNavigationIntroViewModel_Factory(
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<ShopNavigationUseCase> shopNavigationUseCaseProvider) {
    this.shopNavigationHelperProvider = shopNavigationHelperProvider;
    this.shopNavigationUseCaseProvider = shopNavigationUseCaseProvider;
  }

  @Override
  public ShopNavigationIntroViewModel get() {
    // Resolving inside get, not in the constructor, lets the factory exist before its dependencies
    // are created.
    return newInstance(shopNavigationHelperProvider.get(), shopNavigationUseCaseProvider.get());
  }

  public static ShopNavigationIntroViewModel_Factory create(
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<ShopNavigationUseCase> shopNavigationUseCaseProvider) {
    return new ShopNavigationIntroViewModel_Factory(shopNavigationHelperProvider, shopNavigationUseCaseProvider);
  }

  /**
   * Parameter order mirrors the view model constructor, helper first and use case second.
   */
  public static ShopNavigationIntroViewModel newInstance(ShopNavigationHelper shopNavigationHelper,
      ShopNavigationUseCase shopNavigationUseCase) {
    return new ShopNavigationIntroViewModel(shopNavigationHelper, shopNavigationUseCase);
  }
}
