/*
 * Builds ShoppingMissionDetailsViewModel from eight dependencies: loaders for mission details, the
 * mission list and mission products, the missions DAO, the answer sender, the regulations-link
 * downloader, the behavioral limit refresh use case and the analytics helper. The factory keeps
 * one provider for each dependency. get() resolves all eight at call time and passes them to
 * newInstance, which calls the view model's constructor in the same order. create() and the public
 * constructor wire the providers in the same way, and no view model is cached.
 */
package pl.com.ralmetra.centauros.shoppingMissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.BehavioralLimitRefreshUseCase;
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionDetailsUseCase;
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase;
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadShoppingMissionProductsUseCase;
import pl.com.ralmetra.centauros.shoppingMissions.useCase.SendMissionAnswerUseCase;

public final class ShoppingMissionDetailsViewModel_Factory implements Factory<ShoppingMissionDetailsViewModel> {
  private final Provider<LoadMissionDetailsUseCase> loadMissionDetailsUseCaseProvider;

  private final Provider<LoadMissionsUseCase> loadMissionsUseCaseProvider;

  private final Provider<LoadShoppingMissionProductsUseCase> loadShoppingMissionProductsUseCaseProvider;

  private final Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider;

  private final Provider<SendMissionAnswerUseCase> sendMissionAnswerUseCaseProvider;

  private final Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider;

  /**
   * The field name says limiting, but it supplies a BehavioralLimitRefreshUseCase, the type that
   * BehavioralLimitRefreshUseCase_Factory builds from a LoadMissionsUseCase.
   */
  private final Provider<BehavioralLimitRefreshUseCase> limitingUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ShoppingMissionDetailsViewModel_Factory(
      Provider<LoadMissionDetailsUseCase> loadMissionDetailsUseCaseProvider,
      Provider<LoadMissionsUseCase> loadMissionsUseCaseProvider,
      Provider<LoadShoppingMissionProductsUseCase> loadShoppingMissionProductsUseCaseProvider,
      Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider,
      Provider<SendMissionAnswerUseCase> sendMissionAnswerUseCaseProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<BehavioralLimitRefreshUseCase> limitingUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The constructor only stores the providers and queries none of them. A dependency that cannot
    // be built therefore fails on get(), not here.
    this.loadMissionDetailsUseCaseProvider = loadMissionDetailsUseCaseProvider;
    this.loadMissionsUseCaseProvider = loadMissionsUseCaseProvider;
    this.loadShoppingMissionProductsUseCaseProvider = loadShoppingMissionProductsUseCaseProvider;
    this.shoppingMissionsDaoProvider = shoppingMissionsDaoProvider;
    this.sendMissionAnswerUseCaseProvider = sendMissionAnswerUseCaseProvider;
    this.regulationsLinkDownloadUseCaseProvider = regulationsLinkDownloadUseCaseProvider;
    this.limitingUseCaseProvider = limitingUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public ShoppingMissionDetailsViewModel get() {
    // Providers are read from left to right in constructor order, and each call asks every
    // provider again. Unscoped dependencies are therefore new for each view model, while scoped
    // ones are shared.
    return newInstance(loadMissionDetailsUseCaseProvider.get(), loadMissionsUseCaseProvider.get(), loadShoppingMissionProductsUseCaseProvider.get(), shoppingMissionsDaoProvider.get(), sendMissionAnswerUseCaseProvider.get(), regulationsLinkDownloadUseCaseProvider.get(), limitingUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  public static ShoppingMissionDetailsViewModel_Factory create(
      Provider<LoadMissionDetailsUseCase> loadMissionDetailsUseCaseProvider,
      Provider<LoadMissionsUseCase> loadMissionsUseCaseProvider,
      Provider<LoadShoppingMissionProductsUseCase> loadShoppingMissionProductsUseCaseProvider,
      Provider<ShoppingMissionsDao> shoppingMissionsDaoProvider,
      Provider<SendMissionAnswerUseCase> sendMissionAnswerUseCaseProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<BehavioralLimitRefreshUseCase> limitingUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Equivalent to the public constructor; the static form lets callers wire the factory without
    // naming the constructor.
    return new ShoppingMissionDetailsViewModel_Factory(loadMissionDetailsUseCaseProvider, loadMissionsUseCaseProvider, loadShoppingMissionProductsUseCaseProvider, shoppingMissionsDaoProvider, sendMissionAnswerUseCaseProvider, regulationsLinkDownloadUseCaseProvider, limitingUseCaseProvider, analyticsHelperProvider);
  }

  /**
   * The argument order must match the ShoppingMissionDetailsViewModel constructor. All eight
   * parameters have distinct declared types, so the type checker catches a misordered call unless
   * one of those types is assignable to another.
   */
  public static ShoppingMissionDetailsViewModel newInstance(
      LoadMissionDetailsUseCase loadMissionDetailsUseCase,
      LoadMissionsUseCase loadMissionsUseCase,
      LoadShoppingMissionProductsUseCase loadShoppingMissionProductsUseCase,
      ShoppingMissionsDao shoppingMissionsDao, SendMissionAnswerUseCase sendMissionAnswerUseCase,
      RegulationsLinkDownloadUseCase regulationsLinkDownloadUseCase,
      BehavioralLimitRefreshUseCase limitingUseCase, AnalyticsHelper analyticsHelper) {
    return new ShoppingMissionDetailsViewModel(loadMissionDetailsUseCase, loadMissionsUseCase, loadShoppingMissionProductsUseCase, shoppingMissionsDao, sendMissionAnswerUseCase, regulationsLinkDownloadUseCase, limitingUseCase, analyticsHelper);
  }
}
