/*
 * Turns an incoming deep-link Uri into a DeepLinkResult that holds an Intent to start, a
 * DeepLinkMode, the mapper's response and a Uri. invoke first reports any "campaign" query value,
 * then lets DeepLinkClassMapper classify the uri and maps each response case to an activity
 * intent. Most cases keep REDIRECTION mode, and a few switch to ACTION. A ClickUrl link carries a
 * base64 target in its "lt" parameter. clickUrl decodes that target, requests it once over the
 * network and feeds it back through invoke, falling back to the dashboard when anything throws.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.AmoyaHomeActivity
import pl.com.ralmetra.centauros.amoya.AmoyaWelcomeActivity
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basket.activity.AddToBasketDeepLinkActivity
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.beatyAcademy.BeautyAcademyActivity
import pl.com.ralmetra.centauros.calendar.xmass.XmassCalendarActivity
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.categoryV6.CategoryFirstLvlActivityV6
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.coupon.CouponsActivityRedesign
import pl.com.ralmetra.centauros.couponRenovation.RenovationCouponActivity
import pl.com.ralmetra.centauros.customerSatisfaction.CustomerSatisfactionActivity
import pl.com.ralmetra.centauros.customerSatisfaction.EcomCsiActivity
import pl.com.ralmetra.centauros.customerSatisfaction.NpsActivity
import pl.com.ralmetra.centauros.customerSatisfaction.RGoCsiActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardOpenAction
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardOpenCard
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardOpenStory
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardScrollToCard
import pl.com.ralmetra.centauros.deepLinkingWebView.LandingPageActivity
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.dropalert.DropalertActivity
import pl.com.ralmetra.centauros.favorite.AddToFavouritesDeepLinkActivity
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.freeDelivery.activity.FreeDeliveryActivity
import pl.com.ralmetra.centauros.game.LotteryWebViewActivity
import pl.com.ralmetra.centauros.game.enums.GameProviderType
import pl.com.ralmetra.centauros.giftcard.redesign.activity.GiftCardActivity
import pl.com.ralmetra.centauros.ingredients.IngredientsActivity
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.inspiration.viewmodel.LanguageType
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.notifications.ProductAvailabilityNotificationActivity
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.orderHistory.list.model.FilterType
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.promotion.BlatterDefaultActivity
import pl.com.ralmetra.centauros.richContent.view.RichContentPreviewActivity
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.RalmetraGoDataProfileActivity
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationActivity
import pl.com.ralmetra.centauros.rossne2.RossneProfileActivity
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationIntroActivity
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.MissionBehavioralDetailsActivity
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionDetailsActivity
import pl.com.ralmetra.centauros.smileDetector.SmileDetectorActivity
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

/**
 * Holds no state besides the two injected collaborators, so each invoke call is independent apart
 * from the calls it makes into them.
 */
class ParseDeepLinkUrlUseCase @Inject constructor(
    val analyticsHelper: AnalyticsHelper,
    val deepLinkClassMapper: DeepLinkClassMapper
) {

    /**
     * Suspends because the ClickUrl branch reaches downloadPage, which does a network request. The
     * returned intent is null for a Nothing response and for a Link that openLink could not turn
     * into an intent, so callers must handle a result with no intent.
     */
    suspend operator fun invoke(
        uri: Uri,
        context: Context,
        sourceScreenType: IScreenType? = null
    ): DeepLinkResult {
        // Report the campaign ID to Ixlera and analytics
        if (uri.queryParameterNames.contains("campaign")) {
            // The contains check ensures getQueryParameters returns at least one value, so first()
            // cannot throw here. When the parameter repeats, as in "?campaign=a&campaign=b", only
            // "a" is reported.
            val campaignId = uri.getQueryParameters("campaign").first()
            IxleraHelper.enterFromCampaign(campaignId)
            // The campaign value itself is passed as the analytics event name.
            analyticsHelper.logEvent(campaignId)
        }
        
        val response: DeepLinkIntentResponse = deepLinkClassMapper.invoke(uri, sourceScreenType)
        // Stays REDIRECTION unless a branch below overrides it. Only AddToBasket,
        // OpenWelcomeSmile, AddToFavourites and RemoveFromFavourites set ACTION, and ClickUrl
        // copies the mode from its nested result.
        var deepLinkMode = DeepLinkMode.REDIRECTION
        // Used as an expression with no else branch, so every response type needs its own case
        // here. When a new DeepLinkIntentResponse subtype is added, this when has to handle it.
        val intent = when (response) {
            is DeepLinkIntentResponse.AccountActivation -> {
                LoginActivity.prepareIntent(
                    context,
                    showEmailExistsError = response.showEmailExistsError,
                    showActiveAccountLabel = response.showActiveAccountLabel
                ).apply {
                    // Hands the original deep-link uri to LoginActivity as the intent data, in
                    // addition to the two flags.
                    data = response.uri
                }
            }

            is DeepLinkIntentResponse.Basket -> {
                BasketActivity.prepareIntent(context, response.abandonedBasket)
            }

            is DeepLinkIntentResponse.Catalog -> {
                CatalogV6Activity.prepareIntent(
                    context,
                    response.filerContainer,
                    response.title,
                    response.showTitle,
                    sourceScreenType = response.sourceScreenType
                )
            }

            is DeepLinkIntentResponse.Category -> {
                Intent(context, CategoryFirstLvlActivityV6::class.java)
            }

            is DeepLinkIntentResponse.ClickUrl -> {
                // Only the nested result's intent and mode are kept. Its response and uri are
                // dropped, so the returned result still reports the ClickUrl response and the
                // outer uri.
                clickUrl(uri, context).also {
                    // Falls back to REDIRECTION when the nested result carries a null mode.
                    deepLinkMode = it.deepLinkMode ?: DeepLinkMode.REDIRECTION
                }.intent
            }

            is DeepLinkIntentResponse.Coupons -> {
                CouponsActivityRedesign.newIntent(context)
            }

            is DeepLinkIntentResponse.Dashboard -> {
                createDashboardIntent(context)
            }

            is DeepLinkIntentResponse.DashboardOpenCard -> {
                createDashboardOpenCard(context, response.cardId, response.loginRequired)
            }

            is DeepLinkIntentResponse.DashboardScrollToCard -> {
                createDashboardScrollToCard(context, response.cardId, response.aggregateCardId)
            }

            is DeepLinkIntentResponse.Favorite -> {
                FavoriteActivity.prepareIntent(context, response.openPromotion)
            }

            is DeepLinkIntentResponse.GiftCard -> {
                GiftCardActivity.prepareIntent(context, response.name)
            }

            is DeepLinkIntentResponse.Inspiration -> {
                InspirationContentActivity.prepareIntent(context, response.id, LanguageType.PL)
            }

            is DeepLinkIntentResponse.Link -> {
                // May return null; in that case openLink has already shown a toast.
                openLink(context, response.uri)
            }

            is DeepLinkIntentResponse.Lottery -> {
                LotteryWebViewActivity.prepareIntent(context, response.uniqueOne)
            }

            is DeepLinkIntentResponse.Nothing -> {
                // no action to do
                null
            }

            is DeepLinkIntentResponse.OrderDetails -> {
                OrderHistoryActivity.prepareIntent(
                    context, response.orderId, response.token, response.orderConfirm
                )
            }

            is DeepLinkIntentResponse.Product -> {
                ProductActivity.prepareIntent(context, response.productId)
            }

            is DeepLinkIntentResponse.Profile -> {
                ProfileActivity.prepareIntent(context, response.infoMessage).apply {
                    data = response.uri
                }
            }

            is DeepLinkIntentResponse.RalmetraGo -> {
                InitialRalmetraGoActivity.prepareIntent(context)
            }

            is DeepLinkIntentResponse.RossneProfile -> {
                RossneProfileActivity.prepareIntent(context, screenName = "DeepLink")
            }

            is DeepLinkIntentResponse.ShoppingHistory -> {
                OrderHistoryListActivity.prepareIntent(context, idFilter = 2)
            }

            is DeepLinkIntentResponse.OpenStoryly -> {

                createDashboardOpenStory(context, response.storyGroupId, response.storyPageId)
            }

            is DeepLinkIntentResponse.OpenBlatter -> {
                // A null blatterUrl selects the prepareIntent overload that takes only the context
                // and null, instead of passing null for the url.
                response.blatterUrl?.let { blatterUrl ->
                    BlatterDefaultActivity.prepareIntent(context, blatterUrl, null)
                } ?: BlatterDefaultActivity.prepareIntent(context, null)
            }

            is DeepLinkIntentResponse.OpenNps -> {
                Intent(context, NpsActivity::class.java)
            }

            is DeepLinkIntentResponse.OpenProductAvailability -> {
                ProductAvailabilityNotificationActivity.prepareIntent(
                    context, response.productId, response.shopId
                )
            }

            is DeepLinkIntentResponse.RalmetraGoProfile -> {
                RalmetraGoDataProfileActivity.prepareIntent(context)
            }

            is DeepLinkIntentResponse.RalmetraGoShoppingHistory -> {
                OrderHistoryListActivity.prepareIntent(context, null, FilterType.RALMETRA_GO.id)
            }

            is DeepLinkIntentResponse.OpenCsi -> {
                CustomerSatisfactionActivity.prepareIntent(context, response.id)
            }

            is DeepLinkIntentResponse.OpenCsiGo -> {
                RGoCsiActivity.prepareIntent(context, response.id)
            }

            is DeepLinkIntentResponse.RichContent -> {
                RichContentPreviewActivity.prepareIntent(
                    context,
                    with(uri) {
                        removeBidiControls(pathSegments.last())
                    }
                )
            }

            is DeepLinkIntentResponse.SingleCoupon -> {
                CouponDetailsActivityRedesign.newIntent(context, response.couponId)
            }

            is DeepLinkIntentResponse.OfflineShoppingHistory -> {
                OrderHistoryListActivity.prepareIntent(context, null, FilterType.OFFLINE.id)
            }

            is DeepLinkIntentResponse.ShoppingMission -> {
                ShoppingMissionDetailsActivity.prepareIntent(context, response.missionId)
            }

            is DeepLinkIntentResponse.AddToBasket -> {
                // ACTION mode tells the caller this intent performs an operation rather than only
                // opening a screen. The same applies to the three other branches that set it.
                deepLinkMode = DeepLinkMode.ACTION
                AddToBasketDeepLinkActivity.prepareIntent(context, response.productId)
            }

            is DeepLinkIntentResponse.ResetPassword -> {
                // The whole deep-link string is passed as the reset token. The reset branch inside
                // clickUrl passes only the query text instead.
                LoginActivity.prepareIntent(
                    context, showResetPasswordDialog = true, resetPasswordToken = uri.toString()
                )
            }

            is DeepLinkIntentResponse.OpenBingo -> {
                LotteryWebViewActivity.prepareIntent(
                    context, gameProviderType = GameProviderType.UniqueOne
                )
            }

            is DeepLinkIntentResponse.OpenWelcomeSmile -> {
                deepLinkMode = DeepLinkMode.ACTION
                SmileDetectorActivity.prepareIntent(context)
            }

            is DeepLinkIntentResponse.AddToFavourites -> {
                deepLinkMode = DeepLinkMode.ACTION
                // The trailing false selects adding. The RemoveFromFavourites branch below reuses
                // the same activity with true.
                AddToFavouritesDeepLinkActivity.prepareIntent(
                    context,
                    response.productId,
                    false
                )
            }

            is DeepLinkIntentResponse.RemoveFromFavourites -> {
                deepLinkMode = DeepLinkMode.ACTION
                AddToFavouritesDeepLinkActivity.prepareIntent(
                    context,
                    response.productId,
                    true
                )
            }

            is DeepLinkIntentResponse.RalmetraRun -> {
                RalmetraRunRegistrationActivity.prepareIntent(context, response.action)
            }

            is DeepLinkIntentResponse.LandingPage -> {
                LandingPageActivity.prepareIntent(context, response.url)
            }

            is DeepLinkIntentResponse.OpenBeautyAtlas -> {
                BeautyAcademyActivity.prepareIntent(context)
            }

            is DeepLinkIntentResponse.AdventCalendar -> {
                XmassCalendarActivity.prepareIntent(context)
            }

            is DeepLinkIntentResponse.OpenCsiEComm -> {
                EcomCsiActivity.prepareIntent(context, response.id)
            }

            is DeepLinkIntentResponse.ShopNavigation -> {
                ShopNavigationIntroActivity.prepareIntent(
                    context,
                    "dashboard"
                )
            }

            is DeepLinkIntentResponse.FreeDelivery -> {
                FreeDeliveryActivity.prepareIntent(context)
            }

            is DeepLinkIntentResponse.RenovationCoupon -> {
                RenovationCouponActivity.prepareIntent(context, response.url)
            }

            is DeepLinkIntentResponse.Amoya -> {
                AmoyaWelcomeActivity.newIntent(context)
            }

            is DeepLinkIntentResponse.AmoyaCategory -> {
                AmoyaHomeActivity.newIntent(context, response.categoryId)
            }

            is DeepLinkIntentResponse.AmoyaMood -> {
                AmoyaHomeActivity.newIntent(context, openMood = true)
            }

            is DeepLinkIntentResponse.AmoyaBreathing -> {
                AmoyaHomeActivity.newIntent(context, openBreathing = true)
            }

            is DeepLinkIntentResponse.OpenShop -> {
                ShopsActivity.prepareIntent(
                    context,
                    shopId = response.shopId
                )
            }

            is DeepLinkIntentResponse.DropAlertDetails -> {
                DropalertActivity.newIntent(context, response.dropAlertId, false, null)
            }

            is DeepLinkIntentResponse.DashboardAction -> {
                createDashboardOpenAction(context, response.action)
            }

            is DeepLinkIntentResponse.BehavioralMission -> {
                MissionBehavioralDetailsActivity.createIntent(
                    context = context,
                    missionId = response.missionId,
                    dashboardCardId = "",
                    promotionName = ""
                )
            }

            is DeepLinkIntentResponse.Ingredients -> {
                IngredientsActivity.prepareIntent(context, response.ingredientName)
            }
        }
        // Pairs the chosen intent and mode with the mapper's response and the uri exactly as
        // received.
        return DeepLinkResult(intent, deepLinkMode, response, uri)
    }

    /**
     * Removes the Unicode directional formatting characters so that they cannot end up in the
     * identifier handed to RichContentPreviewActivity.
     */
    private fun removeBidiControls(input: String): String {
        // Covers U+2066–U+2069 (isolates), U+200E and U+200F (marks) and U+202A–U+202E (embeddings
        // and overrides). Every match is removed, so a string made only of these becomes empty.
        val bidiControlsRegex = "[\\u2066-\\u2069\\u200e\\u200f\\u202a-\\u202e]".toRegex()
        return input.replace(bidiControlsRegex, "")
    }

    /**
     * Any exception thrown while building the view intent is caught here. It is turned into a long
     * toast, a Timber warning and a null intent, so invoke itself never fails on this branch.
     */
    private fun openLink(context: Context, openUri: Uri): Intent? {
        return try {
            ActionView(openUri.toString())
        } catch (e: Exception) {
            Toast.makeText(context, R.string.no_application_error, Toast.LENGTH_LONG).show()
            Timber.w(e)
            null
        }
    }

    private suspend fun clickUrl(uri: Uri, context: Context): DeepLinkResult {
        // The "lt" parameter carries the real target link in base64 form.
        val lt = uri.getQueryParameter("lt")
        return try {
            // This early return runs inside try but cannot throw. A ClickUrl uri without "lt"
            // simply opens the dashboard with a Nothing response and an empty Uri.
            if (lt == null) return DeepLinkResult(
                createDashboardIntent(context), DeepLinkMode.REDIRECTION,
                DeepLinkIntentResponse.Nothing(), Uri.EMPTY
            )
            // Flag 0 is Base64.DEFAULT. Malformed base64 throws IllegalArgumentException, which
            // the catch below turns into a dashboard redirect.
            val base64Encoded = String(Base64.decode(lt.toByteArray(), 0))

            var link = base64Encoded
            // Keeps only the text before the last '|'. For "p|q|r", lastIndexOf gives 3 and
            // substring(0, 3) yields "p|q". A link without '|' is used unchanged.
            if (link.contains("|")) {
                val indexToTruncate = link.lastIndexOf('|')
                link = link.substring(0, indexToTruncate)
            }
            // Finishes the request before the link is parsed and routed. downloadPage swallows its
            // own failures, so a failed request never reaches the catch below and routing
            // continues.
            downloadPage(link)
            val openUri = Uri.parse(link)

            // Checks the encoded path, so the segment must appear literally, without
            // percent-encoding, for this branch to match.
            if (openUri.encodedPath?.contains("/reset-hasla") == true) {
                // The token is the encoded query with a leading "token=" removed. For
                // "token=abc&x=1" it becomes "abc&x=1". When there is no query, the token is the
                // empty result of the elvis.
                redirectResult(
                    LoginActivity.prepareIntent(
                        context,
                        showResetPasswordDialog = true,
                        resetPasswordToken = openUri.encodedQuery?.removePrefix("token=") ?: ""
                    )
                )
            } else {
                // Recursive call on the decoded link. sourceScreenType falls back to null,
                // campaign reporting runs again for the decoded uri, and a decoded link that again
                // maps to ClickUrl recurses once more.
                invoke(openUri, context)
            }
        } catch (exception: Exception) {
            // Any exception from decoding, parsing or the nested invoke is reported to
            // Crashlytics, and the user is sent to the dashboard instead.
            FirebaseCrashlytics.getInstance().recordException(exception)
            redirectResult(createDashboardIntent(context))
        }
    }

    private suspend fun downloadPage(url: String) {
        // Moves the blocking Jsoup request to the IO dispatcher while the caller suspends.
        withContext(Dispatchers.IO) {
            try {
                // execute() throws for unsupported or malformed URLs and, by default, for error
                // HTTP statuses. The response body is never parsed. Only its status message is
                // logged, under the tag "URL".
                val doc = Jsoup.connect(url).execute()
                Log.e("URL", doc.statusMessage())
            } catch (exception: Exception) {
                // Failures are only recorded, so a link whose fetch fails is still opened by
                // clickUrl.
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    /**
     * Wraps an intent as a plain redirection with a Nothing response and an empty Uri. It is used
     * for the clickUrl outcomes that do not come from a nested invoke.
     */
    private fun redirectResult(intent: Intent): DeepLinkResult {
        return DeepLinkResult(
            intent, DeepLinkMode.REDIRECTION, DeepLinkIntentResponse.Nothing(), Uri.EMPTY
        )
    }
}
