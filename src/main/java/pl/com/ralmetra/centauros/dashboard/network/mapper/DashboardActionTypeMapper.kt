/*
 * Converts dashboard card responses from the network into domain actions that say what tapping a
 * card should do. Home cards are resolved in one pass: a personalized call-to-action link is
 * looked for first, and only when none exists is the numeric card action type switched on. Code 33
 * also parses its URL with the deep-link class mapper, and code 37 loads an auth token. Shop cards
 * use a separate, much smaller mapping that never yields an empty action.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import android.net.Uri
import dagger.Lazy
import javax.inject.Inject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardShopAction
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardShopCardResponse
import pl.com.ralmetra.centauros.deepLinking.DeepLinkClassMapper
import pl.com.ralmetra.centauros.deepLinking.DeepLinkIntentResponse
import pl.com.ralmetra.centauros.lorralor.LoadLorraLorAuthTokenUseCase

/**
 * The deep-link mapper sits behind Dagger's Lazy, so it is created on the first get() call, which
 * happens only on the code 33 path, and is cached after that.
 */
class DashboardActionTypeMapper @Inject constructor(
    val deepLinkClassMapper: Lazy<DeepLinkClassMapper>,
    val loginHelper: LoginHelper,
    val loadAuthTokenUseCase: LoadLorraLorAuthTokenUseCase,
) {

    /**
     * Every result carries the card id and the response's vibrate flag. Codes with no branch, such
     * as 21, 32 or 35, fall through to None.
     */
    suspend operator fun invoke(response: DashboardHomeCardResponse): DashboardHomeAction {
        // A personalized CTA link, if present, takes precedence over the card action type
        val personalizedDeepLinkUrl =
            response.data?.personalizedCategories?.data?.ctaUrl
                ?: response.data?.personalizedBrands?.data?.ctaUrl
                ?: response.data?.personalizedDocument?.data?.ctaUrl
                ?: response.data?.personalizedRituals?.data?.ctaUrl
                ?: response.data?.personalizedSpecialOffer?.data?.ctaUrl

        // The personalized sections are checked in a fixed order: categories, brands, document,
        // rituals, then special offer. For example, if brands and rituals both have a ctaUrl, the
        // brands link wins and cardActionType is never read.
        return if (personalizedDeepLinkUrl != null) {
            DashboardHomeAction.DeepLink(response.cardId, personalizedDeepLinkUrl, response.vibrate)
        } else {
            // Link-carrying branches turn a null URL or id into an empty string with orEmpty().
            // Branches 23 and 28 pass productId and couponId through as they are.
            when (response.cardActionType) {
                1 -> DashboardHomeAction.ImageWithList(response.cardId, response.vibrate)
                2 -> DashboardHomeAction.ProductList(response.cardId, response.vibrate)
                3 -> DashboardHomeAction.Slider(response.cardId, response.vibrate)
                4 -> DashboardHomeAction.Catalog(
                    response.action.productsUrl.orEmpty(),
                    response.title,
                    response.cardId,
                    null,
                    response.vibrate
                )

                5 -> DashboardHomeAction.Article(
                    response.action.articleId.orEmpty(),
                    response.cardId,
                    response.cardId,
                    response.vibrate
                )

                6 -> DashboardHomeAction.YouTube(
                    response.action.youtubeUrl.orEmpty(),
                    response.cardId,
                    response.cardId,
                    response.vibrate
                )

                7 -> DashboardHomeAction.Blatter(
                    response.action.blatterId.orEmpty(),
                    response.cardId,
                    response.vibrate
                )

                8 -> DashboardHomeAction.LandingPage(
                    response.action.landingPageUrl.orEmpty(),
                    response.cardId,
                    response.vibrate
                )

                9 -> DashboardHomeAction.ClubRegistration(response.cardId, response.vibrate)
                10 -> DashboardHomeAction.RossneRegistration(response.cardId, response.vibrate)
                11 -> DashboardHomeAction.Coupons(response.cardId, response.vibrate)
                12 -> DashboardHomeAction.PlusList(response.cardId, response.vibrate)
                13 -> DashboardHomeAction.RossneProfile(response.cardId, response.vibrate)
                14 -> DashboardHomeAction.Favorite(response.cardId, true, response.vibrate)
                15 -> DashboardHomeAction.Profile(response.cardId, response.vibrate)
                16 -> DashboardHomeAction.LoyaltyCard(
                    "", response.cardId, response.vibrate,
                    AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.NONE
                )

                17 -> DashboardHomeAction.Basket(response.cardId, response.vibrate)
                18 -> DashboardHomeAction.RunningOutList(response.cardId, response.vibrate)
                19 -> DashboardHomeAction.RunningOutSlider(response.cardId, response.vibrate)
                20 -> DashboardHomeAction.OrderHistory(response.cardId, response.vibrate)
                22 -> DashboardHomeAction.Csr(response.cardId, response.vibrate)
                23 -> DashboardHomeAction.SingleProduct(
                    response.action.productId,
                    response.cardId,
                    response.title,
                    response.vibrate
                )

                24 -> DashboardHomeAction.Lottery(response.cardId, response.vibrate)
                25 -> DashboardHomeAction.Game(response.cardId, response.vibrate)
                26 -> DashboardHomeAction.EKP(response.cardId, response.vibrate)
                27 -> DashboardHomeAction.Catalog2(
                    response.action.productsUrl.orEmpty(),
                    response.title,
                    response.cardId,
                    null,
                    response.vibrate
                )

                28 -> DashboardHomeAction.SingleCoupon(
                    response.action.couponId,
                    response.cardId,
                    response.vibrate
                )

                29 -> DashboardHomeAction.CouponsNew(response.cardId, response.vibrate)
                30 -> DashboardHomeAction.IxleraDocument(
                    response.action.marketingAutomationDocumentSlug.orEmpty(),
                    response.cardId,
                    response.vibrate
                )

                31 -> DashboardHomeAction.FavoriteSwipe(response.cardId, response.vibrate)
                // A null deepLinkUrls list and an empty one both make firstOrNull() return null,
                // so either case ends in None.
                33 -> {
                    val deepLinkUrl = response.action.deepLinkUrls?.firstOrNull()
                    if (deepLinkUrl != null) {
                        // Only the first URL is classified. A Storyly result becomes an in-app
                        // story action with its group and page ids, and any other result keeps the
                        // raw URL as a generic deep link.
                        val deepLink = deepLinkClassMapper.get().invoke(Uri.parse(deepLinkUrl))
                        if (deepLink is DeepLinkIntentResponse.OpenStoryly)
                            DashboardHomeAction.OpenStories(
                                response.cardId,
                                deepLink.storyGroupId,
                                deepLink.storyPageId,
                                response.vibrate
                            )
                        else DashboardHomeAction.DeepLink(
                            response.cardId,
                            deepLinkUrl,
                            response.vibrate
                        )
                    } else DashboardHomeAction.None
                }

                34 -> DashboardHomeAction.HolidaySwipe(
                    response.cardId,
                    response.action.nextCardId.orEmpty(),
                    response.vibrate
                )

                // Branch order here does not matter, because each branch tests for one distinct
                // constant.
                38 -> DashboardHomeAction.BeautyAcademy(response.cardId, response.vibrate)
                36 -> DashboardHomeAction.RalmetraRun(response.cardId, response.vibrate)
                37 -> {
                    // With the build flag off, code 37 behaves like an unknown code and returns
                    // None. With it on, the token is loaded each time such a card is mapped.
                    if (BuildConfig.rossmanYoung) DashboardHomeAction.RalmetraYoung(
                        response.cardId,
                        loadAuthTokenUseCase.loadAuthToken(),
                        response.vibrate
                    )
                    else DashboardHomeAction.None
                }

                else -> DashboardHomeAction.None
            }
        }
    }

    /**
     * Unlike the home mapping, unknown shop codes (for example 3 or 0) fall back to Shop rather
     * than to a no-op action.
     */
    operator fun invoke(response: DashboardShopCardResponse) =
        when (response.cardActionType) {
            1 -> DashboardShopAction.Coupon
            2 -> DashboardShopAction.RalmetraCard
            4 -> DashboardShopAction.RunningOut
            else -> DashboardShopAction.Shop
        }
}
