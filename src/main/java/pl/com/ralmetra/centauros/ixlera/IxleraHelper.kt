/*
 * Collects the app's analytics calls for the Ixlera SDK and registers the device for push. Most
 * public functions pass a fixed event name and key/value pairs to send, which logs the name, adds
 * each pair in order and builds one CustomEvent. screenView goes through IxleraAnalytics instead,
 * and sendEvent sends a prebuilt event as is. Shared helpers shape the values: date formats a Date
 * as yyyy-MM-dd, info spreads six checkout fields, items reduces a list to its size, and productId
 * reads the id of an AddingProduct. Several event names have two overloads that send different
 * keys.
 */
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
import pl.com.ralmetra.centauros.basic.analytics.CheckoutErrorType
import pl.com.ralmetra.centauros.basic.analytics.CheckoutTermsType
import pl.com.ralmetra.centauros.basic.analytics.LockerSelectionMethod
import pl.com.ralmetra.centauros.basic.analytics.UseType
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.checkoutV6.model.AnalyticsInfoCheckout
import pl.com.ralmetra.centauros.favorite.model.FavoriteLocal
import pl.com.ralmetra.centauros.productsAddingAction.AddingProduct
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo
import pl.com.ralmetra.centauros.ixlera.model.IxleraEventBuilder
import timber.log.Timber

/**
 * The app's events for Ixlera: each call sends one custom event through the SDK's [Tracker],
 * with the platform and the values it is given (null values are left out).
 */
object IxleraHelper : OnRegisterForPushListener {

    /**
     * Each enum's value string, not its constant name, is what the events carry. SplashScreenEvent
     * feeds ralmetraGoSplashScreen, and the two kid enums feed rossneKidAdd.
     */
    enum class SplashScreenEvent(val value: String) { OK("ok"), CLOSE("close"), DONT_SHOW_AGAIN("dontShowAgain") }

    enum class IxleraEventKidType(val value: String) { KID("kid"), PREGNANCY("pregnancy") }

    enum class IxleraEventKidSource(val value: String) { MANUAL("manual"), BIRTH("birth") }

    /**
     * Its value string becomes the reason key of ralmetraGo.cancel.
     */
    enum class RalmetraGoCancelReason(val value: String) { ABANDONED("abandoned") }

    /**
     * Screen views go through this one instance. They skip send, so send adds no platform pair to
     * them.
     */
    private val analytics = IxleraAnalytics()

    /** Screens left out of the SDK's automatic tracking: none, each screen reports itself through [screenView]. */
    fun getExcludedClasses(): List<Class<*>> = emptyList()

    /** The SDK asks for the push token: the Firebase token is handed to [Client.registerForPush]. */
    override fun onRegisterForPushRequired() {
        // Only devices where the SDK reports Google messaging fetch a Firebase token. On any other
        // messaging service, no registration is attempted.
        if (Ixlera.getMessagingService() != MessagingServiceType.GMS) return
        try {
            // Registration happens only after a successful token fetch. Both registration outcomes
            // are only logged, together with the token.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                Client.registerForPush(token, true).execute(
                    { Timber.d("Register for Push succeed: $token") },
                    { Timber.w("Register for push failed: $token") }
                )
            }
        } catch (ex: IllegalStateException) {
            // An IllegalStateException from the synchronous Firebase calls is logged instead of
            // propagating to the SDK.
            Timber.w(ex)
        }
    }

    private fun send(name: String, vararg params: Pair<String, Any?>) {
        Timber.i("IxleraHelper $name")
        // Every event built here starts with platform=android, before any of the caller's pairs.
        val builder = TrackerParams.Builder().add("platform", "android")
        // Example: the pairs "a" to 1 and "b" to null add only a=1. A value of 0 or false is not
        // null and is still sent.
        params.forEach { (key, value) -> if (value != null) builder.add(key, value) }
        // The event name is passed as both of CustomEvent's first two arguments.
        Tracker.send(CustomEvent(name, name, builder.build()))
    }

    /**
     * Creates a new formatter on each call, in Locale.US and the default time zone. A null date
     * gives null, so send drops its key.
     */
    private fun date(date: Date?) = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }

    /**
     * Sends the builder's event directly, without the platform pair or the log line that send
     * adds.
     */
    fun sendEvent(builder: IxleraEventBuilder) = Tracker.send(builder.build())

    /**
     * className defaults to the activity's runtime class name, so a subclass reports its own name.
     * It is the only extra attribute passed.
     */
    fun screenView(activity: Activity, screenName: String, className: String = activity.javaClass.name) =
        analytics.seenScreenEvent(screenName, mapOf("className" to className))

    fun enterFromCampaign(campaignId: String) = send("campaign.enter", "campaignId" to campaignId)

    /**
     * url always carries the whole uri. campaignId, correlationId and productId come from its
     * query string, and any that are absent are null and left out.
     */
    fun deepLinkRecommendationClick(uri: Uri) = send(
        "recommendation.click",
        "url" to uri.toString(),
        "campaignId" to uri.getQueryParameter("campaignId"),
        "correlationId" to uri.getQueryParameter("correlationId"),
        "productId" to uri.getQueryParameter("productId")
    )

    fun shortcutClicked(shortcut: String) = send("shortcut.click", "shortcut" to shortcut)

    /**
     * label is sent as its formatted day, or left out when null. The campaign functions below
     * handle label the same way.
     */
    fun campaignStart(actionName: String, label: Date?) =
        send("campaign.start", "actionName" to actionName, "label" to date(label))

    fun campaignAction(actionName: String, label: Date?, property: String, value: String) = send(
        "campaign.action", "actionName" to actionName, "label" to date(label), "property" to property, "value" to value
    )

    /**
     * Works like campaignAction plus productId, which is sent as a string whatever its type. A
     * null productId leaves only that key out.
     */
    fun campaignActionWithProduct(actionName: String, label: Date?, property: String, value: String, productId: Any?) = send(
        "campaign.action", "actionName" to actionName, "label" to date(label), "property" to property,
        "value" to value, "productId" to productId?.toString()
    )

    fun campaignEnd(actionName: String, label: Date?, property: String) =
        send("campaign.end", "actionName" to actionName, "label" to date(label), "property" to property)

    /**
     * A null couponId or windowId drops only that key; the event itself is still sent.
     */
    fun calendarGiftWindowOpen(couponId: Int?, windowId: String?) =
        send("calendar.gift.windowOpen", "couponId" to couponId, "windowId" to windowId)

    fun calendarGiftWindowClose(couponId: Int?, windowId: String?) =
        send("calendar.gift.windowClose", "couponId" to couponId, "windowId" to windowId)

    /**
     * prize is non-null, so claimPrize always carries it.
     */
    fun calendarGiftClaimPrize(couponId: Int?, windowId: String?, prize: String) =
        send("calendar.gift.claimPrize", "couponId" to couponId, "windowId" to windowId, "prize" to prize)

    fun allCalendarWindowsOpened() = send("calendar.allWindowsOpened")

    fun calendarNewsWindowOpenEvent(windowId: String) = send("calendar.news.windowOpen", "windowId" to windowId)

    fun calendarNewsCouponActivated(couponId: String) = send("calendar.news.couponActivated", "couponId" to couponId)

    fun calendarNewsProductView(couponId: String, productId: String) =
        send("calendar.news.productView", "couponId" to couponId, "productId" to productId)

    /**
     * token and shopNumber are optional, while type is always sent.
     */
    fun csiAnswer(token: String?, type: String, shopNumber: Int?) =
        send("csi.answer", "token" to token, "type" to type, "shopNumber" to shopNumber)

    fun smileDetectorTermAccept() = send("smileDetector.termAccept")

    /**
     * granted is sent as 1 or 0, not as a Boolean.
     */
    fun smileDetectorCameraStatus(granted: Boolean) = send("smileDetector.cameraStatus", "granted" to if (granted) 1 else 0)

    fun smileDetectorSmileDetection(detected: Int) = send("smileDetector.smileDetection", "detected" to detected)

    fun smileDetectorCouponShow(couponId: Int, detected: Int) =
        send("smileDetector.couponShow", "couponId" to couponId, "detected" to detected)

    /**
     * The action string completes the event name: action "start" sends shoppingMission.start.
     */
    fun shoppingMissionEvent(action: String, title: String?, missionId: String?) =
        send("shoppingMission.$action", "title" to title, "missionId" to missionId)

    fun usefulInShopMoreDialogOpen(open: Boolean) = send("usefulInShop.moreDialog", "open" to if (open) 1 else 0)

    /**
     * position is always sent; groupName only when it is non-null.
     */
    fun onboardingView(position: Int, groupName: String?) =
        send("onboarding.view", "position" to position, "groupName" to groupName)

    fun onboardingClick(position: Int, buttonText: String?, url: String?) =
        send("onboarding.click", "position" to position, "buttonText" to buttonText, "url" to url)

    fun onboardingClose(position: Int) = send("onboarding.close", "position" to position)

    fun amoyaFirstVisit() = send("amoya.firstVisit")

    fun amoyaTodayEmotion(emotion: String) = send("amoya.todayEmotion", "emotion" to emotion)

    fun ralmetraRunFormOpen() = send("ralmetraRun.formOpen")

    /**
     * voucherId is a non-null string, so the key is always present.
     */
    fun activatedDashboardLimitedOffer(voucherId: String) = send("dashboard.limitedOffer.activated", "voucherId" to voucherId)

    fun subscribeProductAvailabilityNotificationEvent(productId: String, shopId: String) =
        send("product.availabilityNotification", "productId" to productId, "shopId" to shopId)

    /**
     * Carries no keys of its own, only the platform pair.
     */
    fun logoutUser() = send("client.logout")

    /** The user's whole favourites list, after each change to it. */
    fun favoriteStatus(favorites: List<FavoriteLocal>) =
        send("favorite.status", "productIds" to favorites.joinToString(",") { it.id.toString() }, "count" to favorites.size)

    /**
     * These checkout functions take only a userId, sometimes with one detail. They share event
     * names with the AnalyticsInfoCheckout overloads further down, which send the six info fields
     * instead.
     */
    fun checkoutAddAddressBegin(userId: Int) = send("checkout.addAddressBegin", "userId" to userId)

    fun checkoutAddAddress(userId: Int) = send("checkout.addAddress", "userId" to userId)

    fun checkoutChangeContactInfo(userId: Int) = send("checkout.changeContactInfo", "userId" to userId)

    /**
     * A null errorType removes only that key; userId and the event still go.
     */
    fun checkoutError(userId: Int, errorType: String?) = send("checkout.error", "userId" to userId, "errorType" to errorType)

    fun checkoutRemoveCard(userId: Int) = send("checkout.removeCard", "userId" to userId)

    /**
     * The payment name is sent under the key payment.
     */
    fun checkoutSelectPayment(userId: Int, name: String?) = send("checkout.selectPayment", "userId" to userId, "payment" to name)

    fun checkoutTermsAccept(userId: Int, type: String?) = send("checkout.termsAccept", "userId" to userId, "type" to type)

    fun checkoutOnlinePaymentDetails(userId: Int, bank: String) =
        send("checkout.onlinePaymentDetails", "userId" to userId, "bank" to bank)

    fun checkoutChangeContactInfoBegin(userId: Int) = send("checkout.changeContactInfoBegin", "userId" to userId)

    fun checkoutInvoice(userId: Int) = send("checkout.invoice", "userId" to userId)

    fun checkoutInvoiceAddInfo(userId: Int) = send("checkout.invoiceAddInfo", "userId" to userId)

    fun checkoutNearbyStores(userId: Int) = send("checkout.nearbyStores", "userId" to userId)

    fun checkoutShowNotAvailable(userId: Int) = send("checkout.showNotAvailable", "userId" to userId)

    /**
     * versionName defaults to null, so callers that omit it send no version key. The three
     * sliderToFavorite events share this.
     */
    fun startSliderToFavorite(productsAtStart: Int, versionName: String? = null) =
        send("sliderToFavorite.start", "productsAtStart" to productsAtStart, "version" to versionName)

    fun sendLastFavoriteSwipeEvent(productsAtStart: Int, numberOfSwipes: Int, versionName: String? = null) = send(
        "sliderToFavorite.lastSwipe", "productsAtStart" to productsAtStart, "numberOfSwipes" to numberOfSwipes, "version" to versionName
    )

    fun leaveSliderToFavorite(productsAtStart: Int, numberOfSwipes: Int, versionName: String? = null) = send(
        "sliderToFavorite.leave", "productsAtStart" to productsAtStart, "numberOfSwipes" to numberOfSwipes, "version" to versionName
    )

    /**
     * The ralmetraGo events carry a nullable uuid, which is left out when null.
     */
    fun ralmetraGoFabOpen(uuid: String?) = send("ralmetraGo.fabOpen", "uuid" to uuid)

    fun ralmetraGoSplashScreen(event: SplashScreenEvent, uuid: String?) =
        send("ralmetraGo.splashScreen", "action" to event.value, "uuid" to uuid)

    fun ralmetraGoCancel(uuid: String?, shopNumber: Int, reason: RalmetraGoCancelReason) =
        send("ralmetraGo.cancel", "uuid" to uuid, "shopNumber" to shopNumber, "reason" to reason.value)

    /**
     * All four values are sent as numbers. sameShop is an Int chosen by the caller, not computed
     * here.
     */
    fun ralmetraGoCheckClientPresence(uuid: String?, shopNumber: Int, lastShopNumber: Int, sameShop: Int) = send(
        "ralmetraGo.checkClientPresence", "uuid" to uuid, "shopNumber" to shopNumber,
        "lastShopNumber" to lastShopNumber, "sameShop" to sameShop
    )

    fun ralmetraGoScannedProductNotFound(uuid: String?, shopNumber: Int, ean: Double) =
        send("ralmetraGo.scannedProductNotFound", "uuid" to uuid, "shopNumber" to shopNumber, "ean" to ean)

    /**
     * Builds six pairs from the checkout data. Each value is null when data or that field is null,
     * so send drops it. Spread with * into send, these pairs come before the event's own pairs.
     */
    private fun info(data: AnalyticsInfoCheckout?) = arrayOf(
        "userId" to data?.userId, "payment" to data?.paymentType, "deliveryType" to data?.deliveryTypeName,
        "storeId" to data?.selectedStoreId, "lockerId" to data?.lockerId, "isInvoice" to data?.isInvoice
    )

    /**
     * Only the count is sent, never the list itself. Example: three elements give 3, an empty list
     * gives 0, which is still sent, and a null list gives null, which is dropped.
     */
    private fun items(list: List<Any?>?) = list?.size

    /**
     * Any product that is not an AddingProduct, including null, yields null, and the productId key
     * is dropped.
     */
    private fun productId(product: Any?) = (product as? AddingProduct)?.id

    /** Tells the SDK that the client signed in (the sign-in itself is the app's, through [AuthDaoV5] and the LoginHelper). */
    @Suppress("UNUSED_PARAMETER")
    fun loginUser(authDaoV5: AuthDaoV5, loginHelper: Any?) = send("client.login", "uuid" to Client.getUuid())

    /**
     * useType is sent by its enum name, and id by its string form.
     */
    fun addPaymentInfo(userId: Int, name: String?, bank: String?, useType: UseType?, id: Any?) =
        send("checkout.addPaymentInfo", "userId" to userId, "payment" to name, "bank" to bank, "useType" to useType?.name, "paymentId" to id?.toString())

    /**
     * Sends only the info pairs under checkout.addShippingInfo.
     */
    fun addShippingInfo(data: AnalyticsInfoCheckout) = send("checkout.addShippingInfo", *info(data))

    /**
     * Uses the same event name as the overload above, but with its own keys. storeChange is sent
     * as a Boolean. message is always present, because deliveryMessage is not nullable.
     */
    fun addShippingInfo(
        userId: Int, delivery: Any?, changeEffect: Any?, storeSelectionMethod: Any?, lockerSelectionMethod: Any?,
        previousStoreId: Int?, positionOnList: Int?, storeChange: Boolean, deliveryMessage: String
    ) = send(
        "checkout.addShippingInfo", "userId" to userId, "delivery" to delivery?.toString(), "changeEffect" to changeEffect?.toString(),
        "storeSelectionMethod" to storeSelectionMethod?.toString(), "lockerSelectionMethod" to lockerSelectionMethod?.toString(),
        "previousStoreId" to previousStoreId, "positionOnList" to positionOnList, "storeChange" to storeChange, "message" to deliveryMessage
    )

    /**
     * swipe is 1 for a swipe and 0 otherwise. search is the string form of the search info and is
     * dropped when null.
     */
    fun addToFavorite(product: Any?, value: Int, fromSwipe: Boolean = false, additionalSearchInfo: AdditionalSearchInfo? = null) = send(
        "product.addToFavorite", "productId" to productId(product), "value" to value,
        "swipe" to if (fromSwipe) 1 else 0, "search" to additionalSearchInfo?.toString()
    )

    /**
     * Unlike addToFavorite, fromSwipe has no default here, so callers always choose it.
     */
    fun addToTinder(product: Any?, value: Int, fromSwipe: Boolean, versionName: String? = null) = send(
        "product.addToTinder", "productId" to productId(product), "value" to value,
        "swipe" to if (fromSwipe) 1 else 0, "version" to versionName
    )

    fun skipSliderToFavorite(product: Any?, versionName: String? = null) =
        send("product.skipSliderToFavorite", "productId" to productId(product), "version" to versionName)

    /**
     * Each hour is sent only when its time of day is enabled. Example: morning on at 8, afternoon
     * off and evening on at 20 sends morning=8 and evening=20.
     */
    fun amoyaPushConfig(
        isMorningEnable: Boolean, morningHour: Int, isAfternoonEnable: Boolean, afternoonHour: Int,
        isEveningEnable: Boolean, eveningHour: Int
    ) = send(
        "amoya.pushConfig", "morning" to if (isMorningEnable) morningHour else null,
        "afternoon" to if (isAfternoonEnable) afternoonHour else null, "evening" to if (isEveningEnable) eveningHour else null
    )

    /**
     * Every value except categories is turned into a string, and any null one is dropped.
     */
    fun amoyaRitualShow(ritualId: Any?, categories: String?, reached20: Any?, reached50: Any?, reached90: Any?) = send(
        "amoya.ritualShow", "ritualId" to ritualId?.toString(), "categories" to categories,
        "reached20" to reached20?.toString(), "reached50" to reached50?.toString(), "reached90" to reached90?.toString()
    )

    /**
     * items is the list's size, taken through items, not its contents.
     */
    fun cartStatus(items: List<Any?>?, userId: Int, cause: Any?) =
        send("cart.status", "userId" to userId, "items" to items(items), "cause" to cause?.toString())

    fun viewCart(userId: Int, items: List<Any?>?) = send("cart.view", "userId" to userId, "items" to items(items))

    fun checkoutBegin(userId: Int, products: List<Any?>?) = send("checkout.begin", "userId" to userId, "items" to items(products))

    /**
     * Two overloads share checkout.addCardInfo: this one sends the info pairs, and the next sends
     * only userStatus and useType.
     */
    fun checkoutAddCardInfo(data: AnalyticsInfoCheckout) = send("checkout.addCardInfo", *info(data))

    fun checkoutAddCardInfo(userStatus: Any?, useType: UseType?) =
        send("checkout.addCardInfo", "userStatus" to userStatus?.toString(), "useType" to useType?.name)

    /**
     * The six info pairs come first, then the gift card id and value as strings.
     */
    fun checkoutAddGiftCard(data: AnalyticsInfoCheckout, giftCardId: Any?, giftCardValue: Any?) =
        send("checkout.addGiftCard", *info(data), "giftCardId" to giftCardId?.toString(), "giftCardValue" to giftCardValue?.toString())

    /**
     * Adds the used amount to the same pairs that checkout.addGiftCard sends.
     */
    fun checkoutUseGiftCard(analyticsInfo: AnalyticsInfoCheckout, giftCardId: Any?, giftCardValue: Any?, giftCardUseValue: Any?) = send(
        "checkout.useGiftCard", *info(analyticsInfo), "giftCardId" to giftCardId?.toString(),
        "giftCardValue" to giftCardValue?.toString(), "giftCardUseValue" to giftCardUseValue?.toString()
    )

    fun checkoutRemoveGiftCard(data: AnalyticsInfoCheckout, giftCardId: Any?) =
        send("checkout.removeGiftCard", *info(data), "giftCardId" to giftCardId?.toString())

    fun checkoutAddPaymentInfo(data: AnalyticsInfoCheckout) = send("checkout.addPaymentInfo", *info(data))

    /**
     * date is read from the same data object and follows the six info pairs.
     */
    fun checkoutSelectCcDate(data: AnalyticsInfoCheckout) = send("checkout.selectCcDate", *info(data), "date" to data.shippingCcDate)

    fun checkoutNearbyStoresMap(data: AnalyticsInfoCheckout) = send("checkout.nearbyStoresMap", *info(data))

    fun checkoutSelectLocker(data: AnalyticsInfoCheckout) = send("checkout.selectLocker", *info(data))

    /**
     * locker carries the name, and method is sent as its string form.
     */
    fun checkoutSelectLocker(userId: Int, name: String, method: LockerSelectionMethod?) =
        send("checkout.selectLocker", "userId" to userId, "locker" to name, "method" to method?.toString())

    fun checkoutSelectShipment(data: AnalyticsInfoCheckout) = send("checkout.selectShipment", *info(data))

    fun checkoutSelectPayment(data: AnalyticsInfoCheckout) = send("checkout.selectPayment", *info(data))

    fun checkoutOnlinePaymentDetails(data: AnalyticsInfoCheckout) = send("checkout.onlinePaymentDetails", *info(data))

    fun checkoutRemoveCard(data: AnalyticsInfoCheckout) = send("checkout.removeCard", *info(data))

    fun checkoutChangeContactInfoBegin(data: AnalyticsInfoCheckout) = send("checkout.changeContactInfoBegin", *info(data))

    fun checkoutInvoice(data: AnalyticsInfoCheckout) = send("checkout.invoice", *info(data))

    fun checkoutInvoiceAddInfo(data: AnalyticsInfoCheckout) = send("checkout.invoiceAddInfo", *info(data))

    fun checkoutShowNotAvailable(data: AnalyticsInfoCheckout) = send("checkout.showNotAvailable", *info(data))

    /**
     * The terms type is sent by its typeName.
     */
    fun checkoutTermsAccept(data: AnalyticsInfoCheckout, type: CheckoutTermsType) =
        send("checkout.termsAccept", *info(data), "type" to type.typeName)

    /**
     * The error type is sent by typeName under errorType, the same key the userId overload uses.
     */
    fun checkoutError(analyticsInfo: AnalyticsInfoCheckout, type: CheckoutErrorType) =
        send("checkout.error", *info(analyticsInfo), "errorType" to type.typeName)

    fun checkoutSelectShipment(userId: Int, message: String?) = send("checkout.selectShipment", "userId" to userId, "shipment" to message)

    fun checkoutSelectStore(data: AnalyticsInfoCheckout) = send("checkout.selectStore", *info(data))

    /**
     * info(data) already supplies a userId pair from data. The explicit userId pair is added after
     * it.
     */
    fun checkoutSelectStore(userId: Int, shop: Any?, data: AnalyticsInfoCheckout) =
        send("checkout.selectStore", *info(data), "userId" to userId, "shop" to shop?.toString())

    fun checkoutStoreConfirm(data: AnalyticsInfoCheckout, decision: String?) = send("checkout.storeConfirm", *info(data), "decision" to decision)

    fun checkoutStoreConfirm(userId: Int, data: AnalyticsInfoCheckout, decision: String?, shopNumber: Int) =
        send("checkout.storeConfirm", *info(data), "userId" to userId, "decision" to decision, "shopNumber" to shopNumber)

    /**
     * The two checkoutPurchase overloads differ in payload: this one sends order details and
     * payment, and the next sends a value string.
     */
    fun checkoutPurchase(userId: Int, products: List<Any?>?, orderId: Any?, orderDetails: Any?, data: AnalyticsInfoCheckout, payment: String?) = send(
        "checkout.purchase", *info(data), "userId" to userId, "items" to items(products), "orderId" to orderId?.toString(),
        "order" to orderDetails?.toString(), "payment" to payment
    )

    fun checkoutPurchase(userId: Int, products: List<Any?>?, orderId: Any?, data: AnalyticsInfoCheckout, price: String?) = send(
        "checkout.purchase", *info(data), "userId" to userId, "items" to items(products), "orderId" to orderId?.toString(), "value" to price
    )

    /**
     * Sends transaction.purchase with the same info, items and orderId as checkout.purchase, plus
     * delivery.
     */
    fun sendPurchase(userId: Int, products: List<Any?>?, orderId: Any?, delivery: Any?, data: AnalyticsInfoCheckout, price: String?) = send(
        "transaction.purchase", *info(data), "userId" to userId, "items" to items(products), "orderId" to orderId?.toString(),
        "delivery" to delivery?.toString(), "value" to price
    )

    /**
     * paymentGroupId, like the other nullable strings, is left out when null.
     */
    fun historyPurchase(userId: Int, order: Any?, paymentName: String?, paymentGroupId: String?) = send(
        "history.purchase", "userId" to userId, "order" to order?.toString(), "payment" to paymentName, "paymentGroupId" to paymentGroupId
    )

    fun notificationClick(notification: Any?) = send("notification.click", "notification" to notification?.toString())

    /**
     * The last three parameters default to null and are then left out. quantity is always sent.
     */
    fun productAddToCart(
        userId: Int, campaignId: Any?, product: Any?, screenType: Any?, quantity: Int,
        screenName: String? = null, dashboardCardInfo: Any? = null, additionalSearchInfo: Any? = null
    ) = send(
        "product.addToCart", "userId" to userId, "campaignId" to campaignId?.toString(), "productId" to productId(product),
        "screen" to screenType?.toString(), "quantity" to quantity, "screenName" to screenName,
        "card" to dashboardCardInfo?.toString(), "search" to additionalSearchInfo?.toString()
    )

    fun productAddToCartFail(userId: Int, campaignId: Any?, product: Any?, screenType: Any?, quantity: Int, failReason: Any?) = send(
        "product.addToCartFail", "userId" to userId, "campaignId" to campaignId?.toString(), "productId" to productId(product),
        "screen" to screenType?.toString(), "quantity" to quantity, "reason" to failReason?.toString()
    )

    /**
     * basketItem is sent whole, through toString, under the key item.
     */
    fun productRemoveFromCart(userId: Int, product: Any?, quantity: Int, basketItem: Any?) = send(
        "product.removeFromCart", "userId" to userId, "productId" to productId(product),
        "quantity" to quantity, "item" to basketItem?.toString()
    )

    fun viewProductEvent(product: Any?, sourceId: Any?, sourceName: Any?) = send(
        "product.view", "productId" to productId(product),
        "sourceId" to sourceId?.toString(), "sourceName" to sourceName?.toString()
    )

    /**
     * cart is the data object's string form, and shopNumber is always sent.
     */
    fun ralmetraGoCartStatus(uuid: String?, shopNumber: Int, data: Any?) =
        send("ralmetraGo.cartStatus", "uuid" to uuid, "shopNumber" to shopNumber, "cart" to data?.toString())

    fun ralmetraGoEnterCart(uuid: String?, shopNumber: Int, data: Any?) =
        send("ralmetraGo.enterCart", "uuid" to uuid, "shopNumber" to shopNumber, "cart" to data?.toString())

    /**
     * difference is sent under the key quantity.
     */
    fun ralmetraGoProductAddToCart(uuid: String?, shopNumber: Int, product: Any?, difference: Int, typeOfAdding: Any?) = send(
        "ralmetraGo.productAddToCart", "uuid" to uuid, "shopNumber" to shopNumber, "product" to product?.toString(),
        "quantity" to difference, "typeOfAdding" to typeOfAdding?.toString()
    )

    fun ralmetraGoItemRemoved(uuid: String?, shopNumber: Int, product: Any?, difference: Int) = send(
        "ralmetraGo.itemRemoved", "uuid" to uuid, "shopNumber" to shopNumber, "product" to product?.toString(), "quantity" to difference
    )

    /**
     * locationType is sent under the key type.
     */
    fun ralmetraGoLocalize(uuid: String?, locationType: Any?, shopNumber: Int) =
        send("ralmetraGo.localize", "uuid" to uuid, "type" to locationType?.toString(), "shopNumber" to shopNumber)

    fun ralmetraGoSelectedPayment(userId: Int, payment: Any?, uuid: String?) =
        send("ralmetraGo.selectedPayment", "userId" to userId, "payment" to payment?.toString(), "uuid" to uuid)

    fun ralmetraGoPurchaseFail(userId: Int, message: String?, ralmetraGoMode: Any?) =
        send("ralmetraGo.purchaseFail", "userId" to userId, "message" to message, "mode" to ralmetraGoMode?.toString())

    /**
     * price and shopNumber accept any type and are sent as strings. isInvoice is sent as a
     * Boolean.
     */
    fun ralmetraGoGoPurchase(
        userId: Int, items: List<Any?>?, paymentName: String?, isInvoice: Boolean, ralmetraGoMode: Any?, price: Any?, shopNumber: Any?
    ) = send(
        "ralmetraGo.purchase", "userId" to userId, "items" to items(items), "payment" to paymentName, "isInvoice" to isInvoice,
        "mode" to ralmetraGoMode?.toString(), "value" to price?.toString(), "shopNumber" to shopNumber?.toString()
    )

    /**
     * Uses the same keys as ralmetraGo.purchase, except that value comes from totalPrice.
     */
    fun ralmetraGoTransaction(
        userId: Int, items: List<Any?>?, totalPrice: Any?, paymentName: String?, isInvoice: Boolean, shopNumber: Any?, ralmetraGoMode: Any?
    ) = send(
        "ralmetraGo.transaction", "userId" to userId, "items" to items(items), "value" to totalPrice?.toString(), "payment" to paymentName,
        "isInvoice" to isInvoice, "shopNumber" to shopNumber?.toString(), "mode" to ralmetraGoMode?.toString()
    )

    /**
     * bibNumber, price and userId are sent as numbers. shopNumber is sent only when the
     * synchronized shop number is known.
     */
    fun ralmetraRunFormCompleted(
        name: String?, birthDate: String?, bibNumber: Int, synchronizedShopNumber: Int?, price: Double, userId: Int,
        mobilityType: Any?, nick: Any?, city: String?
    ) = send(
        "ralmetraRun.formCompleted", "name" to name, "birthDate" to birthDate, "bibNumber" to bibNumber,
        "shopNumber" to synchronizedShopNumber, "price" to price, "userId" to userId, "mobilityType" to mobilityType?.toString(),
        "nick" to nick?.toString(), "city" to city
    )

    /**
     * kidType and source are sent by their enum value strings, so they are never null.
     */
    fun rossneKidAdd(clientId: Int, kid: Any?, kidType: IxleraEventKidType, kidDataType: IxleraEventKidSource) = send(
        "rossne.kidAdd", "clientId" to clientId, "kid" to kid?.toString(), "kidType" to kidType.value, "source" to kidDataType.value
    )

    fun rossneKidDelete(clientId: Int, kidId: Any?) = send("rossne.kidDelete", "clientId" to clientId, "kidId" to kidId?.toString())

    /**
     * The programs are joined with the default ", " separator. A null list leaves the programs key
     * out.
     */
    fun rossneRegister(clientId: Int, programsType: List<Any?>?) =
        send("rossne.register", "clientId" to clientId, "programs" to programsType?.joinToString())

    fun sendBasketRecommendationClick(product: Any?, campaignId: Any?) =
        send("basket.recommendationClick", "product" to product?.toString(), "campaignId" to campaignId?.toString())

    fun sendBasketRecommendationShow(recommended: Any?) = send("basket.recommendationShow", "recommended" to recommended?.toString())

    fun sendBasketRecommendationShowOld(recommended: Any?) = send("basket.recommendationShow", "recommended" to recommended?.toString())

    /**
     * The coordinates are sent as Doubles. shop is sent as its string form and dropped when null.
     */
    fun sendGeolocalization(latitude: Double, longitude: Double, shop: Any?) =
        send("client.geolocalization", "latitude" to latitude, "longitude" to longitude, "shop" to shop?.toString())

    /**
     * Every argument is optional and is sent as its string form.
     */
    fun sendStoryEvent(event: Any?, storyGroup: Any?, story: Any?, action: Any?, itemIndex: Any?, question: Any?) = send(
        "story.event", "event" to event?.toString(), "group" to storyGroup?.toString(), "story" to story?.toString(),
        "action" to action?.toString(), "index" to itemIndex?.toString(), "question" to question?.toString()
    )

    fun showDashboardLimitedOffer(element: Any?) = send("dashboard.limitedOffer.show", "element" to element?.toString())
}
