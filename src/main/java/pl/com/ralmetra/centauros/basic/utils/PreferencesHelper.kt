package pl.com.ralmetra.centauros.basic.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.model.MobilePhotoMenu
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.productV2.model.UserReview

/**
 * Класс для упрощения доступа к shared prefernceses
 *
 * @param sharedPreferences
 */
class PreferencesHelper(sharedPreferences: SharedPreferences) {

    /**
     * Класс хранения
     */
    var sharedPreferences = sharedPreferences
        /**
         * The setter is internal, so the store can be swapped only within this module. Every
         * accessor reads the field at call time, so a swapped store takes effect at once.
         */
        internal set

    /**
     * Получение Google Cloud Messaging токена
     */
    /**
     * Сохранение Google Cloud Messaging токена
     *
     * @param token
     */
    var gcmToken: String?
        get() = sharedPreferences.getString("GCM_TOKEN", null)
        set(token) = this.sharedPreferences.edit().putString("GCM_TOKEN", token).apply()

    /**
     * Получение HMS токена
     */
    /**
     * Сохранение HMS токена
     *
     * @param token
     */
    var hmsToken: String?
        get() = sharedPreferences.getString("HMS_TOKEN", null)
        set(token) = this.sharedPreferences.edit().putString("HMS_TOKEN", token).apply()

    /**
     * Получение версии приложения
     */
    /**
     * Сохранение версии приложения
     *
     * @param version
     */
    var versionApp: String?
        get() = sharedPreferences.getString("VERSION_APP", null)
        set(version) = this.sharedPreferences.edit().putString("VERSION_APP", version).apply()

    /**
     * Получение UUID телефона
     */
    val uuid: String
        get() {
            // No value is written back here. Unless setUUID has stored one, every read returns a
            // different random UUID, because the default is generated on each call.
            var uuid = sharedPreferences.getString("UUID", UUID.randomUUID().toString())
            // getString is a Java call and may still return null, so a fresh random value covers
            // that case.
            if (uuid == null) {
                uuid = UUID.randomUUID().toString()
            }
            // A stored value equal to this constant is also replaced by a new random UUID on each
            // read, and the replacement is not saved.
            if (uuid == "00000000-0000-0000-0000-000000000000") {
                uuid = UUID.randomUUID().toString()
            }
            return uuid
        }

    /**
     * Сохранение UUID телефона
     *
     * @param uuid
     *
     * @return uuid
     */
    fun setUUID(uuid: String): String {
        // apply() writes asynchronously, but the in-memory value is updated at once, so an
        // immediate read of uuid already sees this value.
        sharedPreferences.edit().putString("UUID", uuid).apply()
        // Returns its argument unchanged so the caller can store and use the id in one expression.
        return uuid
    }

    /**
     * Получение последней акции
     */
    /**
     * Сохранение номера последней акции
     *
     * @param campaignId
     */
    var lastCampaignId: Int
        get() = sharedPreferences.getInt("CAMPAIGN_ID", 0)
        set(campaignId) = this.sharedPreferences.edit().putInt("CAMPAIGN_ID", campaignId).apply()

    /**
     * Получение номера предложения
     */
    /**
     * Сохранение номера предложения
     *
     * @param offerNumber
     */
    var offerNumber: Int
        get() = sharedPreferences.getInt("OFFER_NUMBER", 0)
        set(offerNumber) = this.sharedPreferences.edit().putInt("OFFER_NUMBER", offerNumber).apply()

    /**
     * Получение признака первого запуска приложения
     */
    /**
     * Установка признака первого запуска приложения
     *
     * @param firstRun
     */
    var isFirstRun: Boolean
        get() = sharedPreferences.getBoolean("firstRun", true)
        set(firstRun) = this.sharedPreferences.edit().putBoolean("firstRun", firstRun).apply()

    /**
     * Получение признака показа кнопки "Join"
     */
    /**
     * Установка признака показа кнопки "Join"
     *
     * @param showJoinButton
     */
    var isShowJoinButton: Boolean
        get() = sharedPreferences.getBoolean("ShowJoinButton", true)
        set(showJoinButton) = this.sharedPreferences.edit().putBoolean("ShowJoinButton", showJoinButton).apply()

    /**
     * Получение сохраненного email пользователя
     */
    /**
     * Сохранение email пользователя
     *
     * @param email
     */
    var email: String?
        get() = sharedPreferences.getString(EMAIL, null)
        set(email) = this.sharedPreferences.edit().putString(EMAIL, email).apply()

    /**
     * Получение состояния (показаны уже обучающие экраны или нет)
     */
    /**
     * Установка признака что необходимо показывать экраны приветствия или нет
     *
     * @param showOnboarding
     */
    var onboardingShowed: Boolean
        get() = sharedPreferences.getBoolean(SHOW_ONBOARDING, false)
        set(showOnboarding) = sharedPreferences.edit().putBoolean(SHOW_ONBOARDING, showOnboarding).apply()

    /**
     * Получение состояния (показан уже amoya обучающий экран или нет)
     */
    /**
     * Установка признака что обучающий экран amoya был показан или нет
     *
     * @param showAmoyaOnboarding
     */
    var amoyaOnboardingShowed: Boolean
        get() = sharedPreferences.getBoolean(SHOW_AMOYA_ONBOARDING, false)
        set(showAmoyaOnboarding) = sharedPreferences.edit().putBoolean(SHOW_AMOYA_ONBOARDING, showAmoyaOnboarding).apply()

    /**
     * Получение состояния (показывать экран CheckListPlus или нет)
     */
    /**
     * Установка признака что показ CheckListPlus был выполнен
     *
     * @param checkListPlusScreen
     */
    var checkListPlusScreen: Boolean
        get() = sharedPreferences.getBoolean("CheckRegistrationScreen", false)
        set(checkListPlusScreen) = sharedPreferences.edit().putBoolean("CheckRegistrationScreen", checkListPlusScreen).apply()

    /**
     * Получение состояния нажатия на туториал сканера на дашборде
     */
    /**
     * Установка признака что нажатие на туториал сканера на дашборде было выполнено
     *
     * @param checked
     */
    var dashboardTutorialClicked: Boolean
        get() = sharedPreferences.getBoolean("DashboardScannerTutorial", false)
        set(checked) = sharedPreferences.edit().putBoolean("DashboardScannerTutorial", checked).apply()

    /**
     * Получение состояния нажатия на баннер Loterry
     */
    /**
     * Установка признака что нажатие на баннер Loterry был выполнен
     *
     * @param clicked
     */
    var lotteryBannerClicked: Boolean
        get() = sharedPreferences.getBoolean("LotteryBannerClicked", false)
        set(clicked) = sharedPreferences.edit().putBoolean("LotteryBannerClicked", clicked).apply()

    /**
     * Получение режима темной темы
     */
    /**
     * Установка режима темной темы
     *
     * @param value
     */
    var darkMode: Int
        get() = sharedPreferences.getInt("darkMode", -1)
        set(value) = sharedPreferences.edit().putInt("darkMode", value).apply()

    /**
     * Получение информации об выбранном магазине в режиме RalmetraGo в виде json
     */
    /**
     * Сохранение информации об выбранном магазине в режиме RalmetraGo
     *
     * @param information
     */
    var ralmetraGoShopInformationJson: String?
        get() = sharedPreferences.getString("ralmetraGoShopInformation", null)
        set(information) = sharedPreferences.edit().putString("ralmetraGoShopInformation", information).apply()

    /**
     * Получение времени последней операции пользователя в режиме RalmetraGo
     */
    /**
     * Сохранение времени последней операции пользователя в режиме RalmetraGo
     *
     * @param time
     */
    var ralmetraGoLastOperationTime: Long?
        get() = sharedPreferences.getLong("ralmetraGoLastOperationTime", 0L)
        set(time) = sharedPreferences.edit().putLong("ralmetraGoLastOperationTime", time ?: 0L).apply()

    /**
     * Получение состояния WiFi запроса в режиме RalmetraGo, возвращает true если он включен
     */
    /**
     * Установка признака что запрос был включен в режиме RalmetraGo
     *
     * @param enabled
     */
    var ralmetraGoWiFiRequest: Boolean?
        get() = sharedPreferences.getBoolean("ralmetraGoWiFiRequest", false)
        set(enabled) = sharedPreferences.edit().putBoolean("ralmetraGoWiFiRequest", enabled ?: false).apply()

    /**
     * Получение времени для анимации обновления локации в режиме RalmetraGo или значения по умолчанию, если время не назначено
     */
    /**
     * Установка времени для анимации обновления локации в режиме RalmetraGo
     *
     * @param time
     */
    var ralmetraGoLocationAnimationTime: Float?
        get() = sharedPreferences.getFloat("ralmetraGoLocationAnimationTime", 5f)
        set(time) = sharedPreferences.edit().putFloat("ralmetraGoLocationAnimationTime", time ?: 5f).apply()

    /**
     * Получение периода сброса местоположения в режиме RalmetraGo
     */
    /**
     * Назначение периода сброса местоположения в режиме RalmetraGo
     *
     * @param location
     */
    var ralmetraGoResetLocationPeriodTime: Int?
        get() = sharedPreferences.getInt("ralmetraGoResetLocationPeriodTime", 5)
        set(location) = sharedPreferences.edit().putInt("ralmetraGoResetLocationPeriodTime", location ?: 5).apply()

    /**
     * Получение типа определения местоположения в режиме RalmetraGo
     */
    /**
     * Назначение типа определения местоположения в режиме RalmetraGo
     *
     * @param location
     */

    var ralmetraGoLocationType: Int?
        get() = sharedPreferences.getInt("ralmetraGoLocationType", -1)
        set(location) = sharedPreferences.edit().putInt("ralmetraGoLocationType", location ?: -1).apply()

    /**
     * Получение UUID телефона для режима RalmetraGo
     */
    /**
     * Назначение UUID телефоне для режима RalmetraGo
     *
     * @param location
     */

    var ralmetraGoUUID: String?
        get() = sharedPreferences.getString("ralmetraGoUUID", null)
        set(location) = sharedPreferences.edit().putString("ralmetraGoUUID", location ?: "").apply()

    /**
     * Получение последнего shopId для режима RalmetraGo
     */
    /**
     * Назначение последнего shopId для режима RalmetraGo
     *
     * @param location
     */
    var ralmetraGoLastShopId: Int?
        get() = sharedPreferences.getInt("ralmetraGoLastShopId", -1)
        set(location) = sharedPreferences.edit().putInt("ralmetraGoLastShopId", location ?: -1).apply()

    /**
     * Получение состояния сплеша для режима RalmetraGo
     */
    /**
     * Назначение состояния сплеша для режима RalmetraGo
     *
     * @param location
     */
    var ralmetraGoSplashOpen: Boolean
        get() = sharedPreferences.getBoolean("ralmetraGoSplashOpen", true)
        set(location) = sharedPreferences.edit().putBoolean("ralmetraGoSplashOpen", location).apply()

    /**
     * Возвращает статус показа подтвержденного телефона.
     */
    /**
     * Позволяет установить статус показа подтвержденного телефона.
     *
     * @param bool
     */
    var showConfirmedPhone: Boolean
        get() = sharedPreferences.getBoolean("showConfirmedPhone", false)
        set(bool) = sharedPreferences.edit().putBoolean("showConfirmedPhone", bool).apply()

    /**
     * Сохранение информации о последних выбранных магазинах
     *
     * @param value
     */
    /**
     * Получение информации о последних выбранных магазинах
     */
    var recentlyShopPoints: List<ShopInformation>
        get() {
            // Stored oldest-first and returned newest-first. For stored [A,B,C] this returns
            // [C,B,A].
            val savedMCNumbersJson = sharedPreferences.getString(RECENTLY_SHOP_POINTS_LIST, null)
            return if (savedMCNumbersJson != null) {
                // The anonymous subclass keeps the element type, which erasure would otherwise
                // drop, so Gson builds ShopInformation objects rather than maps.
                val listType = object : TypeToken<List<ShopInformation>>() {

                }.type
                Gson().fromJson<List<ShopInformation>>(savedMCNumbersJson, listType).reversed()
            } else {
                // A missing key reads as an empty list, never as null.
                emptyList()
            }
        }
        set(value) {
            // Assigning appends to the history rather than replacing it. The getter's output is
            // reversed back to oldest-first before value is added. For stored [A,B,C] and value
            // [D] this gives [A,B,C,D], which is cut to [B,C,D], and the getter then returns
            // [D,C,B]. Duplicates are kept, and assigning an empty list leaves the last three
            // unchanged.
            val mcNumbers = recentlyShopPoints.reversed() + value
            // Берем только 3 последних из возможных
            val subMCNumbers = mcNumbers.takeLast(3)

            // Only the trimmed list of at most three entries is written, so the stored JSON never
            // grows past three items.
            sharedPreferences.edit().putString(RECENTLY_SHOP_POINTS_LIST, Gson().toJson(subMCNumbers)).apply()
        }

    /**
     * Сохранение информации о последних выбранных пунктах выдачи
     *
     * @param value
     */
    /**
     * Получение информации о последних выбранных пунктах выдачи
     */
    /** Inpost **/
    var recentlyInpostPoints: List<InpostPoint>
        get() {
            // Same rules as recentlyShopPoints: stored oldest-first, returned newest-first, and an
            // absent key gives an empty list.
            val savedMCNumbersJson = sharedPreferences.getString(RECENTLY_INPOST_POINTS_LIST, null)
            return if (savedMCNumbersJson != null) {
                val listType = object : TypeToken<List<InpostPoint>>() {

                }.type
                Gson().fromJson<List<InpostPoint>>(savedMCNumbersJson, listType).reversed()
            } else {
                emptyList()
            }
        }
        set(value) {
            // Appends value to the oldest-first history and keeps the last three. For stored
            // [A,B,C] and value [D,E] the result is [C,D,E].
            val mcNumbers = recentlyInpostPoints.reversed() + value
            // Берем только 3 последних из возможных
            val subMCNumbers = mcNumbers.takeLast(3)

            sharedPreferences.edit().putString(RECENTLY_INPOST_POINTS_LIST, Gson().toJson(subMCNumbers)).apply()
        }

    /** DHL **/
    var recentlyDhlPoints: List<DhlPoint>
        get() {
            // Same storage order and empty-list default as the other recent-point lists.
            val savedMCNumbersJson = sharedPreferences.getString(RECENTLY_DHL_POINTS_LIST, null)
            return if (savedMCNumbersJson != null) {
                val listType = object : TypeToken<List<DhlPoint>>() {

                }.type
                Gson().fromJson<List<DhlPoint>>(savedMCNumbersJson, listType).reversed()
            } else {
                emptyList()
            }
        }
        set(value) {
            // Appends value to the oldest-first history and keeps the last three. Duplicates are
            // not removed.
            val mcNumbers = recentlyDhlPoints.reversed() + value
            // Берем только 3 последних из возможных
            val subMCNumbers = mcNumbers.takeLast(3)

            sharedPreferences.edit().putString(RECENTLY_DHL_POINTS_LIST, Gson().toJson(subMCNumbers)).apply()
        }

    /** ORLEN **/
    var recentlyOrlenPoints: List<OrlenPoint>
        get() {
            // Same storage order and empty-list default as the other recent-point lists.
            val savedMCNumbersJson = sharedPreferences.getString(RECENTLY_ORLEN_POINTS_LIST, null)
            return if (savedMCNumbersJson != null) {
                val listType = object : TypeToken<List<OrlenPoint>>() {

                }.type
                Gson().fromJson<List<OrlenPoint>>(savedMCNumbersJson, listType).reversed()
            } else {
                emptyList()
            }
        }
        set(value) {
            // Appends value to the oldest-first history and keeps the last three. Duplicates are
            // not removed.
            val mcNumbers = recentlyOrlenPoints.reversed() + value
            // Берем только 3 последних из возможных
            val subMCNumbers = mcNumbers.takeLast(3)

            sharedPreferences.edit().putString(RECENTLY_ORLEN_POINTS_LIST, Gson().toJson(subMCNumbers)).apply()
        }

    /**
     * Возвращает сохраненные отзывы пользователя.
     *
     * @return отзывы пользователя
     */
    /**
     * Сохранение отзывов пользователя.
     *
     * @param userReviewsMap пользовательские отзывы
     */
    var userReviews: Map<Int, List<UserReview>>
        get() {
            // Gson writes the Int keys as JSON strings. The map TypeToken converts them back to
            // Int on read.
            val savedMCNumbersJson = sharedPreferences.getString(USER_REVIEWS, null)
            return if (savedMCNumbersJson != null) {
                val mapType = object : TypeToken<Map<Int, List<UserReview>>>() {

                }.type
                Gson().fromJson<Map<Int, List<UserReview>>>(savedMCNumbersJson, mapType)
            } else {
                // A missing key reads as an empty map.
                emptyMap()
            }
        }
        set(userReviewsMap) {
            // Replaces the whole stored map rather than merging with the previous one.
            sharedPreferences.edit().putString(USER_REVIEWS, Gson().toJson(userReviewsMap)).apply()
        }

    /**
     * Получение левого меню.
     *
     * @return левое меню
     */
    /**
     * Сохранение левого меню.
     *
     * @param leftMenu левое меню
     */
    var leftMenu: MobilePhotoMenu.List?
        get() {
            // A missing key yields null.
            val menuJson = sharedPreferences.getString("MobilePhotoMenu", null)
            var menu: MobilePhotoMenu.List? = null
            if (menuJson != null) {
                menu = Gson().fromJson(menuJson, MobilePhotoMenu.List::class.java)
            }
            return menu
        }
        set(leftMenu) {
            // Assigning null stores the text "null", which Gson reads back as null, so the getter
            // returns null in both cases.
            sharedPreferences.edit().putString("MobilePhotoMenu", Gson().toJson(leftMenu)).apply()
        }

    /**
     * Получение название версии приложения.
     *
     * @return версия приложения
     */
    val versionName: String
        get() {
            // The stored override is used only in builds where ChangeApi is true and the test flag
            // has been set. All other builds get the fixed version string.
            if (BuildConfig.ChangeApi == true && sharedPreferences.getBoolean("test_version_check", false))
                // getString may return null, so the fixed string is also used when the flag is set
                // but no value is stored.
                return sharedPreferences.getString("test_version_value", "5.90.2") ?: "5.90.2"
            return "5.90.2"
        }
    /**
     * Reads as true until a value is stored.
     */
    var gtpGameTutorialPassed: Boolean
        get() = sharedPreferences.getBoolean("gtpGameTutorialPassed", true)
        set(value) {
            sharedPreferences.edit().putBoolean("gtpGameTutorialPassed", value).apply()
        }
    /**
     * Reads as true until a value is stored, so the dialog counts as enabled by default.
     */
    var bubbleLotteryShowDialog: Boolean
        get() = sharedPreferences.getBoolean(BUBBLE_LOTTERY_DIALOG_SHOW, true)
        set(value) {
            sharedPreferences.edit().putBoolean(BUBBLE_LOTTERY_DIALOG_SHOW, value).apply()
        }

    /**
     * These strings are the names under which values sit on disk. Renaming one leaves data stored
     * under the old name unread.
     */
    companion object {
        const val BUBBLE_LOTTERY_DIALOG_SHOW = "bubbleLotteryDialogShow"
        val ORDER_TOKEN = "PICKUP_TOKEN"
        val EMAIL = "EMAIL"
        val SHOW_ONBOARDING = "SHOW_ONBOARDING"
        val LIST_PLUS_ONBOARDING = "LIST_PLUS_FIRST_OPEN"
        val LIST_PLUS_LONGCLICK = "LIST_PLUS_LONGCLICK_FIRST_OPEN"
        val RECENTLY_SHOP_POINTS_LIST = "RECENTLY_SHOP_POINTS_LIST"
        val RECENTLY_INPOST_POINTS_LIST = "RECENTLY_INPOST_POINTS_LIST"
        val RECENTLY_DHL_POINTS_LIST = "RECENTLY_DHL_POINTS_LIST"
        val SHOW_AMOYA_ONBOARDING = "SHOW_AMOYA_ONBOARDING"
        val RECENTLY_ORLEN_POINTS_LIST = "RECENTLY_ORLEN_POINTS_LIST"
        val USER_REVIEWS = "USER_REVIEWS"
    }
}
