/*
 * Builds, for Dagger, the HTTP client interfaces the app calls, by passing each interface class to
 * one of several Retrofit instances chosen by a @Named qualifier. Retrofit's create returns a
 * runtime proxy whose methods become HTTP requests that use that Retrofit's base URL, converters
 * and client. The qualifiers used are "V4withV5token", "V5", "LogDisabled", "authApi" and
 * "V5EncodingDisable". The component must also bind a Retrofit under each of them, or Dagger
 * reports a missing binding at compile time. The Retrofit instances are the only shared state, and
 * Dagger resolves them in any order, so no call sequence is needed.
 */
package pl.com.ralmetra.centauros.basic.modules

import dagger.Module
import dagger.Provides

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import pl.com.ralmetra.centauros.basic.webApi.dao.AssistantDao
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDao
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.basic.webApi.dao.BeaconDao
import pl.com.ralmetra.centauros.basic.webApi.dao.BledDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CharitiesDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CharityDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.EmployeeDao
import pl.com.ralmetra.centauros.basic.webApi.dao.FavoriteDao
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.basic.webApi.dao.InpostDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.basic.webApi.dao.MagazineDao
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingDao
import pl.com.ralmetra.centauros.basic.webApi.dao.MobileAppVersionDao
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.NewsletterDao
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderHistoryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductAvailabilityDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductsRatingsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RecommendationsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RegulationsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ResetPasswordDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneServiceDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.SearchDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingMissionsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao
import pl.com.ralmetra.centauros.basic.webApi.dao.StocksDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OfflineReceiptsHistoryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi
import pl.com.ralmetra.centauros.payU.dao.PayUDao
import pl.com.ralmetra.centauros.payU.dao.PayUDaoAsync
import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao

import retrofit2.Retrofit

@Module
class WebModule {

    //V4 token
    @Provides
    @Singleton
    fun bannerDao(@Named("V4withV5token")builder: Retrofit): BannerDao =
            builder.create(BannerDao::class.java)


    //V4 token
    @Provides
    @Singleton
    fun deliveryDao(@Named("V4withV5token")builder: Retrofit): DeliveryDao =
            builder.create(DeliveryDao::class.java)

    /**
     * DeliveryDaoV5 is a different type from DeliveryDao, so both bindings coexist without a
     * qualifier. This one is served by the "V5" Retrofit, while DeliveryDao is served by
     * "V4withV5token".
     */
    @Provides
    @Singleton
    fun deliveryDaoV5(@Named("V5")builder: Retrofit): DeliveryDaoV5 =
            builder.create(DeliveryDaoV5::class.java)


    //V4 token
    @Provides
    @Singleton
    fun productDao(@Named("V4withV5token")builder: Retrofit): ProductDao =
            builder.create(ProductDao::class.java)

    /**
     * Every call on this proxy uses whatever base URL and HTTP client the "V5" Retrofit was built
     * with.
     */
    @Provides
    @Singleton
    fun shopDaoV5(@Named("V5")builder: Retrofit): ShopDaoV5 =
            builder.create(ShopDaoV5::class.java)

    //V4 token
    @Provides
    @Singleton
    fun userDao(@Named("V4withV5token")builder: Retrofit): UserDao =
            builder.create(UserDao::class.java)


    //V4 token
    @Provides
    @Singleton
    fun orderDaoAsync(@Named("V4withV5token")builder: Retrofit): OrderDaoAsync =
            builder.create(OrderDaoAsync::class.java)

    //V4 token
    @Provides
    @Singleton
    fun paymentDao(@Named("V4withV5token")builder: Retrofit): PaymentDao =
            builder.create(PaymentDao::class.java)


    //V4 token
    @Provides
    @Singleton
    fun paymentDaoV2(@Named("V4withV5token")builder: Retrofit): PaymentDaoAsync =
            builder.create(PaymentDaoAsync::class.java)

    /**
     * The method name paymentDaoV5 differs from its type PaymentsDaoV5. Injection sites ask for
     * PaymentsDaoV5, because Dagger matches by type and not by method name.
     */
    @Provides
    @Singleton
    fun paymentDaoV5(@Named("V5")builder: Retrofit): PaymentsDaoV5 =
            builder.create(PaymentsDaoV5::class.java)


    //V4 token
    @Provides
    @Singleton
    fun shippingDao(@Named("V4withV5token")builder: Retrofit): ShippingDao =
            builder.create(ShippingDao::class.java)

    //V4 token
    @Provides
    @Singleton
    fun shippingDaoV2(@Named("V4withV5token")builder: Retrofit): ShippingDaoAsync =
            builder.create(ShippingDaoAsync::class.java)

    //V4 token
    @Provides
    @Singleton
    fun p24Dao(@Named("V4withV5token")builder: Retrofit): P24Dao =
            builder.create(P24Dao::class.java)

    //V4 token
    @Provides
    @Singleton
    fun crmDao(@Named("V4withV5token")builder: Retrofit): CrmDao =
            builder.create(CrmDao::class.java)

    //V4 token
    @Provides
    @Singleton
    fun rossneDao(@Named("V4withV5token")builder: Retrofit): RossneDao =
            builder.create(RossneDao::class.java)

    //V4 token
    @Provides
    @Singleton
    fun employeeDao(@Named("V4withV5token")builder: Retrofit): EmployeeDao =
            builder.create(EmployeeDao::class.java)

    /**
     * LoyaltyDao has no version suffix yet is created from "V5". The qualifier, not the interface
     * name, decides which Retrofit serves it.
     */
    @Provides
    @Singleton
    fun loyaltyDao(@Named("V5")builder: Retrofit): LoyaltyDao =
            builder.create(LoyaltyDao::class.java)

    /**
     * Injection sites request RossneServiceDaoV5, and the method name rossneServiceDa0V5 plays no
     * part in resolution.
     */
    @Provides
    @Singleton
    fun rossneServiceDa0V5(@Named("V5")builder: Retrofit): RossneServiceDaoV5 =
            builder.create(RossneServiceDaoV5::class.java)


    //V4 token
    @Provides
    @Singleton
    fun gcmDaoDao(@Named("V4withV5token")builder: Retrofit): GcmDao =
            builder.create(GcmDao::class.java)

    //V4 token
    @Provides
    @Singleton
    fun bledoDao(@Named("V4withV5token")builder: Retrofit): BledDao =
            builder.create(BledDao::class.java)

    //V4 token
    @Provides
    @Singleton
    fun newslettreDao(@Named("V4withV5token")builder: Retrofit): NewsletterDao =
            builder.create(NewsletterDao::class.java)

    //V4 token
    @Provides
    @Singleton
    fun news18Dao(@Named("V4withV5token")builder: Retrofit): News18Dao =
            builder.create(News18Dao::class.java)

    @Provides
    @Named("LogDisabled")
    @Singleton
    fun news18DaoNoLog(@Named("LogDisabled")builder: Retrofit): News18Dao =
            builder.create(News18Dao::class.java)

    //V4 token
    @Provides
    @Singleton
    fun couponsDao(@Named("V4withV5token")builder: Retrofit): CouponsDao =
            builder.create(CouponsDao::class.java)

    /**
     * CouponsDaoV5 on "V5" sits beside CouponsDao on "V4withV5token". Moving an interface to
     * another qualifier changes the client its calls go through, not the interface's methods.
     */
    @Provides
    @Singleton
    fun couponsDaoV5(@Named("V5")builder: Retrofit): CouponsDaoV5 =
            builder.create(CouponsDaoV5::class.java)

    /**
     * BannerDaoV5 pairs with BannerDao at the top of the module, and each is served by its own
     * Retrofit.
     */
    @Provides
    @Singleton
    fun bannerDaoV5(@Named("V5")builder: Retrofit): BannerDaoV5 =
            builder.create(BannerDaoV5::class.java)

    //V4 token
    @Provides
    @Inject
    @Singleton
    fun payUDaoAsync(@Named("V4withV5token") builder: Retrofit): PayUDaoAsync =
            builder.create(PayUDaoAsync::class.java)

    /**
     * PayUDao and PayUDaoAsync both come from "V4withV5token", so the two interfaces share one
     * Retrofit configuration.
     */
    @Provides
    @Singleton
    fun payUDao(@Named("V4withV5token") builder: Retrofit): PayUDao =
            builder.create(PayUDao::class.java)

    /**
     * ProductDaoV5 uses "V5", while ProductDao uses "V4withV5token"; as distinct types, each
     * injection site gets the one it names.
     */
    @Provides
    @Singleton
    fun productDaoV5(@Named("V5")builder: Retrofit): ProductDaoV5 =
            builder.create(ProductDaoV5::class.java)

    /**
     * Retrofit.create throws IllegalArgumentException when the class is not an interface. Such an
     * error shows up only when Dagger first builds this singleton at run time, not when the graph
     * is compiled.
     */
    @Provides
    @Inject
    @Singleton
    fun shoppingDao(@Named("V5")builder: Retrofit): ShoppingV5Dao =
            builder.create(ShoppingV5Dao::class.java)

    /**
     * StocksDao is served by the "V5" Retrofit.
     */
    @Provides
    @Singleton
    fun stocksDao(@Named("V5")builder: Retrofit): StocksDao =
            builder.create(StocksDao::class.java)

    /**
     * BasketDao is one proxy per component, so every injection site shares the same instance.
     */
    @Provides
    @Singleton
    fun basketDao(@Named("V5")builder: Retrofit): BasketDao =
            builder.create(BasketDao::class.java)

    /**
     * Plain, unqualified injections of AuthDaoV5 receive this proxy, which is built on "V5". The
     * "tokenRefreshment" binding below is a second, separate proxy of the same interface.
     */
    @Provides
    @Inject
    @Singleton
    fun authDaoV5(@Named("V5")builder: Retrofit): AuthDaoV5 =
            builder.create(AuthDaoV5::class.java)

    /**
     * DashboardApi lives in the dashboard network package rather than the dao package, but it is
     * built the same way from "V5".
     */
    @Provides
    @Singleton
    fun dashboardApi(@Named("V5") retrofit: Retrofit): DashboardApi =
            retrofit.create(DashboardApi::class.java)

    /**
     * The method is named mapApi but binds InpostDao, served by "V5". Renaming the method does not
     * change the binding.
     */
    @Provides
    @Inject
    @Singleton
    fun mapApi(@Named("V5") retrofit: Retrofit): InpostDao = retrofit.create(InpostDao::class.java)

    @Provides
    @Inject
    @Named("tokenRefreshment")
    @Singleton
    fun tokenRefreshment(@Named("authApi") retrofit: Retrofit): AuthDaoV5
            = retrofit.create(AuthDaoV5::class.java)

    /**
     * UserDaoV5 comes from "V5", and UserDao comes from "V4withV5token".
     */
    @Provides
    @Singleton
    fun userDaoV5(@Named("V5")builder: Retrofit): UserDaoV5 =
            builder.create(UserDaoV5::class.java)

    /**
     * CustomerSatisfactionDao is served by "V5".
     */
    @Provides
    @Singleton
    fun customerSatisfactionDao(@Named("V5")builder: Retrofit): CustomerSatisfactionDao =
            builder.create(CustomerSatisfactionDao::class.java)

    /**
     * ProductAvailabilityDao and CustomerBasketAvailabilityDao below are separate types, both
     * served by "V5".
     */
    @Provides
    @Singleton
    fun productAvailabilityDao(@Named("V5")builder: Retrofit): ProductAvailabilityDao =
            builder.create(ProductAvailabilityDao::class.java)

    @Provides
    @Singleton
    fun favoriteDao(@Named("V5")builder: Retrofit): FavoriteDao =
            builder.create(FavoriteDao::class.java)

    @Provides
    @Singleton
    fun listPlusDao(@Named("V5")builder: Retrofit): ListPlusDao =
            builder.create(ListPlusDao::class.java)

    /**
     * TakeAndGoDao is served by "V5".
     */
    @Provides
    @Singleton
    fun takeAndGoDao(@Named("V5")builder: Retrofit): TakeAndGoDao =
            builder.create(TakeAndGoDao::class.java)

    /**
     * OfflineReceiptsHistoryDao is served by "V5"; OrderHistoryDao further down is a different
     * type, also on "V5".
     */
    @Provides
    @Singleton
    fun offlineReceiptsHistoryDao(@Named("V5")builder: Retrofit): OfflineReceiptsHistoryDao =
            builder.create(OfflineReceiptsHistoryDao::class.java)
    
    @Provides
    @Singleton
    fun searchDaoV5(@Named("V5")builder: Retrofit): SearchDaoV5 =
            builder.create(SearchDaoV5::class.java)

    @Provides
    @Singleton
    fun recommendationsDao(@Named("V5")builder: Retrofit): RecommendationsDao =
            builder.create(RecommendationsDao::class.java)

    /**
     * NotificationsDao is served by "V5".
     */
    @Provides
    @Singleton
    fun notificationsDao(@Named("V5")builder: Retrofit): NotificationsDao =
            builder.create(NotificationsDao::class.java)

    @Provides
    @Singleton
    fun giftCardDao(@Named("V5")builder: Retrofit): GiftCardDao =
            builder.create(GiftCardDao::class.java)

    /**
     * MobileAppVersionDao is served by "V5" like its neighbours, so it depends on the same
     * Retrofit configuration.
     */
    @Provides
    @Singleton
    fun mobileAppVersionDao(@Named("V5")builder: Retrofit): MobileAppVersionDao =
            builder.create(MobileAppVersionDao::class.java)

    @Provides
    @Singleton
    fun magazineDao(@Named("V5")builder: Retrofit): MagazineDao =
            builder.create(MagazineDao::class.java)

    @Provides
    @Singleton
    fun beaconDao(@Named("V5")builder: Retrofit): BeaconDao =
            builder.create(BeaconDao::class.java)

    @Provides
    @Singleton
    fun calendarDao(@Named("V5")builder: Retrofit): CalendarDao =
            builder.create(CalendarDao::class.java)

    /**
     * GtpDao is served by "V5".
     */
    @Provides
    @Singleton
    fun gtpDao(@Named("V5")builder: Retrofit): GtpDao =
            builder.create(GtpDao::class.java)

    @Provides
    @Singleton
    fun marketingContentsDao(@Named("V5")builder: Retrofit): MarketingContentsDao =
            builder.create(MarketingContentsDao::class.java)

    /**
     * CharitiesDao is served by "V4withV5token" although the providers around it use "V5". The
     * similarly named CharityDao just below is a separate type on "V5".
     */
    @Provides
    @Singleton
    fun charitiesDao(@Named("V4withV5token")builder: Retrofit): CharitiesDao =
            builder.create(CharitiesDao::class.java)

    /**
     * CharityDao is served by "V5"; see CharitiesDao above for its "V4withV5token" counterpart.
     */
    @Provides
    @Singleton
    fun charityDao(@Named("V5")builder: Retrofit): CharityDao =
            builder.create(CharityDao::class.java)

    @Provides
    @Singleton
    fun contentDao(@Named("V5")builder: Retrofit): ContentDao =
            builder.create(ContentDao::class.java)

    @Provides
    @Singleton
    fun customerBasketAvailabilityDao(@Named("V5")builder: Retrofit): CustomerBasketAvailabilityDao =
            builder.create(CustomerBasketAvailabilityDao::class.java)

    @Provides
    @Singleton
    fun regulationsDao(@Named("V5")builder: Retrofit): RegulationsDao =
            builder.create(RegulationsDao::class.java)

    /**
     * DhlPointsDao and OrlenPointsDao are two separate interfaces, both on "V5".
     */
    @Provides
    @Singleton
    fun dhlPointsDao(@Named("V5")builder: Retrofit): DhlPointsDao =
            builder.create(DhlPointsDao::class.java)

    @Provides
    @Singleton
    fun orlenPointsDao(@Named("V5")builder: Retrofit): OrlenPointsDao =
            builder.create(OrlenPointsDao::class.java)

    /**
     * ShoppingMissionsDao is served by "V5".
     */
    @Provides
    @Singleton
    fun shoppingMissionsDao(@Named("V5")builder: Retrofit): ShoppingMissionsDao =
            builder.create(ShoppingMissionsDao::class.java)

    /**
     * The method name oderHistoryDao has no effect, because injection sites request
     * OrderHistoryDao.
     */
    @Provides
    @Singleton
    fun oderHistoryDao(@Named("V5")builder: Retrofit): OrderHistoryDao =
            builder.create(OrderHistoryDao::class.java)

    @Provides
    @Singleton
    fun assistantDao(@Named("V5")builder: Retrofit): AssistantDao =
            builder.create(AssistantDao::class.java)

    @Provides
    @Singleton
    fun marketingDao(@Named("V5")builder: Retrofit): MarketingDao =
            builder.create(MarketingDao::class.java)

    /**
     * RalmetraRunDao comes from the ralmetraRun package but shares the "V5" Retrofit with the dao
     * interfaces.
     */
    @Provides
    @Singleton
    fun ralmetraRunDao(@Named("V5")builder: Retrofit): RalmetraRunDao =
            builder.create(RalmetraRunDao::class.java)

    @Provides
    @Singleton
    fun amoyaDao(@Named("V5")builder: Retrofit): AmoyaDao =
            builder.create(AmoyaDao::class.java)

    /**
     * ResetPasswordDao is the only interface here built from the "V5EncodingDisable" Retrofit.
     * Changing it to "V5" would send its requests through a differently configured client.
     */
    @Provides
    @Singleton
    fun resetPasswordDao(@Named("V5EncodingDisable")builder: Retrofit): ResetPasswordDao =
            builder.create(ResetPasswordDao::class.java)

    /**
     * ProductsRatingsDao is served by "V5" and, like every other binding here, is created once per
     * component.
     */
    @Provides
    @Singleton
    fun productsRatingsDao(@Named("V5")builder: Retrofit): ProductsRatingsDao =
            builder.create(ProductsRatingsDao::class.java)
}
