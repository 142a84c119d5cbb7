/*
 * Routes taps on dashboard cards to the screens, dialogs and outside modules they lead to. Most
 * methods build an intent through the target screen's own factory and start it at once. Gated
 * methods first read loginHelper.isLoged and isCrm and show LoginRequiredBottomDialog or
 * CrmRequiredBottomDialog; the success callback then carries on, often by calling the same method
 * again so the next check runs. Some paths finish later, off the caller's stack: the coupon type
 * lookup, deep link parsing, stories setup, the CSR card request and the Ralmetra Young token
 * handoff. Every method that shows a dialog casts its activity to AppCompatActivity to get the
 * fragment manager.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import co.lorralor.pointsavatar.AvatarWithPointsSystemActivity
import co.lorralor.pointsavatar.common.model.DynamicEnvironmentTypeModel
import co.lorralor.pointsavatar.common.model.EnvironmentType
import co.lorralor.pointsavatar.common.model.events.ClientsInfoDataTransfer
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.model.events.ixlera.IxleraDataTransfer
import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.last
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.analytics.RunSignUp
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.utils.prepareFilterContainerFromLink
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.beatyAcademy.BeautyAcademyActivity
import pl.com.ralmetra.centauros.bubbleLottery.BubbleLotteryActivity
import pl.com.ralmetra.centauros.calendar.CalendarNewsCouponDetailsActivity
import pl.com.ralmetra.centauros.calendar.CalendarSmileWinnerActivity
import pl.com.ralmetra.centauros.calendar.adapter.ActionType
import pl.com.ralmetra.centauros.calendar.xmass.XmassAgreementManager
import pl.com.ralmetra.centauros.calendar.xmass.XmassCalendarActivity
import pl.com.ralmetra.centauros.calendar.xmass.dialog.XmassAgreementBottomDialog
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.CouponExhaustedActivity
import pl.com.ralmetra.centauros.coupon.CouponsActivityRedesign
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardAnalyticsManager
import pl.com.ralmetra.centauros.dashboard.presentation.crm.CrmRequiredBottomDialog
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.dashboard.presentation.home.calendar.CouponAdventMiddleScreenActivity
import pl.com.ralmetra.centauros.dashboard.presentation.home.calendar.CouponMiddleScreenActivity
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.CSRPointsBottomDialogFragment
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.UsefulInShopMoreTilesDialog
import pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.createDashboardImageWithListIntent
import pl.com.ralmetra.centauros.dashboard.presentation.productlist.createProductListDetailsIntent
import pl.com.ralmetra.centauros.dashboardCatalog.DashboardCatalogActivity
import pl.com.ralmetra.centauros.deepLinking.DeepLinkIntentResponse
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase
import pl.com.ralmetra.centauros.deepLinkingWebView.LandingPageActivity
import pl.com.ralmetra.centauros.dropalert.DropalertActivity
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.favoriteSwipe.FavoriteSwipeActivity
import pl.com.ralmetra.centauros.foamBlow.FoamFirebaseEvents
import pl.com.ralmetra.centauros.game.LotteryWebViewActivity
import pl.com.ralmetra.centauros.game.enums.GameProviderType
import pl.com.ralmetra.centauros.giftcard.redesign.activity.GiftCardActivity
import pl.com.ralmetra.centauros.holidaySwipe.HolidaySwipeActivity
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.lorralor.LorraLorEnv
import pl.com.ralmetra.centauros.lorralor.LorraLorEnvironmentProvider
import pl.com.ralmetra.centauros.loginrequired.crm.CrmLoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.notifications.NotificationsActivity
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.profile.model.LoyaltyCardV2
import pl.com.ralmetra.centauros.promotion.BlatterDefaultActivity
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationActivity
import pl.com.ralmetra.centauros.rossne.RossneRegistrationActivity
import pl.com.ralmetra.centauros.rossne2.RossneProfileActivity
import pl.com.ralmetra.centauros.scanner.ScannerActivity
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationIntroActivity
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.MissionBehavioralDetailsActivity
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionCouponActivity
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionDetailsActivity
import pl.com.ralmetra.centauros.storyly.views.DashboardStoriesView
import pl.com.ralmetra.centauros.ixlera.IxleraActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.voucher.VoucherInitActivity
import pl.com.ralmetra.centauros.voucher.useCases.CouponsDetailsUseCase
import pl.com.ralmetra.centauros.youtube.YoutubeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Built by dependency injection. All of its properties are constructor values, so it keeps no
 * mutable state of its own. It reads login state from loginHelper on each call and writes only the
 * checkListPlusScreen preference.
 */
class DashboardNavigator @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    val analyticsHelper: AnalyticsHelper,
    val userDao: UserDao,
    val loginHelper: LoginHelper,
    val couponsDetailsUseCase: CouponsDetailsUseCase,
    val deepLinkUrlUseCase: ParseDeepLinkUrlUseCase,
    val storyIxleraParametersUseCase: StoryIxleraParametersUseCase,
    val lorraLorEnvironmentProvider: LorraLorEnvironmentProvider,
    val xmassAgreementManager: XmassAgreementManager,
    private val ralmetraGoHelper: RalmetraGoHelperInterface,
    val dashboardAnalyticsManager: DashboardAnalyticsManager,
    val baseAuthenticationAndTokenDataProvider: BaseAuthenticationAndTokenDataProvider,
    val ralmetraYoungEvents: RalmetraYoungEvents,
    val userDaoV5: UserDaoV5,
) {

    /**
     * Starts the inspiration content screen for contentId and tags it with dashboardCardId.
     */
    fun openArticle(
        context: Context,
        contentId: Int,
        cardId: String,
        cardName: String,
        dashboardCardId: String
    ) {
        context.startActivity(
            InspirationContentActivity.prepareIntent(
                context, contentId, dashboardCardId = dashboardCardId
            )
        )
    }

    /**
     * The card link is parsed into a filter container, so the V6 catalog opens already filtered by
     * the link's query. element defaults to null, and dashboardCardInfo is always passed as null
     * here.
     */
    fun openCatalog(
        context: Context,
        uri: String,
        title: String,
        element: DashboardElement? = null,
        cardId: String,
        aplaModule: AplaModel?
    ) {
        val container = prepareFilterContainerFromLink(Uri.parse(uri))
        CatalogV6Activity.start(
            context,
            container,
            title,
            element,
            cardID = cardId,
            aplaModule = aplaModule,
            dashboardCardInfo = null
        )
    }

    /**
     * Does the same link-to-filter step as openCatalog, but starts the dashboard catalog screen
     * with a fixed title instead of the V6 catalog.
     */
    fun openCatalog2(
        activity: Activity,
        productsUrl: String,
        title: String,
        dashboardCardId: String,
        aplaModule: AplaModel?
    ) {
        val container = prepareFilterContainerFromLink(Uri.parse(productsUrl))
        DashboardCatalogActivity.start(
            context = activity,
            filerContainer = container,
            fixedTitle = title,
            cardID = dashboardCardId,
            aplaModule = aplaModule
        )
    }

    fun openCoupons(context: Context, dashboardCardId: String) {
        context.startActivity(CouponsActivityRedesign.newIntent(context, dashboardCardId))
    }

    /**
     * Uses the coupon's own typeId, so there is no server lookup unless the type is neither
     * REGULAR nor VOUCHER.
     */
    fun openCoupon(context: Context, coupon: Coupon, dashboardCardId: String) {
        openCouponOrVoucherByTypeId(coupon.typeId, context, coupon.id, dashboardCardId)
    }

    /**
     * Used when only the coupon id is known: the type is fetched first, and the screen is chosen
     * from it.
     */
    fun openCoupon(
        context: Context,
        couponID: Int,
        isAvailable: Boolean,
        dashboardCardId: String
    ) {
        // The lookup runs in a new IO coroutine, so this method returns at once and the screen
        // opens only after the fetch finishes.
        CoroutineScope(Dispatchers.IO).launch {

            try {

                // If the details are missing or the typeId is missing, the type falls back to 0.
                val couponTypeId = couponsDetailsUseCase.invoke(couponID)?.typeId ?: 0

                openResolvedCoupon(couponTypeId, context, couponID, dashboardCardId)


            } catch (e: Exception) {

                // On any exception a warning is logged, and type 0 is still tried. That opens a
                // screen only if CouponType.getTypeById(0) is REGULAR or VOUCHER.
                Timber.w(e)

                openResolvedCoupon(0, context, couponID, dashboardCardId)
            }

        }
    }

    /**
     * Passes only REGULAR and VOUCHER on to openCouponOrVoucherByTypeId. That method fetches again
     * for every other type, so this filter keeps the fetch from repeating without end.
     */
    private fun openResolvedCoupon(
        couponTypeId: Int,
        context: Context,
        couponID: Int,
        dashboardCardId: String
    ) {
        when (CouponType.getTypeById(couponTypeId)) {
            CouponType.REGULAR, CouponType.VOUCHER ->
                openCouponOrVoucherByTypeId(couponTypeId, context, couponID, dashboardCardId)

            else -> Timber.w("No screen for coupon type $couponTypeId, coupon $couponID")
        }
    }

    /**
     * Maps a coupon type to its screen, treating a null type as 0.
     */
    private fun openCouponOrVoucherByTypeId(
        couponTypeId: Int?,
        context: Context,
        couponID: Int,
        dashboardCardId: String
    ) {

        when (CouponType.getTypeById(couponTypeId ?: 0)) {
            CouponType.REGULAR -> {
                context.startActivity(
                    CouponDetailsActivityRedesign.newIntent(
                        context,
                        couponID
                    )
                )
            }

            CouponType.VOUCHER -> {
                context.startActivity(
                    VoucherInitActivity.newIntent(
                        context,
                        couponID
                    )
                )
            }

            else -> {
                // Any other type goes back through the id-based openCoupon. It fetches the real
                // type once and then stops at openResolvedCoupon.
                openCoupon(context, couponID, true, dashboardCardId)
            }
        }
    }

    /**
     * Opens the calendar middle screen for the coupon and passes the date string through
     * unchanged.
     */
    fun openCalendarCoupon(context: Context, couponID: Int, dateString: String) {
        context.startActivity(
            CouponMiddleScreenActivity.prepareIntent(
                context,
                couponID,
                dateString
            )
        )
    }

    fun openAdventCalendarCoupon(
        context: Context,
        couponID: Int,
        dateString: String,
        actionType: ActionType
    ) {
        // The Ixlera window-open event is sent before the screen starts, so it is recorded even
        // if the user leaves at once.
        IxleraHelper.calendarGiftWindowOpen(couponID, dateString)
        context.startActivity(
            CouponAdventMiddleScreenActivity.prepareIntent(
                context,
                couponID,
                dateString,
                actionType
            )
        )
    }

    /**
     * Opens the news calendar window details. The image URL, product id and won flag go with it
     * unchanged.
     */
    fun openNewsCalendarCoupon(
        context: Context,
        couponID: Int,
        windowId: String,
        layoutImageUrl: String,
        productId: Int,
        isCouponWon: Boolean
    ) {
        // The news window event is keyed by windowId and sent before the details screen starts.
        IxleraHelper.calendarNewsWindowOpenEvent(windowId)
        context.startActivity(
            CalendarNewsCouponDetailsActivity.prepareIntent(
                context,
                couponID,
                windowId,
                layoutImageUrl,
                productId,
                isCouponWon
            )
        )
    }

    fun openCalendarExhaustCoupon(context: Context, dateString: String) {
        context.startActivity(CouponExhaustedActivity.prepareIntent(context, dateString))
    }

    /**
     * fixShowAddToList defaults to false. runningOut and both ids go into the product list intent
     * as given.
     */
    fun openProductList(
        context: Context,
        cardId: String,
        fixShowAddToList: Boolean = false,
        runningOut: Boolean,
        dashboardCardId: String
    ) {
        context.startActivity(
            createProductListDetailsIntent(
                context = context,
                cardId = cardId,
                fixShowAddToList = fixShowAddToList,
                runningOut = runningOut,
                dashboardCardId = dashboardCardId
            )
        )
    }

    fun openProductDetails(
        context: Context,
        productId: Int,
        dashboardCardId: String,
        analyticsTitle: String?
    ) {
        // analyticsTitle may be null and is passed through for the product screen's analytics.
        ProductActivity.start(
            context = context,
            productId = productId,
            dashboardCardId = dashboardCardId,
            analyticsTitle = analyticsTitle
        )
    }

    /**
     * The card id is passed twice: once as the dashboard card id and once as the id of the content
     * to show.
     */
    fun openImageWithList(context: Context, cardId: String) {
        context.startActivity(
            createDashboardImageWithListIntent(
                context = context,
                dashboardCardId = cardId,
                id = cardId
            )
        )
    }

    fun openYouTube(
        context: Context, url: String, cardId: String = "",
        cardName: String = "",
        cardContent: String = ""
    ) {
        // The URL and the three card fields go straight into the YouTube screen's intent, in this
        // order.
        context.startActivity(
            YoutubeActivity.prepareIntent(
                context, url, cardId, cardName, cardContent
            )
        )
    }

    fun openSlider(
        context: Context,
        cardId: String,
        cardName: String,
        cardContent: String,
        dashboardCardId: String
    ) {
    }

    fun openLandingPage(context: Context, landingPageUrl: String, dashboardCardId: String) {
        LandingPageActivity.start(
            context = context,
            url = landingPageUrl,
            dashboardCardId = dashboardCardId
        )
    }

    fun openLandingPageWithShare(
        context: Context,
        landingPageUrl: String,
        dashboardCardId: String
    ) {
        // Turns the share icon on. The share text comes from calendar_share_text, with the landing
        // page URL as its format argument.
        LandingPageActivity.start(
            context = context,
            url = landingPageUrl,
            showShareIcon = true,
            shareText = context.resources.getString(
                R.string.calendar_share_text,
                landingPageUrl
            ),
            dashboardCardId = dashboardCardId
        )
    }

    fun openBlatter(context: Context, blatterUrl: String, dashboardCardId: String) {
        // prepareIntent can return null here, so the result is checked before starting.
        val blatterIntent: Intent? =
            BlatterDefaultActivity.prepareIntent(context, blatterUrl, dashboardCardId)
        if (blatterIntent != null) {
            context.startActivity(blatterIntent)
        } else {
            // With no intent, only an error is logged and no screen opens.
            Timber.e("Cannot open blatter catalog. Intent is null.")
        }
    }

    fun openClubRegistration(
        activity: Activity,
        showWelcomeView: Boolean = false,
        dashboardCardId: String
    ) {
        // The checkListPlusScreen preference is set to false before the CRM registration screen
        // starts.
        preferencesHelper.checkListPlusScreen = false

        CrmActivityV6.startActivity(
            activity,
            showWelcomeView = showWelcomeView,
            dashboardCardId = dashboardCardId
        )
    }

    fun openClubLoginRequired(activity: Activity, dashboardCardId: String) {
        CrmLoginRequiredActivity.startActivity(activity, dashboardCardId = dashboardCardId)
    }

    fun openRossneRegistration(activity: Activity, dashboardCardId: String) {
        RossneRegistrationActivity.startActivity(
            activity,
            dashboardCardId = dashboardCardId
        )
    }

    fun openPlusList(context: Context, dashboardCardId: String) {
        // Starts the same Ralmetra Go start screen as startRgoActivityAndSendEvent, but with
        // dashboardCardId and without a login check or Ixlera event.
        context.startActivity(
            InitialRalmetraGoActivity.prepareIntent(
                context,
                dashboardCardId
            )
        )
    }

    fun openDashboardProductWithTransition(
        activity: Activity,
        dashboardProduct: DashboardProduct,
        imageView: View,
        imageUrl: String,
        dashboardCardId: String,
        dashboardCardTitle: String?
    ) {
        // Starts the product screen with a shared-element transition from imageView, passing
        // imageUrl, the card id and the card title along.
        ProductActivity.startWithTransition(
            activity = activity,
            id = dashboardProduct.id,
            view = imageView,
            imageUrl = imageUrl,
            dashboardCardId = dashboardCardId,
            analyticsTitle = dashboardCardTitle
        )
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The result comes back to
     * that activity's onActivityResult under request code 1234, and screenName is fixed to
     * "Dashboard".
     */
    fun openRossneProfile(context: Context, dashboardCardId: String) {
        (context as Activity).startActivityForResult(
            RossneProfileActivity.prepareIntent(
                context,
                dashboardCardId = dashboardCardId,
                screenName = "Dashboard"
            ), 1234
        )
    }

    fun openFavorite(
        context: Context,
        dashboardCardId: String,
        openPromotion: Boolean,
        activity: Activity
    ) {
        // Logged-in users go straight to favorites. Others see the login dialog, whose success
        // callback starts the same intent. activity must be an AppCompatActivity.
        if (loginHelper.isLoged) {
            context.startActivity(
                FavoriteActivity.prepareIntent(context, openPromotion, dashboardCardId)
            )
        } else {
            val dialog = LoginRequiredBottomDialog()
            dialog.setSuccess {
                context.startActivity(
                    FavoriteActivity.prepareIntent(
                        context,
                        openPromotion,
                        dashboardCardId
                    )
                )
            }
            dialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
        }
    }

    fun openProfile(context: Context, dashboardCardId: String) {
        context.startActivity(ProfileActivity.prepareIntent(context))
    }

    fun openLoyaltyCard(
        context: Context,
        dashboardCardId: String,
        activity: Activity,
        cardOpenMethod: AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod
    ) {
        // The card dialog is shown for every caller, whatever the login state.
        CardDetailsBottomDialog().show(
            (activity as AppCompatActivity).supportFragmentManager,
            "CardDetailsBottomDialog"
        )

        // The view-card event is logged only for CRM or Rossne users, with the open method the
        // caller gave.
        if (loginHelper.isCrm || loginHelper.isRossne) {
            analyticsHelper.logEvent(
                AnalyticsEvents.ViewCardRalmetraDashboard(cardOpenMethod = cardOpenMethod)
            )
        }
    }

    fun openBasket(
        webApiViewProvider: WebApiViewProvider,
        productAddingActionManager: ProductAddingActionManager,
        dashboardCardId: String
    ) {
        // Delegates to the adding-action manager, which shows the basket list through the given
        // web API view provider.
        productAddingActionManager.showBasketList(webApiViewProvider, dashboardCardId)
    }

    fun openOrdersHistory(context: Context, dashboardCardId: String) {
        context.startActivity(
            OrderHistoryListActivity.prepareIntent(
                context,
                dashboardCardId
            )
        )
    }

    fun openCSRBottomDialog(fragmentManager: FragmentManager?) {
        val fragment = CSRPointsBottomDialogFragment()
        // With a null fragment manager the dialog is created but never shown.
        fragmentManager?.let { fragment.show(it, "") }
    }

    fun openLottery(activity: Activity, dashboardCardId: String) {
        // The lottery web view always opens with the UniqueOne game provider.
        activity.startActivity(
            LotteryWebViewActivity.prepareIntent(
                activity = activity,
                gameProviderType = GameProviderType.UniqueOne,
                dashboardCardId = dashboardCardId
            )
        )
    }

    fun openCalendarSmileWinner(
        activity: Activity,
        calendarDashboardElement: CalendarSmileDashboardElement,
        dashboardCardId: String
    ) {
        activity.startActivity(
            CalendarSmileWinnerActivity.prepareIntent(
                activity,
                dashboardCardId
            )
        )
    }

    fun openEkp(activity: Activity, dashboardCardId: String) {
        // Opens the gift card screen with the fixed source "dashboard".
        GiftCardActivity.startIntent(activity, "dashboard", dashboardCardId)
    }

    fun openCsrLink(activity: Activity, dashboardCardId: String) {
        // Requests the current user's card info through a Retrofit enqueue, so the outcome arrives
        // later in the callback below, not in this call.
        userDao.getCardInfoV2(loginHelper.userId)
            .enqueue(object : Callback<BaseServerResponse<LoyaltyCardV2>> {
                override fun onResponse(
                    call: Call<BaseServerResponse<LoyaltyCardV2>>,
                    response: Response<BaseServerResponse<LoyaltyCardV2>>
                ) {
                    try {
                        // let is called without a safe call, so a missing body, value or URL
                        // reaches the block as null and ends in the else branch.
                        response.body()?.value?.cSRUrl.let {
                            if (!it.isNullOrEmpty()) {
                                try {
                                    val intent = ActionView(it)
                                    // The intent is started from the application context, not an
                                    // Activity, and Android allows that only with
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    ContextCompat.startActivity(CentaurosApp.context, intent, null)
                                } catch (e: Exception) {
                                    // If no installed app can handle the URL, a long toast is
                                    // shown and the exception is logged.
                                    Toast.makeText(
                                        CentaurosApp.context,
                                        R.string.no_application_error,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    Timber.w(e)
                                }
                            } else {
                                // With no CSR URL, the CSR points dialog is shown instead.
                                // activity must be an AppCompatActivity.
                                openCSRBottomDialog((activity as AppCompatActivity).supportFragmentManager)
                            }
                        }
                    } catch (e: Exception) {
                        // errors while handling the response are ignored
                    }
                }

                override fun onFailure(call: Call<BaseServerResponse<LoyaltyCardV2>>, t: Throwable) {
                    // ignore
                }
            })
    }

    fun openIxleraDocument(activity: Activity, promotionName: String, dashboardCardId: String) {
        activity.startActivity(
            IxleraActivity.prepareIntent(
                activity,
                promotionName,
                dashboardCardId
            )
        )
    }

    fun openFavoriteSwipe(activity: Activity, element: DashboardElement, dashboardCardId: String) {
        // The gradient colours are read only from a GraphicalDashboardElement. For any other
        // element both are null.
        val gradientFirstColor = (element as? GraphicalDashboardElement)?.gradientFirstColor
        val gradientSecondColor = (element as? GraphicalDashboardElement)?.gradientSecondColor
        activity.startActivity(
            FavoriteSwipeActivity.prepareIntent(
                activity,
                element.id,
                dashboardCardId = dashboardCardId,
                gradientFirstColor = gradientFirstColor,
                gradientSecondColor = gradientSecondColor
            )
        )
    }

    fun openNotificationCenter(activity: Activity, element: DashboardElement, dashboardCardId: String) {
        activity.startActivity(NotificationsActivity.newIntent(activity))
    }

    fun openWifi(activity: Activity, element: DashboardElement, dashboardCardId: String) {
        // Opens the system Wi-Fi settings screen through its standard settings action.
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        activity.startActivity(intent)
    }

    fun openRalmetraGo(activity: Activity, element: DashboardElement, dashboardCardId: String) {
        // Logged-out users see the login dialog, and its success runs the same start-and-event
        // step as the logged-in path.
        if (loginHelper.isLoged.not()) {
            val dialog = LoginRequiredBottomDialog()
            dialog.setSuccess {
                startRgoActivityAndSendEvent(activity, element)
            }
            dialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else {
            startRgoActivityAndSendEvent(activity, element)
        }
    }

    private fun startRgoActivityAndSendEvent(
        activity: Activity,
        element: DashboardElement
    ) {
        // The Ixlera FAB event is sent only when the tap came from a useful-in-shop element, and
        // it carries the current Ralmetra Go UUID.
        if (element is UsefulInShopDashboardElement) {
            IxleraHelper.ralmetraGoFabOpen(ralmetraGoHelper.ralmetraGoUUID)
        }
        activity.startActivity(InitialRalmetraGoActivity.prepareIntent(activity))
    }

    /**
     * The login dialog is shown whatever the current login state. After a successful login, type
     * picks the screen, and RALMETRA_CLUB opens registration with the welcome view.
     */
    fun openLoginRequired(
        activity: Activity,
        title: String?,
        message: String?,
        type: LoginActivityType,
        cardId: String
    ) {
        val dialog = LoginRequiredBottomDialog()
        dialog.setSuccess {
            when (type) {
                LoginActivityType.ORDERS -> openOrdersHistory(activity, cardId)
                LoginActivityType.COUPONS -> openCoupons(activity, cardId)
                // The ROSSNE branch goes through openRossneProfile, so its result returns to the
                // activity under request code 1234.
                LoginActivityType.ROSSNE -> openRossneProfile(activity, cardId)
                LoginActivityType.RALMETRA_CLUB -> openClubRegistration(
                    activity,
                    true,
                    cardId
                )
            }
        }
        dialog.show(
            (activity as AppCompatActivity).supportFragmentManager,
            "LoginRequiredBottomDialog"
        )
    }

    fun openDeepLink(
        activity: Activity,
        url: String?,
        sourceScreenType: IScreenType?,
        dashboardElement: DashboardElement
    ) {
        // Main.immediate starts the block without a new dispatch when the caller is already on the
        // main thread, and runs until the first suspension.
        CoroutineScope(Dispatchers.Main.immediate).launch {

            // A null or empty URL ends the coroutine and nothing opens.
            if (url.isNullOrEmpty()) return@launch

            val uri = Uri.parse(url)

            // The use case turns the URI into a link type and an intent, using the activity and
            // the source screen type.
            val deepLinkResult = deepLinkUrlUseCase.invoke(uri, activity, sourceScreenType)

            // Only RalmetraRun links log the sign-up event, to both the app analytics and
            // Facebook. Every other link type is opened without extra events.
            when (deepLinkResult.linkType) {
                is DeepLinkIntentResponse.RalmetraRun -> {
                    analyticsHelper.logEvent(RunSignUp())
                    analyticsHelper.logFacebookEvent(RunSignUp())
                }

                else -> {}
            }

            // Card info built from the dashboard element goes under the "DashboardCardInfo" extra.
            // The safe call skips this when the use case gave no intent.
            val dashboardCardInfo = DashboardCardInfo.parseFromDashboardElement(dashboardElement)
            deepLinkResult.intent?.putExtra(
                "DashboardCardInfo", dashboardCardInfo
            )

            // Any exception from starting the activity is logged as a warning and not rethrown.
            try {
                activity.startActivity(deepLinkResult.intent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    fun openStories(activity: Activity, storyGroupId: String, storyPageId: String?) {

        // The parameters are fetched in a main-thread coroutine, so the stories view is built
        // after this method returns.
        CoroutineScope(Dispatchers.Main.immediate).launch {

            // The container supplies both the segments and the story parameters used by bind
            // below.
            val container = storyIxleraParametersUseCase.getStorylyParametersContainer()

            val storyView = DashboardStoriesView(activity)

            // The group and page ids to open are set on the view before bind is called.
            // storyPageId may be null.
            storyView.apply {
                storyGroupIDToOpen = storyGroupId
                storyPageIDToOpen = storyPageId
                bind(container.segments, container.storyParameters)
            }
        }
    }

    /**
     * Walks the user through up to two gates by re-entry. For a logged-out non-CRM user, login
     * success calls this method again, the CRM dialog then shows, and its success calls it a third
     * time, which finally opens the mission.
     */
    fun openShoppingMission(
        activity: Activity,
        missionId: String,
        awaitingConsent: Boolean,
        isBehavioral: Boolean = false,
        dashboardCardId: String,
        promotionName: String
    ) {
        if (loginHelper.isLoged.not()) {
            LoginRequiredBottomDialog().apply {
                setSuccess {
                    openShoppingMission(
                        activity,
                        missionId,
                        awaitingConsent,
                        isBehavioral,
                        dashboardCardId,
                        promotionName
                    )
                }
            }.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else if (loginHelper.isCrm.not()) {

            // Only logged-in users reach this branch; the CRM dialog's success re-enters so the
            // check runs again with the new state.
            CrmRequiredBottomDialog().apply {
                setSuccess {
                    openShoppingMission(
                        activity,
                        missionId,
                        awaitingConsent,
                        isBehavioral,
                        dashboardCardId,
                        promotionName
                    )
                }
            }.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "CrmRequiredBottomDialog"
            )

        } else {
            // isBehavioral picks the behavioral mission screen, which also gets the card id and
            // promotion name. The regular screen gets only the mission id.
            if (isBehavioral)
                activity.startActivity(
                    MissionBehavioralDetailsActivity.createIntent(
                        activity,
                        missionId,
                        dashboardCardId,
                        promotionName
                    )
                )
            else
                activity.startActivity(
                    ShoppingMissionDetailsActivity.prepareIntent(
                        activity,
                        missionId
                    )
                )
        }
    }

    fun openShoppingMissionCoupon(
        activity: Activity,
        missionId: String,
        couponId: String
    ) {
        activity.startActivity(
            ShoppingMissionCouponActivity.prepareIntent(
                activity,
                missionId,
                couponId
            )
        )
    }

    fun openHolidaySwipe(
        activity: Activity,
        element: DashboardElement,
        dashboardCardId: String,
        nextCardId: String
    ) {
        // cardId and dashboardCardId both receive dashboardCardId. nextCardId passes through
        // unchanged.
        activity.startActivity(
            HolidaySwipeActivity.prepareIntent(
                activity,
                cardId = dashboardCardId,
                dashboardCardId = dashboardCardId,
                nextCardId = nextCardId
            )
        )
    }

    fun openUsefulInShopExpandedDialog(
        activity: Activity,
        usefulInShopDashboardElement: UsefulInShopDashboardElement
    ) {
        // The dialog always receives the fixed open mode "dashboardCard", not the tapped card's id.
        val fragment = UsefulInShopMoreTilesDialog.newInstance(
            usefulInShopDashboardElement,
            openMode = "dashboardCard"
        )
        fragment.show(
            (activity as AppCompatActivity).supportFragmentManager,
            "UsefulInShopMoreTilesDialog"
        )
    }

    fun openScanner(activity: Activity, id: String) {
        activity.startActivity(
            ScannerActivity.prepareScannerIntent(
                activity,
                0
            )
        )
    }

    fun openRalmetraRun(activity: Activity) {
        // When the ralmetraRun build flag is off this does nothing at all. The registration screen
        // always receives a null dashboardCardId.
        if (BuildConfig.ralmetraRun) {
            // Logged-out users see the login dialog, and its success opens the same registration
            // screen as the else branch.
            if (loginHelper.isLoged.not()) {
                val dialog = LoginRequiredBottomDialog()
                dialog.setSuccess {
                    activity.startActivity(
                        RalmetraRunRegistrationActivity.prepareIntent(
                            activity,
                            action = null
                        )
                    )
                }
                dialog.show(
                    (activity as AppCompatActivity).supportFragmentManager,
                    "LoginRequiredBottomDialog"
                )
            } else {
                activity.startActivity(
                    RalmetraRunRegistrationActivity.prepareIntent(
                        activity,
                        action = null
                    )
                )
            }
        }
    }

    /**
     * Only shows gates and never opens a screen itself. After login it calls itself again so the
     * CRM check runs; a logged-in club member gets no action at all.
     */
    fun openLoginAndClubRequired(activity: Activity, dashboardCardId: String) {
        if (loginHelper.isLoged.not()) {
            val dialog = LoginRequiredBottomDialog()
            dialog.setSuccess {
                openLoginAndClubRequired(activity, dashboardCardId)
            }
            dialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else if (loginHelper.isCrm.not()) {
            // This CRM dialog has no success handler, so joining from it leads to no further
            // screen from this method.
            val dialog = CrmRequiredBottomDialog()
            dialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "CrmRequiredBottomDialog"
            )
        }
    }

    fun openRalmetraYoung(activity: Activity, dashboardCardId: String, authToken: String?) {
        // Every step below runs only once the login and CRM gates report success. A failed or
        // cancelled gate ends here.
        checkLoginAndCrm(
            activity,
            checkResult = { success ->
                if (success) {
                    // Logs the environment and whether a token exists, never the token itself.
                    Timber.i("RalmetraYoung ${lorraLorEnvironmentProvider.environment} authToken present=${authToken != null}")

                    // when is used as an expression over LorraLorEnv, so it must cover every
                    // subtype; each branch passes its environment's url as mainClientsUrlPart.
                    val dynamicEnvironmentTypeModel =
                        when (val environment = lorraLorEnvironmentProvider.environment) {
                            is LorraLorEnv.Prod -> DynamicEnvironmentTypeModel(
                                environmentTypeModel = EnvironmentType.PROD,
                                mainClientsUrlPart = environment.url
                            )

                            is LorraLorEnv.RnStg -> DynamicEnvironmentTypeModel(
                                environmentTypeModel = EnvironmentType.RN_STG,
                                mainClientsUrlPart = environment.url
                            )

                            is LorraLorEnv.Stg -> DynamicEnvironmentTypeModel(
                                environmentTypeModel = EnvironmentType.RN_STG,
                                mainClientsUrlPart = environment.url
                            )
                        }

                    // The user id is read once, on the main path, before the background work
                    // below.
                    val userId = loginHelper.userId
                    // The listeners are added on every successful check, before the module is
                    // entered.
                    IxleraDataTransfer.INSTANCE.addListener(ralmetraYoungEvents)
                    ClientsInfoDataTransfer.INSTANCE.addListener(ralmetraYoungEvents)
                    FirebaseDataTransfer.INSTANCE.addListener(ralmetraYoungEvents)

                    // With a null token the listeners are still added, but the module is not
                    // entered.
                    if (authToken != null) {
                        // The handoff runs in GlobalScope, so it is not cancelled when the
                        // dashboard activity ends.
                        GlobalScope.launch {
                            try {
                                // last() collects the flow to its final value and waits for it to
                                // finish. An empty flow or any failure throws, and the catch then
                                // skips navigation.
                                baseAuthenticationAndTokenDataProvider.passUserInfoBeforeEnteringToModule(
                                    userId = userId.toLong(),
                                    clientsToken = authToken,
                                    environmentType = dynamicEnvironmentTypeModel
                                ).last()
                            } catch (e: Exception) {
                                Timber.w(e)
                                return@launch
                            }

                            val intent = Intent(activity, AvatarWithPointsSystemActivity::class.java)
                            // REORDER_TO_FRONT brings an existing avatar activity instance forward
                            // instead of stacking a new one. The extra names the previous activity
                            // for that module.
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                .putExtra("PREVIOUS_ACTIVITY", "android.intent.action.TheMainDashboardActivity")
                            // startActivityIfNeeded is called with request code 0, so the result
                            // can come back to this activity.
                            activity.startActivityIfNeeded(intent, 0)
                        }
                    }
                }
            }
        )
    }

    fun openBeautyAcademy(activity: Activity, dashboardCardId: String) {
        activity.startActivity(
            BeautyAcademyActivity.prepareIntent(
                activity
            )
        )
    }

    fun openXmassCalendar(activity: Activity, element: CalendarDashboardElement) {
        // Each gate shows its dialog and returns. Its success calls this method again, so the
        // agreement checks below run only for logged-in CRM users.
        if (loginHelper.isLoged.not()) {
            LoginRequiredBottomDialog().apply {
                setSuccess {
                    openXmassCalendar(activity, element)
                }
            }.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
            return
        } else if (loginHelper.isCrm.not()) {
            CrmRequiredBottomDialog().apply {
                setSuccess {
                    openXmassCalendar(activity, element)
                }
            }.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "CrmRequiredBottomDialog"
            )
            return
        }

        // A cached acceptance skips the agreement dialog entirely.
        if (xmassAgreementManager.isCachedAgreementAccepted()) {
            activity.startActivity(XmassCalendarActivity.prepareIntent(activity))
            return
        }

        // A null agreementAccepted counts as not accepted, so the user falls through to the
        // dialog.
        if (element.agreementAccepted == true) {
            activity.startActivity(XmassCalendarActivity.prepareIntent(activity))
            return
        }

        XmassAgreementBottomDialog().apply {
            // The calendar opens only if the agreement is accepted. A declined agreement closes
            // the dialog with no screen.
            agreementListener = { isAgreementAccepted ->
                if (isAgreementAccepted) {
                    activity.startActivity(XmassCalendarActivity.prepareIntent(activity))
                }
            }
        }.show(
            (activity as AppCompatActivity).supportFragmentManager,
            "XmassAgreementBottomDialog"
        )
    }

    fun openDropAlert(
        activity: Activity,
        dashboardElement: DashboardElement,
        dropId: String
    ) {
        // Drop alerts opened from the dashboard are always started with oldDrop set to false.
        DropalertActivity.start(
            context = activity,
            dropId = dropId,
            oldDrop = false,
            dashbordElement = dashboardElement
        )
    }

    fun openShopNavigation(activity: Activity, dashboardCardId: String) {
        // Logged-out users see the login dialog. Both paths open the navigation intro with
        // screenName "dashboard".
        if (loginHelper.isLoged.not()) {
            LoginRequiredBottomDialog().apply {
                setSuccess {
                    ShopNavigationIntroActivity.start(
                        context = activity,
                        screenName = "dashboard"
                    )
                }
            }.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else {
            ShopNavigationIntroActivity.start(
                context = activity,
                screenName = "dashboard"
            )
        }
    }

    fun openFoamView(context: Context) {
        // When the blowFoam build flag is off, this does nothing. context must be an
        // AppCompatActivity for the cast below.
        if (BuildConfig.blowFoam) {
            // "foam_lottery_app" is passed to the gate dialogs through setFromView. The lottery
            // opens and the click event is logged only on success.
            checkLoginAndCrm(context as AppCompatActivity, "foam_lottery_app", { success ->
                if (success) {
                    BubbleLotteryActivity.start(context)
                    analyticsHelper.logEvent(FoamFirebaseEvents.FoamLotteryBubbleClick())
                }
            })
        }
    }

    /**
     * Reports through checkResult whether the user may continue. Success from either dialog is
     * passed on as true, and failure as false.
     */
    private fun checkLoginAndCrm(
        activity: Activity,
        method: String? = null,
        checkResult: (Boolean) -> Unit
    ) {
        if (!loginHelper.isLoged) {
            val dialog = LoginRequiredBottomDialog()
            if (method != null) {
                // method is optional; when present it is passed to the dialog through setFromView.
                dialog.setFromView(method)
            }
            dialog.setSuccess {
                checkResult.invoke(true)
            }
            dialog.setFail {
                checkResult.invoke(false)
            }
            dialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "LoginRequiredBottomDialog"
            )
        } else if (!loginHelper.isCrm) {
            val dialog = CrmRequiredBottomDialog()
            if (method != null) {
                dialog.setFromView(method)
            }
            dialog.setSuccess {
                checkResult.invoke(true)
            }
            dialog.setFail {
                checkResult.invoke(false)
            }
            dialog.show(
                (activity as AppCompatActivity).supportFragmentManager,
                "CrmRequiredBottomDialog"
            )
        } else {
            // An already logged-in CRM user gets true at once, within this call, with no dialog.
            checkResult.invoke(true)
        }
    }

    /**
     * Picks the screen that openLoginRequired opens once the login dialog succeeds.
     */
    enum class LoginActivityType {
        ORDERS, COUPONS, ROSSNE, RALMETRA_CLUB,
    }
}
