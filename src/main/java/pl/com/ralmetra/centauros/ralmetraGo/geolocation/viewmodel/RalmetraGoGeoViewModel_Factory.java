/*
 * Holds eight providers and turns them into RalmetraGoGeoViewModel instances: the constructor or
 * create stores them, get draws one value from each, and newInstance passes those values to the
 * view model's constructor. newInstance is public and static, so a caller that already holds the
 * values can build a view model without the factory.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.dashboard.domain.shop.ObserveNearestShopUseCase;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

/**
 * Builds RalmetraGoGeoViewModel from eight providers. Every get() call asks each provider again,
 * so each view model may receive fresh dependencies.
 */
public final class RalmetraGoGeoViewModel_Factory implements Factory<RalmetraGoGeoViewModel> {
  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<ListPlusDao> listPlusDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider;

  /**
   * The field is named localizationHelperProvider but carries a LocationHelper; its value fills
   * the constructor slot right after observeNearestShopUseCase.
   */
  private final Provider<LocationHelper> localizationHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Typed by the interface RalmetraGoHelperInterface, so whichever implementation the component
   * binds to it reaches the view model.
   */
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public RalmetraGoGeoViewModel_Factory(Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<ListPlusDao> listPlusDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider,
      Provider<LocationHelper> localizationHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.listPlusDaoProvider = listPlusDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.observeNearestShopUseCaseProvider = observeNearestShopUseCaseProvider;
    this.localizationHelperProvider = localizationHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Providers are called in constructor-argument order, takeAndGoDao first and analyticsHelper
   * last; if one throws, the ones after it are not asked and no view model is built.
   */
  @Override
  public RalmetraGoGeoViewModel get() {
    return newInstance(takeAndGoDaoProvider.get(), listPlusDaoProvider.get(), loginHelperProvider.get(), observeNearestShopUseCaseProvider.get(), localizationHelperProvider.get(), preferencesHelperProvider.get(), ralmetraGoHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Same as the constructor; each call makes a new factory, so two calls with the same providers
   * give two independent factories.
   */
  public static RalmetraGoGeoViewModel_Factory create(Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<ListPlusDao> listPlusDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider,
      Provider<LocationHelper> localizationHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new RalmetraGoGeoViewModel_Factory(takeAndGoDaoProvider, listPlusDaoProvider, loginHelperProvider, observeNearestShopUseCaseProvider, localizationHelperProvider, preferencesHelperProvider, ralmetraGoHelperProvider, analyticsHelperProvider);
  }

  /**
   * Passes the eight values straight to the constructor in the same order, with no null checks, so
   * a null value reaches the view model unchanged.
   */
  public static RalmetraGoGeoViewModel newInstance(TakeAndGoDao takeAndGoDao,
      ListPlusDao listPlusDao, LoginHelper loginHelper,
      ObserveNearestShopUseCase observeNearestShopUseCase, LocationHelper localizationHelper,
      PreferencesHelper preferencesHelper, RalmetraGoHelperInterface ralmetraGoHelper,
      AnalyticsHelper analyticsHelper) {
    return new RalmetraGoGeoViewModel(takeAndGoDao, listPlusDao, loginHelper, observeNearestShopUseCase, localizationHelper, preferencesHelper, ralmetraGoHelper, analyticsHelper);
  }
}
