/*
 * Wires dashboard, card, delivery, location, basket and temporary-file abstractions to concrete
 * implementations in Dagger's object graph. Each provider takes its collaborators as parameters
 * that Dagger resolves from other bindings, builds one implementation and returns it typed as the
 * interface, so consumers depend only on that interface. Every provider except the temporary
 * directory one is @Singleton, so within a component carrying that scope each object is built once
 * and shared. Some bindings feed others here: the BasketRepository from basketRepository is
 * consumed by provideProductsListManager, and the @TemporaryFilesDir File feeds
 * provideTemporaryFilesManager. Dagger orders these calls itself, so the declaration order in this
 * module does not matter.
 */
package pl.com.ralmetra.centauros.basic.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import pl.com.ralmetra.centauros.banners.BannerUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.databaseDao.BasketDaoDatabase
import pl.com.ralmetra.centauros.basic.helpers.BasketHelper
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase
import pl.com.ralmetra.centauros.basic.qualifiers.TemporaryFilesDir
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CharitiesDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.calendar.CalendarManager
import pl.com.ralmetra.centauros.customerSatisfaction.NpsModalUseCase
import pl.com.ralmetra.centauros.dashboard.domain.card.CardRepository
import pl.com.ralmetra.centauros.dashboard.domain.delivery.DeliveryRepository
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase
import pl.com.ralmetra.centauros.dashboard.domain.productlist.DashboardProductStockUseCase
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository
import pl.com.ralmetra.centauros.dashboard.domain.shop.DashboardShopRepository
import pl.com.ralmetra.centauros.dashboard.infrastructure.card.CachedCardRepository
import pl.com.ralmetra.centauros.dashboard.infrastructure.delivery.DataDeliveryRepository
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardHomeDataSource
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DataDashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.WelcomeMessageManager
import pl.com.ralmetra.centauros.dashboard.infrastructure.productlist.DataProductListRepository
import pl.com.ralmetra.centauros.dashboard.infrastructure.shop.DataShopRepository
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi
import pl.com.ralmetra.centauros.dashboard.network.UsefulInShopUseCase
import pl.com.ralmetra.centauros.dashboard.network.mapper.ChangeCardsOrderUseCase
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardHomeCardMapper
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardMediaMapper
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardProductListMapper
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardProductMapper
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardShopCardMapper
import pl.com.ralmetra.centauros.dashboard.network.mapper.LoadDashboardCapsulesUseCase
import pl.com.ralmetra.centauros.dropalert.LoadDropAlertUseCase
import pl.com.ralmetra.centauros.location.domain.LocalLocationService
import pl.com.ralmetra.centauros.location.infrastructure.LocalAndroidLocationService
import pl.com.ralmetra.centauros.media.LocalTemporaryFilesManager
import pl.com.ralmetra.centauros.media.TemporaryFilesManager
import pl.com.ralmetra.centauros.notifications.useCase.LimitedOfferUseCase
import pl.com.ralmetra.centauros.notifications.useCase.LoadNotificationsUseCase
import pl.com.ralmetra.centauros.productsAddingAction.DataProductAddingActionManager
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.BehavioralLimitRefreshUseCase
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper

@Module
object RepositoriesModule {

	/**
	 * Builds the home dashboard repository from twenty-one collaborators passed as named
	 * arguments, so the constructor's parameter order does not matter here. The parameter named
	 * bannerDaoV5 has type BannerUseCase and is handed over as bannerUseCase, and
	 * welcomeMessageStore goes to welcomeMessageManager. To add a dependency, extend both the
	 * parameter list and the named arguments, since Dagger only supplies what appears in the
	 * signature.
	 */
	@Provides
	@Singleton
	@JvmStatic
	fun provideDashboardHomeRepositoryCoroutines(
		dashboardHomeDataSource: DashboardHomeDataSource, dashboardHomeCardMapper: DashboardHomeCardMapper,
		welcomeMessageStore: WelcomeMessageManager, productMapper: DashboardProductMapper,
		mediaMapper: DashboardMediaMapper, loginHelper: LoginHelper,
		couponsDao: CouponsDao, loadNotificationsUseCase: LoadNotificationsUseCase, bannerDaoV5: BannerUseCase,
		npsModalUseCase: NpsModalUseCase, limitedOfferUseCase: LimitedOfferUseCase, gtpDao: GtpDao,
		calendarManager: CalendarManager, dashboardProductStockUseCase: DashboardProductStockUseCase,
		changeCardsOrderUseCase: ChangeCardsOrderUseCase, usefulInShopUseCase: UsefulInShopUseCase,
		loadMissionsUseCase: LoadMissionsUseCase, storyIxleraParametersUseCase: StoryIxleraParametersUseCase,
		loadDashboardCapsulesUseCase: LoadDashboardCapsulesUseCase, loadDropAlertUseCase: LoadDropAlertUseCase,
		behavioralLimitRefreshUseCase: BehavioralLimitRefreshUseCase,
	): DashboardHomeRepositoryCoroutines = DataDashboardHomeRepositoryCoroutines(
		dashboardHomeDataSource = dashboardHomeDataSource,
		dashboardHomeCardMapper = dashboardHomeCardMapper,
		productMapper = productMapper,
		loginHelper = loginHelper,
		mediaMapper = mediaMapper,
		welcomeMessageManager = welcomeMessageStore,
		couponsDao = couponsDao,
		loadNotificationsUseCase = loadNotificationsUseCase,
		bannerUseCase = bannerDaoV5,
		npsModalUseCase = npsModalUseCase,
		limitedOfferUseCase = limitedOfferUseCase,
		gtpDao = gtpDao,
		calendarManager = calendarManager,
		dashboardProductStockUseCase = dashboardProductStockUseCase,
		changeCardsOrderUseCase = changeCardsOrderUseCase,
		usefulInShopUseCase = usefulInShopUseCase,
		loadMissionsUseCase = loadMissionsUseCase,
		storyIxleraParametersUseCase = storyIxleraParametersUseCase,
		loadDashboardCapsulesUseCase = loadDashboardCapsulesUseCase,
		loadDropAlertUseCase = loadDropAlertUseCase,
		behavioralLimitRefreshUseCase = behavioralLimitRefreshUseCase
	)

	/**
	 * ShopDaoV5 is passed under the name shopRepo. DashboardApi is also requested by
	 * provideProductListRepository, which receives the same binding.
	 */
	@Provides
	@Singleton
	@JvmStatic
	fun provideDashboardShopRepository(
		deliveryHelper: DeliveryHelper, loginHelper: LoginHelper, listPlusDao: ListPlusDao,
		shopDao: ShopDaoV5, dashboardApi: DashboardApi, shopCardMapper: DashboardShopCardMapper,
	): DashboardShopRepository = DataShopRepository(
		deliveryHelper = deliveryHelper,
		loginHelper = loginHelper,
		listPlusDao = listPlusDao,
		shopRepo = shopDao,
		dashboardApi = dashboardApi,
		shopCardMapper = shopCardMapper
	)

	/**
	 * Needs a Context binding in the component. Callers inject the LocalLocationService interface
	 * rather than the Android-specific class.
	 */
	@Provides
	@Singleton
	@JvmStatic
	fun provideLocationService(context: Context, locationHelper: LocationHelper): LocalLocationService =
		LocalAndroidLocationService(context, locationHelper)

	/**
	 * Binds the concrete TakeAndGoMessagesHelper class directly, with no interface, so injection
	 * sites must ask for that class itself.
	 */
	@Provides
	@Singleton
	@JvmStatic
	fun provideTakeAndGoMessageHelper(takeAndGoDao: TakeAndGoDao): TakeAndGoMessagesHelper =
		TakeAndGoMessagesHelper(takeAndGoDao)

	/**
	 * Arguments reach CachedCardRepository by position, so they must keep the constructor's order:
	 * userDao, loginHelper, charitiesDao, bannerDaoV5, crashliticsLogCrashUseCase. Here
	 * bannerDaoV5 really is a BannerDaoV5, unlike the BannerUseCase parameter of the same name in
	 * the home repository provider.
	 */
	@Provides
	@Singleton
	@JvmStatic
	fun provideCardRepository(
		userDao: UserDao, loginHelper: LoginHelper, charitiesDao: CharitiesDao, bannerDaoV5: BannerDaoV5,
		crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase,
	): CardRepository = CachedCardRepository(
		userDao, loginHelper, charitiesDao, bannerDaoV5, crashliticsLogCrashUseCase
	)

	/**
	 * Positional arguments, so the order dashboardApi, mapper, deliveryHelper must match
	 * DataProductListRepository's constructor.
	 */
	@Provides
	@Singleton
	@JvmStatic
	fun provideProductListRepository(
		dashboardApi: DashboardApi, dashboardProductListMapper: DashboardProductListMapper, deliveryHelper: DeliveryHelper,
	): ProductListRepository = DataProductListRepository(dashboardApi, dashboardProductListMapper, deliveryHelper)

	/**
	 * The only dependency is the delivery DAO, which the repository wraps behind the
	 * DeliveryRepository interface.
	 */
	@Provides
	@Singleton
	@JvmStatic
	fun provideDeliveryRepository(deliveryDaoV5: DeliveryDaoV5): DeliveryRepository =
		DataDeliveryRepository(deliveryDaoV5)

	@JvmStatic
	@Provides
	@TemporaryFilesDir
	fun temporaryMediaFilesDir(context: Context) = File(context.filesDir, "tempFiles")

	/**
	 * Singleton, so the directory provider runs once for this manager, and every injection site
	 * shares the same LocalTemporaryFilesManager built with that path.
	 */
	@JvmStatic
	@Provides
	@Singleton
	fun provideTemporaryFilesManager(@TemporaryFilesDir dir: File): TemporaryFilesManager =
		LocalTemporaryFilesManager(dir)

	/**
	 * The parameter is named basketHelper but typed BasketRepository, so Dagger fills it from
	 * basketRepository below, which returns a BasketHelper. The bound type is
	 * ProductAddingActionManager.
	 */
	@Provides
	@Singleton
	@JvmStatic
	fun provideProductsListManager(analyticsHelper: AnalyticsHelper, basketHelper: BasketRepository): ProductAddingActionManager =
		DataProductAddingActionManager(analyticsHelper, basketHelper)

	@Provides
	@Singleton
	@JvmStatic
	fun basketRepository(
		basketDao: BasketDao, loginHelper: LoginHelper, basketDaoDatabaseDb: BasketDaoDatabase,
		shoppingDao: ShoppingV5Dao, deliveryHelper: DeliveryHelper, analyticsHelper: AnalyticsHelper,
		context: Context, vibrationManager: SoundVibrationManager,
	): BasketRepository = BasketHelper(
		basketDao, loginHelper, basketDaoDatabaseDb, shoppingDao, deliveryHelper, analyticsHelper, context, vibrationManager
	)
}
