/*
 * Creates HolidaySwipeViewModel objects for dependency injection from six Providers. create() and
 * the constructor only store the providers. get() asks every provider for a value and passes the
 * six results to newInstance, which calls the view model's constructor. One of these inputs is an
 * AgreementUseCase, the type built by AgreementUseCase_Factory.
 */
package pl.com.ralmetra.centauros.holidaySwipe;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository;

public final class HolidaySwipeViewModel_Factory implements Factory<HolidaySwipeViewModel> {
  private final Provider<ProductListRepository> productListRepositoryProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AgreementUseCase> agreementUseCaseProvider;

  private final Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider;

  /**
   * Holds the providers without calling them, so no dependency is made until get() runs.
   */
  public HolidaySwipeViewModel_Factory(Provider<ProductListRepository> productListRepositoryProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AgreementUseCase> agreementUseCaseProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider) {
    this.productListRepositoryProvider = productListRepositoryProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.agreementUseCaseProvider = agreementUseCaseProvider;
    this.regulationsLinkDownloadUseCaseProvider = regulationsLinkDownloadUseCaseProvider;
  }

  @Override
  public HolidaySwipeViewModel get() {
    // Reads all six providers in parameter order on each call, so every get() builds a new view
    // model. If a provider throws, no view model is made and the later providers are not read.
    return newInstance(productListRepositoryProvider.get(), favoriteHelperProvider.get(), loginHelperProvider.get(), preferencesHelperProvider.get(), agreementUseCaseProvider.get(), regulationsLinkDownloadUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static HolidaySwipeViewModel_Factory create(
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AgreementUseCase> agreementUseCaseProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider) {
    return new HolidaySwipeViewModel_Factory(productListRepositoryProvider, favoriteHelperProvider, loginHelperProvider, preferencesHelperProvider, agreementUseCaseProvider, regulationsLinkDownloadUseCaseProvider);
  }

  /**
   * Lets callers skip the providers and pass ready objects straight to the view model constructor,
   * in that constructor's parameter order.
   */
  public static HolidaySwipeViewModel newInstance(ProductListRepository productListRepository,
      FavoriteHelper favoriteHelper, LoginHelper loginHelper,
      PreferencesHelper preferencesHelper, AgreementUseCase agreementUseCase,
      RegulationsLinkDownloadUseCase regulationsLinkDownloadUseCase) {
    return new HolidaySwipeViewModel(productListRepository, favoriteHelper, loginHelper, preferencesHelper, agreementUseCase, regulationsLinkDownloadUseCase);
  }
}
