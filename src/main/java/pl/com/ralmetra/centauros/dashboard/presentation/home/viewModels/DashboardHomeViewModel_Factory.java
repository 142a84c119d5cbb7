/*
 * Builds DashboardHomeViewModel instances from eleven providers: one repository, one login helper,
 * five DAO types, one filter mapper and three use cases. The constructor and the static create
 * only keep the providers. Each get() pulls one value from every provider and passes all eleven,
 * in constructor order, to the static newInstance, which calls the view model constructor. Every
 * get() therefore yields a new view model. Whether its dependencies are shared with earlier view
 * models depends on how each provider is scoped, not on this factory.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.categoryV6.mapper.FilterMapper;
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines;
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferRegisterInNotificationUseCase;
import pl.com.ralmetra.centauros.profile.useCases.FavouriteUseCase;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

public final class DashboardHomeViewModel_Factory implements Factory<DashboardHomeViewModel> {
  /**
   * The field name says repository, but its type is DashboardHomeRepositoryCoroutines, so trace
   * the binding by type rather than by name.
   */
  private final Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<FilterMapper> filterMapperProvider;

  private final Provider<FavouriteUseCase> favoriteUseCaseProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<BannerDaoV5> bannerDaoV5Provider;

  private final Provider<CouponsDao> couponsDaoProvider;

  private final Provider<MarketingContentsDao> marketingContentsDaoProvider;

  private final Provider<LimitedOfferRegisterInNotificationUseCase> limitedOfferRegisterInNotificationUseCaseProvider;

  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  /**
   * All eleven parameter types differ, so passing providers in the wrong order fails to compile
   * instead of silently swapping dependencies. The same order must be kept in create, get and
   * newInstance.
   */
  public DashboardHomeViewModel_Factory(
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<ProductDaoV5> productDaoV5Provider,
      Provider<FilterMapper> filterMapperProvider,
      Provider<FavouriteUseCase> favoriteUseCaseProvider, Provider<UserDao> userDaoProvider,
      Provider<BannerDaoV5> bannerDaoV5Provider, Provider<CouponsDao> couponsDaoProvider,
      Provider<MarketingContentsDao> marketingContentsDaoProvider,
      Provider<LimitedOfferRegisterInNotificationUseCase> limitedOfferRegisterInNotificationUseCaseProvider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    this.dashboardHomeRepositoryProvider = dashboardHomeRepositoryProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.filterMapperProvider = filterMapperProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.userDaoProvider = userDaoProvider;
    this.bannerDaoV5Provider = bannerDaoV5Provider;
    this.couponsDaoProvider = couponsDaoProvider;
    this.marketingContentsDaoProvider = marketingContentsDaoProvider;
    this.limitedOfferRegisterInNotificationUseCaseProvider = limitedOfferRegisterInNotificationUseCaseProvider;
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
  }

  @Override
  public DashboardHomeViewModel get() {
    // Java evaluates the eleven get() arguments left to right. If, for example, the third provider
    // (ProductDaoV5) throws, the remaining eight are never called and no view model is built.
    return newInstance(dashboardHomeRepositoryProvider.get(), loginHelperProvider.get(), productDaoV5Provider.get(), filterMapperProvider.get(), favoriteUseCaseProvider.get(), userDaoProvider.get(), bannerDaoV5Provider.get(), couponsDaoProvider.get(), marketingContentsDaoProvider.get(), limitedOfferRegisterInNotificationUseCaseProvider.get(), loadProductsUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It caches nothing, so each call returns a separate
   * factory holding the same provider references.
   */
  public static DashboardHomeViewModel_Factory create(
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<ProductDaoV5> productDaoV5Provider,
      Provider<FilterMapper> filterMapperProvider,
      Provider<FavouriteUseCase> favoriteUseCaseProvider, Provider<UserDao> userDaoProvider,
      Provider<BannerDaoV5> bannerDaoV5Provider, Provider<CouponsDao> couponsDaoProvider,
      Provider<MarketingContentsDao> marketingContentsDaoProvider,
      Provider<LimitedOfferRegisterInNotificationUseCase> limitedOfferRegisterInNotificationUseCaseProvider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    return new DashboardHomeViewModel_Factory(dashboardHomeRepositoryProvider, loginHelperProvider, productDaoV5Provider, filterMapperProvider, favoriteUseCaseProvider, userDaoProvider, bannerDaoV5Provider, couponsDaoProvider, marketingContentsDaoProvider, limitedOfferRegisterInNotificationUseCaseProvider, loadProductsUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the providers entirely. get() routes through
   * here too, so both paths construct the view model with the same argument order.
   */
  public static DashboardHomeViewModel newInstance(
      DashboardHomeRepositoryCoroutines dashboardHomeRepository, LoginHelper loginHelper,
      ProductDaoV5 productDaoV5, FilterMapper filterMapper, FavouriteUseCase favoriteUseCase,
      UserDao userDao, BannerDaoV5 bannerDaoV5, CouponsDao couponsDao,
      MarketingContentsDao marketingContentsDao,
      LimitedOfferRegisterInNotificationUseCase limitedOfferRegisterInNotificationUseCase,
      LoadProductsUseCase loadProductsUseCase) {
    return new DashboardHomeViewModel(dashboardHomeRepository, loginHelper, productDaoV5, filterMapper, favoriteUseCase, userDao, bannerDaoV5, couponsDao, marketingContentsDao, limitedOfferRegisterInNotificationUseCase, loadProductsUseCase);
  }
}
