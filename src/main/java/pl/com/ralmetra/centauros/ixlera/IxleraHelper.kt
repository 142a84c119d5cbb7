package pl.com.ralmetra.centauros.ixlera

import android.app.Activity
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessaging
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener
import com.ixlera.sdk.core.types.enums.MessagingServiceType
import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.TrackerParams
import com.ixlera.sdk.event.model.CustomEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.com.ralmetra.centauros.favorite.model.FavoriteLocal
import pl.com.ralmetra.centauros.ixlera.model.IxleraEventBuilder
import timber.log.Timber

/**
 * The app's events for Ixlera: each call sends one custom event through the SDK's [Tracker],
 * with the platform and the values it is given (null values are left out).
 */
object IxleraHelper : OnRegisterForPushListener {

    enum class SplashScreenEvent(val value: String) { OK("ok"), CLOSE("close"), DONT_SHOW_AGAIN("dontShowAgain") }

    enum class IxleraEventKidType(val value: String) { KID("kid"), PREGNANCY("pregnancy") }

    enum class IxleraEventKidSource(val value: String) { MANUAL("manual"), BIRTH("birth") }

    enum class RalmetraGoCancelReason(val value: String) { ABANDONED("abandoned") }

    private val analytics = IxleraAnalytics()

    /** Screens left out of the SDK's automatic tracking: none, each screen reports itself through [screenView]. */
    fun getExcludedClasses(): List<Class<*>> = emptyList()

    /** The SDK asks for the push token: the Firebase token is handed to [Client.registerForPush]. */
    override fun onRegisterForPushRequired() {
        if (Ixlera.getMessagingService() != MessagingServiceType.GMS) return
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                Client.registerForPush(token, true).execute(
                    { Timber.d("Register for Push succeed: $token") },
                    { Timber.w("Register for push failed: $token") }
                )
            }
        } catch (ex: IllegalStateException) {
            Timber.w(ex)
        }
    }

    private fun send(name: String, vararg params: Pair<String, Any?>) {
        Timber.i("IxleraHelper $name")
        val builder = TrackerParams.Builder().add("platform", "android")
        params.forEach { (key, value) -> if (value != null) builder.add(key, value) }
        Tracker.send(CustomEvent(name, name, builder.build()))
    }

    private fun date(date: Date?) = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }

    fun sendEvent(builder: IxleraEventBuilder) = Tracker.send(builder.build())

    fun screenView(activity: Activity, screenName: String, className: String = activity.javaClass.name) =
        analytics.seenScreenEvent(screenName, mapOf("className" to className))

    fun enterFromCampaign(campaignId: String) = send("campaign.enter", "campaignId" to campaignId)

    fun deepLinkRecommendationClick(uri: Uri) = send(
        "recommendation.click",
        "url" to uri.toString(),
        "campaignId" to uri.getQueryParameter("campaignId"),
        "correlationId" to uri.getQueryParameter("correlationId"),
        "productId" to uri.getQueryParameter("productId")
    )

    fun shortcutClicked(shortcut: String) = send("shortcut.click", "shortcut" to shortcut)

    fun campaignStart(actionName: String, label: Date?) =
        send("campaign.start", "actionName" to actionName, "label" to date(label))

    fun campaignAction(actionName: String, label: Date?, property: String, value: String) = send(
        "campaign.action", "actionName" to actionName, "label" to date(label), "property" to property, "value" to value
    )

    fun campaignActionWithProduct(actionName: String, label: Date?, property: String, value: String, productId: Any?) = send(
        "campaign.action", "actionName" to actionName, "label" to date(label), "property" to property,
        "value" to value, "productId" to productId?.toString()
    )

    fun campaignEnd(actionName: String, label: Date?, property: String) =
        send("campaign.end", "actionName" to actionName, "label" to date(label), "property" to property)

    fun calendarGiftWindowOpen(couponId: Int?, windowId: String?) =
        send("calendar.gift.windowOpen", "couponId" to couponId, "windowId" to windowId)

    fun calendarGiftWindowClose(couponId: Int?, windowId: String?) =
        send("calendar.gift.windowClose", "couponId" to couponId, "windowId" to windowId)

    fun calendarGiftClaimPrize(couponId: Int?, windowId: String?, prize: String) =
        send("calendar.gift.claimPrize", "couponId" to couponId, "windowId" to windowId, "prize" to prize)

    fun allCalendarWindowsOpened() = send("calendar.allWindowsOpened")

    fun calendarNewsWindowOpenEvent(windowId: String) = send("calendar.news.windowOpen", "windowId" to windowId)

    fun calendarNewsCouponActivated(couponId: String) = send("calendar.news.couponActivated", "couponId" to couponId)

    fun calendarNewsProductView(couponId: String, productId: String) =
        send("calendar.news.productView", "couponId" to couponId, "productId" to productId)

    fun csiAnswer(token: String?, type: String, shopNumber: Int?) =
        send("csi.answer", "token" to token, "type" to type, "shopNumber" to shopNumber)

    fun smileDetectorTermAccept() = send("smileDetector.termAccept")

    fun smileDetectorCameraStatus(granted: Boolean) = send("smileDetector.cameraStatus", "granted" to if (granted) 1 else 0)

    fun smileDetectorSmileDetection(detected: Int) = send("smileDetector.smileDetection", "detected" to detected)

    fun smileDetectorCouponShow(couponId: Int, detected: Int) =
        send("smileDetector.couponShow", "couponId" to couponId, "detected" to detected)

    fun shoppingMissionEvent(action: String, title: String?, missionId: String?) =
        send("shoppingMission.$action", "title" to title, "missionId" to missionId)

    fun usefulInShopMoreDialogOpen(open: Boolean) = send("usefulInShop.moreDialog", "open" to if (open) 1 else 0)

    fun onboardingView(position: Int, groupName: String?) =
        send("onboarding.view", "position" to position, "groupName" to groupName)

    fun onboardingClick(position: Int, buttonText: String?, url: String?) =
        send("onboarding.click", "position" to position, "buttonText" to buttonText, "url" to url)

    fun onboardingClose(position: Int) = send("onboarding.close", "position" to position)

    fun amoyaFirstVisit() = send("amoya.firstVisit")

    fun amoyaTodayEmotion(emotion: String) = send("amoya.todayEmotion", "emotion" to emotion)

    fun ralmetraRunFormOpen() = send("ralmetraRun.formOpen")

    fun activatedDashboardLimitedOffer(voucherId: String) = send("dashboard.limitedOffer.activated", "voucherId" to voucherId)

    fun subscribeProductAvailabilityNotificationEvent(productId: String, shopId: String) =
        send("product.availabilityNotification", "productId" to productId, "shopId" to shopId)

    fun logoutUser() = send("client.logout")

    /** The user's whole favourites list, after each change to it. */
    fun favoriteStatus(favorites: List<FavoriteLocal>) =
        send("favorite.status", "productIds" to favorites.joinToString(",") { it.id.toString() }, "count" to favorites.size)

    fun checkoutAddAddressBegin(userId: Int) = send("checkout.addAddressBegin", "userId" to userId)

    fun checkoutAddAddress(userId: Int) = send("checkout.addAddress", "userId" to userId)

    fun checkoutChangeContactInfo(userId: Int) = send("checkout.changeContactInfo", "userId" to userId)

    fun checkoutError(userId: Int, errorType: String?) = send("checkout.error", "userId" to userId, "errorType" to errorType)

    fun checkoutRemoveCard(userId: Int) = send("checkout.removeCard", "userId" to userId)

    fun checkoutSelectPayment(userId: Int, name: String?) = send("checkout.selectPayment", "userId" to userId, "payment" to name)

    fun checkoutTermsAccept(userId: Int, type: String?) = send("checkout.termsAccept", "userId" to userId, "type" to type)

    fun checkoutOnlinePaymentDetails(userId: Int, bank: String) =
        send("checkout.onlinePaymentDetails", "userId" to userId, "bank" to bank)

    fun checkoutChangeContactInfoBegin(userId: Int) = send("checkout.changeContactInfoBegin", "userId" to userId)

    fun checkoutInvoice(userId: Int) = send("checkout.invoice", "userId" to userId)

    fun checkoutInvoiceAddInfo(userId: Int) = send("checkout.invoiceAddInfo", "userId" to userId)

    fun checkoutNearbyStores(userId: Int) = send("checkout.nearbyStores", "userId" to userId)

    fun checkoutShowNotAvailable(userId: Int) = send("checkout.showNotAvailable", "userId" to userId)

    fun startSliderToFavorite(productsAtStart: Int, versionName: String? = null) =
        send("sliderToFavorite.start", "productsAtStart" to productsAtStart, "version" to versionName)

    fun sendLastFavoriteSwipeEvent(productsAtStart: Int, numberOfSwipes: Int, versionName: String? = null) = send(
        "sliderToFavorite.lastSwipe", "productsAtStart" to productsAtStart, "numberOfSwipes" to numberOfSwipes, "version" to versionName
    )

    fun leaveSliderToFavorite(productsAtStart: Int, numberOfSwipes: Int, versionName: String? = null) = send(
        "sliderToFavorite.leave", "productsAtStart" to productsAtStart, "numberOfSwipes" to numberOfSwipes, "version" to versionName
    )

    fun ralmetraGoFabOpen(uuid: String?) = send("ralmetraGo.fabOpen", "uuid" to uuid)

    fun ralmetraGoSplashScreen(event: SplashScreenEvent, uuid: String?) =
        send("ralmetraGo.splashScreen", "action" to event.value, "uuid" to uuid)

    fun ralmetraGoCancel(uuid: String?, shopNumber: Int, reason: RalmetraGoCancelReason) =
        send("ralmetraGo.cancel", "uuid" to uuid, "shopNumber" to shopNumber, "reason" to reason.value)

    fun ralmetraGoCheckClientPresence(uuid: String?, shopNumber: Int, lastShopNumber: Int, sameShop: Int) = send(
        "ralmetraGo.checkClientPresence", "uuid" to uuid, "shopNumber" to shopNumber,
        "lastShopNumber" to lastShopNumber, "sameShop" to sameShop
    )

    fun ralmetraGoScannedProductNotFound(uuid: String?, shopNumber: Int, ean: Double) =
        send("ralmetraGo.scannedProductNotFound", "uuid" to uuid, "shopNumber" to shopNumber, "ean" to ean)
}
