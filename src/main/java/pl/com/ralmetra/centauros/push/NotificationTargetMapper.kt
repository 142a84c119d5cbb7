/*
 * Turns a push notification's numeric target id and its parameters into the list of Intents that
 * opens the matching screen. prepareIntentFromPush builds a back stack with the dashboard first
 * and then adds whatever getTargetActivityIdIntent resolves. getTargetActivityIdIntent maps the id
 * through PushTarget and builds at most one intent; it also runs on its own with
 * isFromNotificationCenter set. Login state from LoginHelper chooses between alternative screens
 * for some targets, and the Ralmetra Go helper is only fetched from its Lazy wrapper in the
 * finish-payment branch.
 */
package pl.com.ralmetra.centauros.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.Lazy
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.prepareFilterContainerFromLink
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.CouponsActivityRedesign
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.csr.CsrPointsCongratsActivity
import pl.com.ralmetra.centauros.customerSatisfaction.CustomerSatisfactionActivity
import pl.com.ralmetra.centauros.customerSatisfaction.EcomCsiActivity
import pl.com.ralmetra.centauros.customerSatisfaction.RGoCsiActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardOpenCard
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardOpenLoyaltyCard
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardOpenNps
import pl.com.ralmetra.centauros.dashboard.presentation.productlist.createProductListDetailsIntent
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.game.LotteryWebViewActivity
import pl.com.ralmetra.centauros.game.enums.GameProviderType
import pl.com.ralmetra.centauros.giftcard.redesign.activity.GiftCardActivity
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.notifications.NotificationsActivity
import pl.com.ralmetra.centauros.notifications.ProductAvailabilityNotificationActivity
import pl.com.ralmetra.centauros.notifications.model.NotificationAdditionalParams
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.promotion.BlatterDefaultActivity
import pl.com.ralmetra.centauros.push.model.NotificationDataModel
import pl.com.ralmetra.centauros.ralmetraClub.LinkAccountLoadingActivity
import pl.com.ralmetra.centauros.ralmetraClub.RalmetraClubActivityV6
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountLoadingActivity
import pl.com.ralmetra.centauros.rossne.RossneRewardActivity
import pl.com.ralmetra.centauros.rossne2.RossneAdvertisingActivity
import pl.com.ralmetra.centauros.rossne2.RossneProfileActivity
import pl.com.ralmetra.centauros.settings.SettingsActivity
import timber.log.Timber
import javax.inject.Inject

/**
 * Dependencies are read per call: loginHelper picks screens by account state, the Lazy Ralmetra Go
 * helper is resolved only inside one branch, and parseDeepLinkUrlUseCase turns LINK targets into
 * intents.
 */
class NotificationTargetMapper @Inject constructor(
        private val loginHelper: LoginHelper,
        private val ralmetraGoHelperInterface: Lazy<RalmetraGoHelperInterface>,
        private val parseDeepLinkUrlUseCase: ParseDeepLinkUrlUseCase
) {
    /**
     * Result order is the launch back stack: for a CATALOG push it is [dashboard, catalog]. If the
     * target resolves to nothing, for example an UNDEFINED id or a SINGLE_PRODUCT push without an
     * id, the result is just [dashboard].
     */
    suspend fun prepareIntentFromPush(context: Context, notificationDataModel: NotificationDataModel): List<Intent> {
        val pushTarget = PushTarget.mapActivityId(notificationDataModel.targetActivity)
        val intents = mutableListOf<Intent>()
        intents.add(createDashboardIntent(context))
        val targetIntents = getTargetActivityIdIntent(context, notificationDataModel.targetActivity, notificationDataModel.additionalParams)
        // Only intents with an explicit component give a class name; intents without a component
        // yield null and never match the dashboard check below.
        val targetActivityClassName = targetIntents.firstOrNull()?.takeIf { it.component != null }?.component?.className
        // The target already is the dashboard, so the dashboard back-stack entry is not needed
        if (targetActivityClassName == DashboardActivity::class.java.toString().replaceFirst("class", "", false).trim()) {
            intents.clear()
        }
        intents.addAll(targetIntents)

        // The list is never empty here: either the dashboard intent stayed, or it was cleared and
        // replaced by a non-empty target list. So lastIndex is valid, and the extras land on the
        // target intent, or on the dashboard when no target was built.
        if (notificationDataModel.tag != null) {
            intents[intents.lastIndex].apply {
                putExtra("message_title", notificationDataModel.title)
                putExtra("message_message", notificationDataModel.message)
                // message_target carries the mapped enum name, while pushActivityId keeps the raw
                // number, so an id that maps to an undefined target still reports its original
                // value.
                putExtra("message_target", pushTarget.name)
                putExtra("pushTagOpened", notificationDataModel.tag)
                putExtra("pushActivityId", notificationDataModel.targetActivity)
            }
        }
        return intents
    }

    /**
     * Returns either an empty list or a single intent. Callers read an empty result as "nothing to
     * open". isFromNotificationCenter only changes the INVITATIONS branch.
     */
    suspend fun getTargetActivityIdIntent(context: Context,
                                  activityId: Int,
                                  additionalParams: NotificationAdditionalParams,
                                  isFromNotificationCenter: Boolean = false
    ): List<Intent> {
        val intents = mutableListOf<Intent>()
        val intent = when(PushTarget.mapActivityId(activityId)) {
            PushTarget.ECOUPON -> {
                // A coupon id opens that coupon's details. Without one, the coupon list opens.
                if (additionalParams.isParamIntNotEmpty()) {
                    CouponDetailsActivityRedesign.newIntent(context, additionalParams.paramInt!!)
                } else
                    CouponsActivityRedesign.newIntent(context)
            }
            PushTarget.PROMOTION -> BlatterDefaultActivity.prepareIntent(context, additionalParams.paramString)
            // A product id is required; without it no product screen is built.
            PushTarget.SINGLE_PRODUCT -> {
                if (additionalParams.isParamIntNotEmpty())
                    ProductActivity.prepareIntent(context, additionalParams.paramInt!!)
                else null
            }
            // CRM accounts go to the club screen and all others to the CRM screen.
            PushTarget.CLUB_RALMETRA -> if (loginHelper.isCrm) RalmetraClubActivityV6.newIntent(context) else CrmActivityV6.prepareIntent(context)
            PushTarget.CONTENT -> if (additionalParams.isParamIntNotEmpty())
                InspirationContentActivity.prepareIntent(context, additionalParams.paramInt!!)
            else null
            // Rossne members see their profile, tagged with the source "Push"; everyone else gets
            // the advertising screen.
            PushTarget.ROSSNE -> if (loginHelper.isRossne) RossneProfileActivity.prepareIntent(context, null, "Push") else RossneAdvertisingActivity.prepareIntent(context)
            PushTarget.CARD -> createDashboardOpenLoyaltyCard(context)
            PushTarget.CATALOG -> {
                // Only the category id is set on the filter; all other filter fields keep their
                // defaults.
                if (additionalParams.isParamIntNotEmpty()) {
                    val category = Category().apply {
                        id = additionalParams.paramInt!!
                    }
                    val filterContainer = FilterContainer().apply {
                        this.category = category
                    }
                    CatalogV6Activity.prepareIntent(context, filterContainer, null)
                } else {
                    CatalogV6Activity.prepareIntent(context, FilterContainer(), null)
                }
            }
            PushTarget.SHOPPING_LIST -> FavoriteActivity.prepareIntent(context, true)
            PushTarget.LINK -> {
                // Both a throwing parse and a result whose intent is null end with no intent.
                // Exceptions are logged rather than passed on to the caller.
                try {
                    val uri = Uri.parse(additionalParams.paramString.trim())
                    val result = parseDeepLinkUrlUseCase(uri, context)
                    result.intent
                } catch (exception: Exception) {
                    Timber.e(exception, "Cannot parse link from notification")
                    null
                }
            }
            PushTarget.SHARE_CLUB_RALMETRA -> LinkAccountLoadingActivity.newIntent(context, additionalParams.paramInt!!)
            // When the call comes from the notification center, this target produces an empty
            // list.
            PushTarget.INVITATIONS -> if (!isFromNotificationCenter) NotificationsActivity.newIntent(context) else null
            PushTarget.SHARE_ROSSNE -> RossneLinkAccountLoadingActivity.newIntent(context, additionalParams.paramInt)
            PushTarget.PROFILE -> Intent(context, ProfileActivity::class.java)
            PushTarget.SEARCH -> {
                // A non-empty paramString becomes the catalog search phrase; otherwise the
                // unfiltered catalog opens.
                if (additionalParams.isParamStringNotEmpty()) {
                    val filterContainer = FilterContainer().apply {
                        search = additionalParams.paramString
                    }
                    CatalogV6Activity.prepareIntent(context, filterContainer, null)
                } else {
                    CatalogV6Activity.prepareIntent(context, FilterContainer(), null)
                }
            }
            PushTarget.SEASONAL -> {
                if (additionalParams.isParamStringNotEmpty()) {
                    val filterContainer = FilterContainer().apply {
                        // The seasonal campaign id from paramString is passed as both of the first
                        // two ProductFilterItem values, with type "seasonal".
                        seasonalCampaignIds = listOf(ProductFilterItem(additionalParams.paramString, additionalParams.paramString, mutableListOf(), "seasonal"))
                    }
                    CatalogV6Activity.prepareIntent(context, filterContainer, null)
                } else {
                    CatalogV6Activity.prepareIntent(context, FilterContainer(), null)
                }
            }
            PushTarget.PRODUCTS_LINK -> {
                if (additionalParams.isParamStringNotEmpty()) {
                    // Unlike LINK, the string is not trimmed and parsing is not wrapped in
                    // try/catch. The link's query is turned into catalog filters by
                    // prepareFilterContainerFromLink.
                    val uri = Uri.parse(additionalParams.paramString)
                    val filterContainer = prepareFilterContainerFromLink(uri)
                    CatalogV6Activity.prepareIntent(context, filterContainer, null)
                } else {
                    CatalogV6Activity.prepareIntent(context, FilterContainer(), null)
                }
            }
            PushTarget.CATALOG_PREMIERE -> {
                // Ignores all params and always opens the catalog filtered to the "PREMIERA"
                // status.
                val filterContainer = FilterContainer(statuses = listOf(ProductFilterItem("PREMIERA", "PREMIERA", type = "status")))
                CatalogV6Activity.prepareIntent(context, filterContainer, null)
            }
            // The survey screen needs a non-empty paramString; otherwise nothing opens.
            PushTarget.SATISFACTION -> if (additionalParams.isParamStringNotEmpty())
                CustomerSatisfactionActivity.prepareIntent(context, additionalParams.paramString)
                    else null
            // Both Ralmetra Go targets open the same initial screen.
            PushTarget.LIST_PLUS -> InitialRalmetraGoActivity.prepareIntent(context)
            PushTarget.LIST_PLUS_IN_SHOP -> InitialRalmetraGoActivity.prepareIntent(context)
            PushTarget.ROSSNE_REWARD -> RossneRewardActivity.prepareIntent(context, additionalParams.paramInt!!)
            // Side effect before returning: the helper is asked to show the congrats screen for
            // this order id on the dashboard, with the flag false. The returned intent only opens
            // the dashboard, which then shows that screen.
            PushTarget.RALMETRA_GO_FINISH_PAYMENT -> if (additionalParams.isParamIntNotEmpty()) {
                ralmetraGoHelperInterface.get().showCongratsScreenOnDashboard(additionalParams.paramInt!!, false)
                createDashboardIntent(context)
            } else null
            PushTarget.CSR -> CsrPointsCongratsActivity.prepareIntent(context)
            PushTarget.LOTTERY -> LotteryWebViewActivity.prepareIntent(context, GameProviderType.UniqueOne)
            PushTarget.GIFT_CARD -> GiftCardActivity.prepareIntent(context, "push")
            PushTarget.COUPON -> {
                // Unlike ECOUPON, this target needs a logged-in user; logged-out users get an
                // empty list.
                if (!loginHelper.isLoged) {
                    null
                } else {
                    if (additionalParams.isParamIntNotEmpty()) {
                        CouponDetailsActivityRedesign.newIntent(context, additionalParams.paramInt!!)
                    } else
                        CouponsActivityRedesign.newIntent(context)
                }
            }
            PushTarget.COUPONS -> CouponsActivityRedesign.newIntent(context)
            PushTarget.RUNNING_OUT -> {
                // paramString is passed through unchecked, together with the runningOut flag and
                // no dashboard card id.
                createProductListDetailsIntent(context, additionalParams.paramString, runningOut = true, dashboardCardId = null)
            }
            // With an order id this opens the Ralmetra Go order inside the profile, otherwise the
            // order history list.
            PushTarget.RALMETRA_GO_HISTORY -> if (additionalParams.isParamIntNotEmpty())
                ProfileActivity.prepareIntent(context, additionalParams.paramInt!!, OrderHistoryType.RALMETRA_GO)
            else OrderHistoryListActivity.prepareIntent(context)
            PushTarget.BASKET -> BasketActivity.prepareIntent(context, false)
            PushTarget.SETTINGS -> SettingsActivity.newIntent(context)
            PushTarget.NPS -> createDashboardOpenNps(context)
            PushTarget.SHOW_DASHBOARD_CARD -> createDashboardOpenCard(context, additionalParams.paramString)
            PushTarget.RGO_CSI -> RGoCsiActivity.prepareIntent(context, additionalParams.paramString)
            PushTarget.PRODUCT_AVAILABLE -> {
                // params hold "productId;shopId"
                val productIdShopId = additionalParams.params
                        ?.split(";")
                        ?.map { it.toIntOrNull() }
                        ?.takeIf { it.size >= 2 && null !in it }
                        ?.filterNotNull()
                // Worked cases: "12;34" gives [12, 34], so product 12 and shop 34. "12;x" contains
                // a null and is rejected. "12" has too few parts. "1;2;3" passes and the third
                // value is ignored. Null params also give no intent.
                if (productIdShopId != null) {
                    ProductAvailabilityNotificationActivity.prepareIntent(
                            context,
                            productId = productIdShopId[0],
                            shopNumber = productIdShopId[1]
                    )
                } else
                    null
            }
            PushTarget.ECOM_CSI -> EcomCsiActivity.prepareIntent(context, additionalParams.paramString)
            // Unsupported or undefined ids build no intent, so a push with such an id opens only
            // the dashboard.
            PushTarget.UNSUPPORTED,
                PushTarget.UNDEFINED,
                PushTarget.UNDEFINED_2 -> null
        }
        // A null intent is left out, so callers get an empty list instead of a list holding null.
        intent?.let {
            intents.add(it)
        }
        return intents
    }
}
