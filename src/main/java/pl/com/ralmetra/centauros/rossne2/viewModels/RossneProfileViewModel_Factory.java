/*
 * Builds RossneProfileViewModel objects for the dependency graph. The constructor only stores six
 * providers, and each get() call resolves all six once and hands the values to newInstance, which
 * calls the view model's constructor, so every get() yields a new view model. create() is a static
 * alternative to the constructor that returns the same kind of factory, and newInstance builds a
 * view model from values the caller already holds without touching any provider.
 */
package pl.com.ralmetra.centauros.rossne2.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper;
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper;
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneProfileUseCase;

public final class RossneProfileViewModel_Factory implements Factory<RossneProfileViewModel> {
  /**
   * Providers are stored instead of resolved values, so nothing is looked up until get() runs;
   * each field feeds one constructor parameter of the view model.
   */
  private final Provider<DashboardCardOutlineApplier> outlineApplierProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<DashboardPriceProductMapper> priceProductMapperProvider;

  private final Provider<RossneProfileUseCase> rossneProfileUseCaseProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  private final Provider<UrlManager> urlManagerProvider;

  /**
   * Stores the providers exactly as given with no null check, so a null provider only shows up as
   * a NullPointerException when get() calls it.
   */
  public RossneProfileViewModel_Factory(Provider<DashboardCardOutlineApplier> outlineApplierProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<RossneProfileUseCase> rossneProfileUseCaseProvider,
      Provider<SettingsHelper> settingsHelperProvider, Provider<UrlManager> urlManagerProvider) {
    this.outlineApplierProvider = outlineApplierProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.priceProductMapperProvider = priceProductMapperProvider;
    this.rossneProfileUseCaseProvider = rossneProfileUseCaseProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public RossneProfileViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order shown, from
    // outline applier through URL manager, once per get() call, and any side effect of a provider
    // happens in that order.
    return newInstance(outlineApplierProvider.get(), productAddingActionManagerProvider.get(), priceProductMapperProvider.get(), rossneProfileUseCaseProvider.get(), settingsHelperProvider.get(), urlManagerProvider.get());
  }

  public static RossneProfileViewModel_Factory create(
      Provider<DashboardCardOutlineApplier> outlineApplierProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<RossneProfileUseCase> rossneProfileUseCaseProvider,
      Provider<SettingsHelper> settingsHelperProvider, Provider<UrlManager> urlManagerProvider) {
    return new RossneProfileViewModel_Factory(outlineApplierProvider, productAddingActionManagerProvider, priceProductMapperProvider, rossneProfileUseCaseProvider, settingsHelperProvider, urlManagerProvider);
  }

  /**
   * Skips the providers entirely and passes the given values straight to the constructor, so what
   * the view model receives is exactly what the caller supplies.
   */
  public static RossneProfileViewModel newInstance(DashboardCardOutlineApplier outlineApplier,
      ProductAddingActionManager productAddingActionManager,
      DashboardPriceProductMapper priceProductMapper,
      RossneProfileUseCase rossneProfileUseCase, SettingsHelper settingsHelper,
      UrlManager urlManager) {
    return new RossneProfileViewModel(outlineApplier, productAddingActionManager, priceProductMapper, rossneProfileUseCase, settingsHelper, urlManager);
  }
}
