/*
 * Builds the DashboardHomeRepositoryCoroutines for the Dagger graph, the one object that receives
 * every dashboard home input wired here: a data source, the card, product and media mappers, the
 * WelcomeMessageManager, login, the coupons and GtpDao DAOs, and use cases for notifications,
 * banners, the NpsModalUseCase, limited offers, the calendar, product stock, card order, in-shop
 * items, missions, story parameters, capsules, drop alerts and the behavioral limit refresh. The
 * constructor and create store twenty-one providers; get pulls one value from each in declaration
 * order and passes them all to the static provideDashboardHomeRepositoryCoroutines, which hands
 * them to the module's INSTANCE and checks the result for null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.banners.BannerUseCase;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao;
import pl.com.ralmetra.centauros.calendar.CalendarManager;
import pl.com.ralmetra.centauros.customerSatisfaction.NpsModalUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines;
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.productlist.DashboardProductStockUseCase;
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardHomeDataSource;
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.WelcomeMessageManager;
import pl.com.ralmetra.centauros.dashboard.network.UsefulInShopUseCase;
import pl.com.ralmetra.centauros.dashboard.network.mapper.ChangeCardsOrderUseCase;
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardHomeCardMapper;
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardMediaMapper;
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardProductMapper;
import pl.com.ralmetra.centauros.dashboard.network.mapper.LoadDashboardCapsulesUseCase;
import pl.com.ralmetra.centauros.dropalert.LoadDropAlertUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferUseCase;
import pl.com.ralmetra.centauros.notifications.useCase.LoadNotificationsUseCase;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.BehavioralLimitRefreshUseCase;
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase;

/**
 * Dagger factory for DashboardHomeRepositoryCoroutines, reached through the module method provideDashboardHomeRepositoryCoroutines. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_ProvideDashboardHomeRepositoryCoroutinesFactory implements dagger.internal.Factory<DashboardHomeRepositoryCoroutines> {
  /**
   * Each field holds a provider, not a value: a dependency is made or looked up only when get
   * runs, so creating this factory builds none of the twenty-one inputs.
   */
  private final Provider<DashboardHomeDataSource> dashboardHomeDataSourceProvider;
  private final Provider<DashboardHomeCardMapper> dashboardHomeCardMapperProvider;
  /**
   * Named for a store but typed WelcomeMessageManager; it fills the module parameter
   * welcomeMessageStore, which has that same type.
   */
  private final Provider<WelcomeMessageManager> welcomeMessageStoreProvider;
  private final Provider<DashboardProductMapper> productMapperProvider;
  private final Provider<DashboardMediaMapper> mediaMapperProvider;
  /**
   * The login helper also feeds BasketRepository and CardRepository through their own factories;
   * whether all three see one object depends on how LoginHelper is bound.
   */
  private final Provider<LoginHelper> loginHelperProvider;
  private final Provider<CouponsDao> couponsDaoProvider;
  private final Provider<LoadNotificationsUseCase> loadNotificationsUseCaseProvider;
  /**
   * Supplies a BannerUseCase; its name follows the module parameter bannerDaoV5 that it fills, not
   * its type.
   */
  private final Provider<BannerUseCase> bannerDaoV5Provider;
  private final Provider<NpsModalUseCase> npsModalUseCaseProvider;
  private final Provider<LimitedOfferUseCase> limitedOfferUseCaseProvider;
  private final Provider<GtpDao> gtpDaoProvider;
  private final Provider<CalendarManager> calendarManagerProvider;
  private final Provider<DashboardProductStockUseCase> dashboardProductStockUseCaseProvider;
  private final Provider<ChangeCardsOrderUseCase> changeCardsOrderUseCaseProvider;
  private final Provider<UsefulInShopUseCase> usefulInShopUseCaseProvider;
  private final Provider<LoadMissionsUseCase> loadMissionsUseCaseProvider;
  private final Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider;
  private final Provider<LoadDashboardCapsulesUseCase> loadDashboardCapsulesUseCaseProvider;
  private final Provider<LoadDropAlertUseCase> loadDropAlertUseCaseProvider;
  private final Provider<BehavioralLimitRefreshUseCase> behavioralLimitRefreshUseCaseProvider;

  /**
   * The parameters here, in create and in both static methods keep one order, and every provider
   * type is distinct, so a value in the wrong slot fails to compile instead of wiring the wrong
   * object. A new input has to be added in all five places: a field, this constructor, create, get
   * and the static method.
   */
  public RepositoriesModule_ProvideDashboardHomeRepositoryCoroutinesFactory(Provider<DashboardHomeDataSource> dashboardHomeDataSourceProvider, Provider<DashboardHomeCardMapper> dashboardHomeCardMapperProvider, Provider<WelcomeMessageManager> welcomeMessageStoreProvider, Provider<DashboardProductMapper> productMapperProvider, Provider<DashboardMediaMapper> mediaMapperProvider, Provider<LoginHelper> loginHelperProvider, Provider<CouponsDao> couponsDaoProvider, Provider<LoadNotificationsUseCase> loadNotificationsUseCaseProvider, Provider<BannerUseCase> bannerDaoV5Provider, Provider<NpsModalUseCase> npsModalUseCaseProvider, Provider<LimitedOfferUseCase> limitedOfferUseCaseProvider, Provider<GtpDao> gtpDaoProvider, Provider<CalendarManager> calendarManagerProvider, Provider<DashboardProductStockUseCase> dashboardProductStockUseCaseProvider, Provider<ChangeCardsOrderUseCase> changeCardsOrderUseCaseProvider, Provider<UsefulInShopUseCase> usefulInShopUseCaseProvider, Provider<LoadMissionsUseCase> loadMissionsUseCaseProvider, Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider, Provider<LoadDashboardCapsulesUseCase> loadDashboardCapsulesUseCaseProvider, Provider<LoadDropAlertUseCase> loadDropAlertUseCaseProvider, Provider<BehavioralLimitRefreshUseCase> behavioralLimitRefreshUseCaseProvider) {
    // Only assignments: no provider is called and none is checked for null, so a null provider
    // shows up only when get calls it.
    this.dashboardHomeDataSourceProvider = dashboardHomeDataSourceProvider;
    this.dashboardHomeCardMapperProvider = dashboardHomeCardMapperProvider;
    this.welcomeMessageStoreProvider = welcomeMessageStoreProvider;
    this.productMapperProvider = productMapperProvider;
    this.mediaMapperProvider = mediaMapperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.couponsDaoProvider = couponsDaoProvider;
    this.loadNotificationsUseCaseProvider = loadNotificationsUseCaseProvider;
    this.bannerDaoV5Provider = bannerDaoV5Provider;
    this.npsModalUseCaseProvider = npsModalUseCaseProvider;
    this.limitedOfferUseCaseProvider = limitedOfferUseCaseProvider;
    this.gtpDaoProvider = gtpDaoProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.dashboardProductStockUseCaseProvider = dashboardProductStockUseCaseProvider;
    this.changeCardsOrderUseCaseProvider = changeCardsOrderUseCaseProvider;
    this.usefulInShopUseCaseProvider = usefulInShopUseCaseProvider;
    this.loadMissionsUseCaseProvider = loadMissionsUseCaseProvider;
    this.storyIxleraParametersUseCaseProvider = storyIxleraParametersUseCaseProvider;
    this.loadDashboardCapsulesUseCaseProvider = loadDashboardCapsulesUseCaseProvider;
    this.loadDropAlertUseCaseProvider = loadDropAlertUseCaseProvider;
    this.behavioralLimitRefreshUseCaseProvider = behavioralLimitRefreshUseCaseProvider;
  }

  /**
   * The module receives whatever the providers return at this moment; a scoped provider gives back
   * the object it made before, an unscoped one a new one, so repositories from two calls may or
   * may not share their inputs.
   */
  @Override
  public DashboardHomeRepositoryCoroutines get() {
    // Arguments are evaluated left to right, so the providers run in field order, from the data
    // source to the behavioral limit refresh; if one throws, those after it are not asked and the
    // module is not called.
    return provideDashboardHomeRepositoryCoroutines(dashboardHomeDataSourceProvider.get(), dashboardHomeCardMapperProvider.get(), welcomeMessageStoreProvider.get(), productMapperProvider.get(), mediaMapperProvider.get(), loginHelperProvider.get(), couponsDaoProvider.get(), loadNotificationsUseCaseProvider.get(), bannerDaoV5Provider.get(), npsModalUseCaseProvider.get(), limitedOfferUseCaseProvider.get(), gtpDaoProvider.get(), calendarManagerProvider.get(), dashboardProductStockUseCaseProvider.get(), changeCardsOrderUseCaseProvider.get(), usefulInShopUseCaseProvider.get(), loadMissionsUseCaseProvider.get(), storyIxleraParametersUseCaseProvider.get(), loadDashboardCapsulesUseCaseProvider.get(), loadDropAlertUseCaseProvider.get(), behavioralLimitRefreshUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same twenty-one providers in the same order and
   * adding no behaviour of its own.
   */
  public static RepositoriesModule_ProvideDashboardHomeRepositoryCoroutinesFactory create(Provider<DashboardHomeDataSource> dashboardHomeDataSourceProvider, Provider<DashboardHomeCardMapper> dashboardHomeCardMapperProvider, Provider<WelcomeMessageManager> welcomeMessageStoreProvider, Provider<DashboardProductMapper> productMapperProvider, Provider<DashboardMediaMapper> mediaMapperProvider, Provider<LoginHelper> loginHelperProvider, Provider<CouponsDao> couponsDaoProvider, Provider<LoadNotificationsUseCase> loadNotificationsUseCaseProvider, Provider<BannerUseCase> bannerDaoV5Provider, Provider<NpsModalUseCase> npsModalUseCaseProvider, Provider<LimitedOfferUseCase> limitedOfferUseCaseProvider, Provider<GtpDao> gtpDaoProvider, Provider<CalendarManager> calendarManagerProvider, Provider<DashboardProductStockUseCase> dashboardProductStockUseCaseProvider, Provider<ChangeCardsOrderUseCase> changeCardsOrderUseCaseProvider, Provider<UsefulInShopUseCase> usefulInShopUseCaseProvider, Provider<LoadMissionsUseCase> loadMissionsUseCaseProvider, Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider, Provider<LoadDashboardCapsulesUseCase> loadDashboardCapsulesUseCaseProvider, Provider<LoadDropAlertUseCase> loadDropAlertUseCaseProvider, Provider<BehavioralLimitRefreshUseCase> behavioralLimitRefreshUseCaseProvider) {
    // Returns a new factory on every call; two factories built from the same providers still draw
    // from those providers, so they hand the module the same inputs wherever the providers are
    // scoped.
    return new RepositoriesModule_ProvideDashboardHomeRepositoryCoroutinesFactory(dashboardHomeDataSourceProvider, dashboardHomeCardMapperProvider, welcomeMessageStoreProvider, productMapperProvider, mediaMapperProvider, loginHelperProvider, couponsDaoProvider, loadNotificationsUseCaseProvider, bannerDaoV5Provider, npsModalUseCaseProvider, limitedOfferUseCaseProvider, gtpDaoProvider, calendarManagerProvider, dashboardProductStockUseCaseProvider, changeCardsOrderUseCaseProvider, usefulInShopUseCaseProvider, loadMissionsUseCaseProvider, storyIxleraParametersUseCaseProvider, loadDashboardCapsulesUseCaseProvider, loadDropAlertUseCaseProvider, behavioralLimitRefreshUseCaseProvider);
  }

  /**
   * Usable with values already in hand, bypassing the providers; it is the only place this factory
   * calls the module method, so get and any direct caller go through the same null check.
   */
  public static DashboardHomeRepositoryCoroutines provideDashboardHomeRepositoryCoroutines(DashboardHomeDataSource dashboardHomeDataSource, DashboardHomeCardMapper dashboardHomeCardMapper, WelcomeMessageManager welcomeMessageStore, DashboardProductMapper productMapper, DashboardMediaMapper mediaMapper, LoginHelper loginHelper, CouponsDao couponsDao, LoadNotificationsUseCase loadNotificationsUseCase, BannerUseCase bannerDaoV5, NpsModalUseCase npsModalUseCase, LimitedOfferUseCase limitedOfferUseCase, GtpDao gtpDao, CalendarManager calendarManager, DashboardProductStockUseCase dashboardProductStockUseCase, ChangeCardsOrderUseCase changeCardsOrderUseCase, UsefulInShopUseCase usefulInShopUseCase, LoadMissionsUseCase loadMissionsUseCase, StoryIxleraParametersUseCase storyIxleraParametersUseCase, LoadDashboardCapsulesUseCase loadDashboardCapsulesUseCase, LoadDropAlertUseCase loadDropAlertUseCase, BehavioralLimitRefreshUseCase behavioralLimitRefreshUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // repository that could not be built fails here instead of later where it is used.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideDashboardHomeRepositoryCoroutines(dashboardHomeDataSource, dashboardHomeCardMapper, welcomeMessageStore, productMapper, mediaMapper, loginHelper, couponsDao, loadNotificationsUseCase, bannerDaoV5, npsModalUseCase, limitedOfferUseCase, gtpDao, calendarManager, dashboardProductStockUseCase, changeCardsOrderUseCase, usefulInShopUseCase, loadMissionsUseCase, storyIxleraParametersUseCase, loadDashboardCapsulesUseCase, loadDropAlertUseCase, behavioralLimitRefreshUseCase));
  }
}
