/*
 * Turns an incoming deep-link Uri into a DeepLinkIntentResponse that tells the app which screen or
 * action to open. invoke first handles storyly hosts and dynamic-link hosts, resolving the latter
 * through HandleDynamicLinksUseCase and running the result through invoke again. Otherwise it maps
 * the path to a PathEnum entry, but only when the Uri starts with one of the origins mergeUrl
 * builds from the scheme and host lists. getDeepLinkIntentResponse passes a matched entry to a
 * small helper that pulls ids, slugs or flags out of path segments and query parameters, usually
 * falling back to Nothing when they are missing or not numeric. Links that match no entry become a
 * ClickUrl or a plain Link, and the class keeps no mutable state between calls.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.net.Uri
import java.util.Locale
import javax.inject.Inject
import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.modules.client.RemoteConfigUrlUseCase
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basic.utils.prepareFilterContainerFromLink
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.deepLinking.dynamicLinks.HandleDynamicLinksUseCase
import pl.com.ralmetra.centauros.game.enums.GameProviderType
import timber.log.Timber

/**
 * The remote-config use case is read once, when the host list is built at construction; the
 * dynamic-link and young-action use cases are called again for each link that needs them.
 */
class DeepLinkClassMapper @Inject constructor(
    private val remoteConfigUrlUseCase: RemoteConfigUrlUseCase,
    private val handleDynamicLinksUseCase: HandleDynamicLinksUseCase,
    private val prepareRalmetraYoungActionUseCase: PrepareRalmetraYoungActionUseCase
) {
    private val hosts: List<String> = listOf(
        "click.shop.example",
        "shop.example",
        "www.click.shop.example",
        "www.shop.example",
        "v5stg.shop.example",
        "stg.shop.example",
        "tst.shop.example",
        "v5pre.shop.example",
        remoteConfigUrlUseCase.stgUrl.replace("https://", ""),
        "stg.shop.example",
        "stg8j036sv1olt4l5xyecqi8sg6e1h1vl74l3ujq8n9u.shop.example"
    )
    /**
     * Schemes paired with each host; links with the custom "ross" scheme that reach the Link
     * branch are rewritten to https before being returned.
     */
    private val scheme = listOf("http", "https", "ross")

    suspend operator fun invoke(uri: Uri, screenType: IScreenType? = null): DeepLinkIntentResponse {
        val pathEnum = PathEnum.getBypath(uri.path?.trim().orEmpty()).takeIf {
            // The origin list is rebuilt on every call, including the recursive call for dynamic
            // links.
            mergeUrl(scheme, hosts).any {
                uri.startsWithOrigin(it)
            }
        }
        // Storyly host links are handled before any origin or path check. With a "g" parameter,
        // its first value and the optional first "s" value are used directly; otherwise the
        // path-based parser in storylyIntentResponse decides.
        if (uri.host == "storyly") {
            val storyGroupId = uri.getQueryParameters("g").firstOrNull() ?: return storylyIntentResponse(uri)
            val storyPageId = uri.getQueryParameters("s").firstOrNull()
            return DeepLinkIntentResponse.OpenStoryly(storyGroupId, storyPageId)
        }
        return when {
            // The dynamic link is resolved to its target, which is fed back through invoke with
            // the same screenType, so the target goes through the whole mapping again; this
            // repeats as long as the resolved Uri still has such a host.
            uri.host?.contains("link.shop.example") == true -> {
                val dynamicLinkUri = handleDynamicLinksUseCase(uri)
                invoke(dynamicLinkUri, screenType)
            }
            pathEnum != null -> {
                Log.e("DeepLinkingActivity", uri.toString())
                getDeepLinkIntentResponse(pathEnum, uri, screenType)
            }
            else -> {
                Timber.d("uri Host: %s", uri.host)
                when {
                    // Reached only when no path entry matched, so click links whose path maps to
                    // an entry are handled above and only the rest become ClickUrl.
                    uri.host?.contains("click.shop.example") == true -> {
                        DeepLinkIntentResponse.ClickUrl(uri)
                    }
                    else -> {
                        DeepLinkIntentResponse.Link(
                            if (uri.scheme?.lowercase(Locale.ROOT) == "ross")
                                Uri.parse(uri.toString().replaceFirst("ross", "https"))
                            else uri
                        )
                    }
                }
            }
        }
    }

    /**
     * Each pattern is lowercased and must match the whole lowercased path, so /Kategoria.* also
     * accepts /kategoria/abc. getBypath returns the first match in declaration order, so more
     * specific patterns must stay above broader ones. PRODUKTY sits above PRODUKT, which would
     * also match /produkty, and the order pattern with extra segments sits above
     * /profil/zamowienia.* and /profil.*.
     */
    private enum class PathEnum(private val regexPattern: String) {
        INGREDIENTS("/skladnikownik.*"),
        KATEGORIE("/kategorie"),
        KATEGORIA("/Kategoria.*"),
        PRODUKTY("/produkty.*"),
        PROMOCJE("/promocje.*"),
        PRODUKT("/produkt.*"),
        INSPIRACJA("/inspiracja.*"),
        PROFIL_HISTORIA_ZAMOWIEN("/profil/zamowienia"),
        PROFIL_ROSSNE("/profil/rossne"),
        /**
         * Matches /profil/zamowienia/123/potwierdz. A bare /profil/zamowienia/123 has no slash
         * after the id, so it falls through to PROFIL_ZAMOWIENIE.
         */
        PROFIL_ZAMOWIENIE_POTWIERDZ_ANULUJ("/profil/zamowienia/(.*?)/.*"),
        PROFIL_ZAMOWIENIE("/profil/zamowienia.*"),
        ULUBIONE("/profil/ulubione"),
        ADD_TO_FAVOURITES("/profil/ulubione/dodaj.*"),
        REMOVE_FROM_FAVOURITES("/profil/ulubione/usun.*"),
        MAIN("/home"),
        /**
         * Matches only the root path "/"; an empty path matches nothing and goes to the fallback
         * branches in invoke.
         */
        MAIN1("/"),
        AKTYWACJA_KONTA("/aktywacja-konta"),
        /**
         * Needs the slash after /kupony, so the bare /kupony falls through to KUPONY below.
         */
        KUPON("/kupony/.*"),
        KUPONY("/kupony"),
        RGO_HISTORIA_ZAMOWIEN("/historiazamowien.*"),
        RGO_PROFIL("/profil/rgo"),
        RGO("/rgo"),
        PROFIL("/profil.*"),
        SZUKAJ("/szukaj.*"),
        MARKA("/marka.*"),
        LOTERIA("/loteria"),
        EKP("/karta-podarunkowa"),
        BASKET("/zamowienie/koszyk"),
        STORYLY("/storyly.*"),
        BLATTER("/gazetka(/.*)?"),
        NPS("/nps"),
        CSI("/csi/.*"),
        CSI_RGO("/csi_go/.*"),
        CSI_ECOM("/csi_ecom/.*"),
        PRODUCT_AVAILABILITY("/productavailability.*"),
        RICH_CONTENT("/rich-content.*"),
        SHOPPING_MISSION("/shoppingMission.*"),
        BINGO("/bingo"),
        WELCOME_SMILE("/welcomesmile"),
        MAIN2("/aplikacja-ralmetra"),
        MAIN3("/pobierz-aplikacje"),
        ADD_TO_BASKET("/zamowienie/koszyk/dodaj.*"),
        RALMETRA_RUN("/ralmetra-run-aplikacja"),
        LANDING_PAGE("/LandingPage.*"),
        FREE_DELIVERY("/darmowa-dostawa"),
        BEAUTY_ACADEMY("/atlaspiekna"),
        ADVENT_CALENDAR("/kalendarz-adwentowy"),
        SHOP_NAVIGATION("/nawigacja"),
        RESET_PASSWORD("/reset-hasla.*"),
        RENOVATION_COUPON("/kupon-za-remont.*"),
        AMOYA("/amoya"),
        AMOYA_CATEGORY("/amoya/kategoria/(.*?)"),
        AMOYA_MOOD("/amoya/moje-samopoczucie"),
        AMOYA_BREATHING("/amoya/cwiczenia-oddechowe"),
        STREFA_CZULOSCI("/strefa-czulosci"),
        SHOP("/drogerie.*"),
        DROPALERT("/dropalert.*"),
        RALMETRA_YOUNG("/grarossmania"),
        BEHAVIORAL_MISSION("/shoppingMission.*"),
        BEHAVIORAL_MISSION2("/behavioralMission.*"),
        FOAM_BLOW("/zdmuchnij-piane");

        companion object {
            /**
             * Compiles each pattern again on every call and returns the first entry whose
             * lowercased pattern fully matches, or null when none does.
             */
            fun getBypath(path: String): PathEnum? {
                val lowercasePath: String = path.lowercase(Locale.getDefault())
                PathEnum.entries.forEach {
                    if (it.regexPattern.lowercase().toRegex().matches(lowercasePath)) {
                        return it
                    }
                }
                return null
            }
        }
    }

    /**
     * The when is exhaustive over PathEnum, so a new entry needs a branch here. Catalog branches
     * use the caller's screenType when it is given, and otherwise a fixed ScreenType tied to the
     * entry.
     */
    private suspend fun getDeepLinkIntentResponse(
        pathEnum: PathEnum,
        uri: Uri,
        screenType: IScreenType?,
    ): DeepLinkIntentResponse {
        return when (pathEnum) {
            PathEnum.KATEGORIE -> DeepLinkIntentResponse.Category()
            PathEnum.KATEGORIA -> DeepLinkIntentResponse.Catalog(
                prepareFilterContainerFromLink(uri),
                null,
                sourceScreenType = screenType ?: ScreenType.CATEGORIES
            )

            PathEnum.SZUKAJ -> DeepLinkIntentResponse.Catalog(
                prepareFilterContainerFromLink(uri),
                null,
                sourceScreenType = screenType ?: ScreenType.SEARCH
            )

            PathEnum.PRODUKT -> productIntentResponse(uri)
            PathEnum.ADD_TO_BASKET -> addToBasketIntentResponse(uri)
            PathEnum.PRODUKTY -> DeepLinkIntentResponse.Catalog(
                prepareFilterContainerFromLink(uri),
                null,
                false,
                screenType ?: ScreenType.PRODUCTS
            )

            PathEnum.PROMOCJE -> DeepLinkIntentResponse.Catalog(
                prepareFilterContainerFromLink(uri),
                null,
                false,
                screenType ?: ScreenType.PROMOTIONS
            )

            PathEnum.INSPIRACJA -> inspirationIntentResponse(uri)
            PathEnum.PROFIL -> DeepLinkIntentResponse.Profile(uri, null)
            PathEnum.PROFIL_HISTORIA_ZAMOWIEN -> profileOrderHistoryIntentResponse(uri)
            PathEnum.PROFIL_ROSSNE -> DeepLinkIntentResponse.RossneProfile()
            PathEnum.PROFIL_ZAMOWIENIE_POTWIERDZ_ANULUJ -> profileOrderConfirmationIntentResponse(
                uri
            )

            PathEnum.PROFIL_ZAMOWIENIE -> profileOrderIntentResponse(uri)
            PathEnum.ULUBIONE -> favouriteIntentResponse(uri)
            PathEnum.MAIN,
            PathEnum.MAIN1,
            PathEnum.MAIN2,
            PathEnum.MAIN3 -> mainIntentResponse(uri)

            PathEnum.AKTYWACJA_KONTA -> DeepLinkIntentResponse.AccountActivation(
                false,
                true,
                uri
            )

            PathEnum.KUPONY -> DeepLinkIntentResponse.Coupons()
            PathEnum.MARKA -> DeepLinkIntentResponse.Catalog(
                prepareFilterContainerFromLink(uri),
                null,
                sourceScreenType = screenType ?: ScreenType.BRAND
            )

            PathEnum.LOTERIA -> DeepLinkIntentResponse.Lottery(GameProviderType.UniqueOne)
            PathEnum.EKP -> DeepLinkIntentResponse.GiftCard("deeplink")
            // True whenever the porzuconykoszyk parameter is present at all, even with an empty
            // value, since only the emptiness of the value list is checked.
            PathEnum.BASKET -> DeepLinkIntentResponse.Basket(
                uri.getQueryParameters("porzuconykoszyk").isNotEmpty()
            )

            PathEnum.STORYLY -> storylyIntentResponse(uri)
            PathEnum.BLATTER -> blatterIntentResponse(uri)
            PathEnum.NPS -> DeepLinkIntentResponse.OpenNps()
            PathEnum.PRODUCT_AVAILABILITY -> productAvailabilityIntentResponse(uri)
            PathEnum.RGO_HISTORIA_ZAMOWIEN -> rgoOrderHistoryIntentResponse(uri)
            PathEnum.RGO_PROFIL -> DeepLinkIntentResponse.RalmetraGoProfile()
            PathEnum.RGO -> DeepLinkIntentResponse.RalmetraGo()
            PathEnum.CSI -> csiIntentResponse(uri)
            PathEnum.CSI_RGO -> rgoCsiIntentResponse(uri)
            PathEnum.RICH_CONTENT -> DeepLinkIntentResponse.RichContent
            PathEnum.KUPON -> couponIntentResponse(uri)
            PathEnum.SHOPPING_MISSION -> shoppingMissionIntentResponse(uri)
            PathEnum.RESET_PASSWORD -> DeepLinkIntentResponse.ResetPassword(uri.path.toString())
            PathEnum.BINGO -> bingoIntentResponse()
            PathEnum.WELCOME_SMILE -> DeepLinkIntentResponse.OpenWelcomeSmile()
            PathEnum.ADD_TO_FAVOURITES -> addToFavouritesIntentResponse(uri)
            PathEnum.REMOVE_FROM_FAVOURITES -> removeFromFavouritesIntentResponse(uri)
            PathEnum.RALMETRA_RUN -> {
                // Only builds with ralmetraRun enabled open this feature; other builds get Nothing
                // even for a matching link.
                if (BuildConfig.ralmetraRun) {
                    val action = uri.getQueryParameters("action").firstOrNull()
                    DeepLinkIntentResponse.RalmetraRun(action)
                } else DeepLinkIntentResponse.Nothing()
            }

            PathEnum.LANDING_PAGE -> landingPageIntentResponse(uri)
            PathEnum.BEAUTY_ACADEMY -> DeepLinkIntentResponse.OpenBeautyAtlas()
            PathEnum.ADVENT_CALENDAR -> DeepLinkIntentResponse.AdventCalendar()
            PathEnum.FREE_DELIVERY -> DeepLinkIntentResponse.FreeDelivery()
            // The trimmed last segment becomes the survey id; a link without path segments gives
            // Nothing.
            PathEnum.CSI_ECOM -> uri.lastPathSegment?.trim()?.let {
                DeepLinkIntentResponse.OpenCsiEComm(it)
            } ?: DeepLinkIntentResponse.Nothing()
            PathEnum.SHOP_NAVIGATION -> DeepLinkIntentResponse.ShopNavigation()
            PathEnum.AMOYA -> DeepLinkIntentResponse.Amoya()
            PathEnum.STREFA_CZULOSCI -> DeepLinkIntentResponse.Amoya()
            // Passes the last segment as the category, e.g. /amoya/kategoria/sen gives sen.
            PathEnum.AMOYA_CATEGORY -> DeepLinkIntentResponse.AmoyaCategory(uri.lastPathSegment.orEmpty())
            PathEnum.AMOYA_MOOD -> DeepLinkIntentResponse.AmoyaMood()
            PathEnum.AMOYA_BREATHING -> DeepLinkIntentResponse.AmoyaBreathing()
            PathEnum.RENOVATION_COUPON -> DeepLinkIntentResponse.RenovationCoupon(uri.toString())
            // Takes the fourth comma-separated part of the last segment: /drogerie/a,b,c,123 gives
            // 123, while fewer than four parts give null.
            PathEnum.SHOP -> DeepLinkIntentResponse.OpenShop(uri.lastPathSegment.orEmpty().split(",").getOrNull(3))
            PathEnum.DROPALERT -> uri.parseDropAlert()
            // The injected use case builds the whole response for this entry.
            PathEnum.RALMETRA_YOUNG -> prepareRalmetraYoungActionUseCase()
            PathEnum.BEHAVIORAL_MISSION,
            PathEnum.BEHAVIORAL_MISSION2 -> behavioralMissionIntentResponse(uri)
            PathEnum.FOAM_BLOW -> DeepLinkIntentResponse.DashboardAction(DashboardHomeAction.OpenFoam())
            PathEnum.INGREDIENTS -> {
                DeepLinkIntentResponse.Ingredients(uri.lastPathSegment.orEmpty())
            }
        }
    }

    /**
     * For the bare /dropalert path the last segment is the path's own name. That case, an empty
     * segment and a missing segment all map to null, meaning no product slug.
     */
    private fun Uri.parseDropAlert(): DeepLinkIntentResponse.DropAlertDetails {
        val productSlug = lastPathSegment
        return if (productSlug == null || productSlug.isEmpty() || productSlug == "dropalert") {
            DeepLinkIntentResponse.DropAlertDetails(null)
        } else {
            DeepLinkIntentResponse.DropAlertDetails(productSlug)
        }
    }

    private fun favouriteIntentResponse(uri: Uri): DeepLinkIntentResponse {
        // Only the first showPromotion value counts. String.toBoolean is true only for "true" in
        // any letter case, so "1" or "yes" give false, the same as a missing parameter.
        val showPromotion = uri.getQueryParameters("showPromotion").firstOrNull()
        return if (showPromotion != null) {
            DeepLinkIntentResponse.Favorite(showPromotion.toBoolean())
        } else {
            DeepLinkIntentResponse.Favorite(false)
        }
    }

    private fun bingoIntentResponse(): DeepLinkIntentResponse.OpenBingo {
        return DeepLinkIntentResponse.OpenBingo()
    }

    private fun landingPageIntentResponse(uri: Uri): DeepLinkIntentResponse {
        // Only the first url value is used; without one the link opens nothing.
        val url = uri.getQueryParameters("url")?.firstOrNull()
        url?.let {
            return DeepLinkIntentResponse.LandingPage(it)
        }
        return DeepLinkIntentResponse.Nothing()
    }

    private fun removeFromFavouritesIntentResponse(uri: Uri): DeepLinkIntentResponse {
        val productId = parseProductIdFromUri(uri)
        return if (productId != null) {
            DeepLinkIntentResponse.RemoveFromFavourites(productId)
        } else {
            DeepLinkIntentResponse.Nothing()
        }
    }

    private fun addToFavouritesIntentResponse(uri: Uri): DeepLinkIntentResponse {
        val productId = parseProductIdFromUri(uri)
        return if (productId != null) {
            DeepLinkIntentResponse.AddToFavourites(productId)
        } else {
            DeepLinkIntentResponse.Nothing()
        }
    }

    private fun shoppingMissionIntentResponse(uri: Uri): DeepLinkIntentResponse {
        // Only the first missionId value is used; without it the link gives Nothing.
        val missionId = uri.getQueryParameters("missionId")?.firstOrNull()
        return missionId?.let {
            DeepLinkIntentResponse.ShoppingMission(it)
        } ?: DeepLinkIntentResponse.Nothing()
    }

    private fun behavioralMissionIntentResponse(uri: Uri): DeepLinkIntentResponse {
        val missionId = uri.getQueryParameters("missionId")?.firstOrNull()
        return missionId?.let {
            DeepLinkIntentResponse.BehavioralMission(it)
        } ?: DeepLinkIntentResponse.Nothing()
    }

    private fun couponIntentResponse(uri: Uri): DeepLinkIntentResponse {
        // /kupony/15 gives coupon 15; a non-numeric or missing last segment gives Nothing.
        val couponId = uri.lastPathSegment?.toIntOrNull()
        return couponId?.let {
            DeepLinkIntentResponse.SingleCoupon(it)
        } ?: DeepLinkIntentResponse.Nothing()
    }

    private fun rgoCsiIntentResponse(uri: Uri): DeepLinkIntentResponse {
        return uri.lastPathSegment?.trim()?.let {
            DeepLinkIntentResponse.OpenCsiGo(it)
        } ?: DeepLinkIntentResponse.Nothing()
    }

    private fun csiIntentResponse(uri: Uri): DeepLinkIntentResponse {
        return uri.lastPathSegment?.trim()?.let {
            DeepLinkIntentResponse.OpenCsi(it)
        } ?: DeepLinkIntentResponse.Nothing()
    }

    private fun rgoOrderHistoryIntentResponse(uri: Uri): DeepLinkIntentResponse {
        return try {
            // Only the presence of a parameter named rgo matters, not its value.
            if (uri.queryParameterNames.contains("rgo")) {
                DeepLinkIntentResponse.RalmetraGoShoppingHistory()
            } else {
                DeepLinkIntentResponse.ShoppingHistory()
            }
        } catch (e: Exception) {
            Timber.w(e)
            DeepLinkIntentResponse.Nothing()
        }
    }

    private fun productAvailabilityIntentResponse(uri: Uri): DeepLinkIntentResponse {
        // Both parameters must parse as Int. If either is missing or non-numeric, the dashboard
        // opens instead.
        val productId = uri.getQueryParameters("productId").firstOrNull()?.toIntOrNull()
        val shopNumber = uri.getQueryParameters("shopNumber").firstOrNull()?.toIntOrNull()
        return if (productId != null && shopNumber != null) {
            DeepLinkIntentResponse.OpenProductAvailability(productId, shopNumber)
        } else {
            DeepLinkIntentResponse.Dashboard()
        }
    }

    private fun blatterIntentResponse(uri: Uri): DeepLinkIntentResponse.OpenBlatter {
        val pathSegment = uri.lastPathSegment
        // For /gazetka the last segment is the path's own name and maps to null, so no specific
        // leaflet is given; /gazetka/abc gives abc.
        return if (uri.lastPathSegment == "gazetka") {
            DeepLinkIntentResponse.OpenBlatter(null)
        } else DeepLinkIntentResponse.OpenBlatter(pathSegment)
    }

    private fun storylyIntentResponse(uri: Uri): DeepLinkIntentResponse.OpenStoryly {
        // The query is used only when both names are present, so first() always finds a value.
        return if (uri.queryParameterNames.contains("g") && uri.queryParameterNames.contains("s")) {
            DeepLinkIntentResponse.OpenStoryly(
                uri.getQueryParameters("g").first(),
                uri.getQueryParameters("s").first()
            )
        } else {
            // Keeps the numeric path segments, takes the last two and turns them back into
            // strings, so leading zeros drop. /storyly/12/034 gives group 12 and page 34, and
            // /storyly/12 gives group 12 with no page. A path with no numeric segments uses the
            // raw last segment, or an empty string when there is none.
            val parameters = uri.pathSegments
                .map { it.toIntOrNull() }
                .filterNotNull()
                .takeLast(2)
                .map { it.toString() }
                .let {
                    when (it.size) {
                        2 -> DeepLinkIntentResponse.OpenStoryly(it[0], it[1])
                        1 -> DeepLinkIntentResponse.OpenStoryly(it[0], null)
                        else -> DeepLinkIntentResponse.OpenStoryly(
                            uri.lastPathSegment.orEmpty(),
                            null
                        )
                    }
                }
            parameters
        }
    }

    private fun mainIntentResponse(uri: Uri): DeepLinkIntentResponse {
        val appId = uri.getQueryParameters("app_id").firstOrNull()
        val loginRequired = uri.getQueryParameters("login_required").firstOrNull()?.toBoolean() ?: false
        val scrollToCard = uri.getQueryParameters("scroll_to_card").firstOrNull()
        val pageId = uri.getQueryParameters("page_id").firstOrNull()
        // app_id wins over scroll_to_card when both are present. login_required is true only for
        // the text true in any letter case, and page_id is used only together with scroll_to_card.
        return when {
            appId != null -> DeepLinkIntentResponse.DashboardOpenCard(
                appId,
                loginRequired
            )
            scrollToCard != null -> DeepLinkIntentResponse.DashboardScrollToCard(
                scrollToCard,
                pageId
            )
            else -> DeepLinkIntentResponse.Dashboard()
        }
    }

    private fun profileOrderIntentResponse(uri: Uri): DeepLinkIntentResponse {
        return try {
            // The last path segment must be the numeric order id, so /profil/zamowienia/123 gives
            // order 123 with confirmation 0. /profil/zamowienia/abc throws NumberFormatException
            // and ends in Nothing. A missing token parameter is replaced by a fixed constant.
            val segments = uri.pathSegments
            val token = uri.getQueryParameter("token")
                ?: "00000000-0000-0000-0000-000000000000"
            val orderId = segments[segments.size - 1].toInt()
            DeepLinkIntentResponse.OrderDetails(orderId, token, 0)
        } catch (e: Exception) {
            Timber.w(e)
            DeepLinkIntentResponse.Nothing()
        }
    }

    private fun profileOrderConfirmationIntentResponse(uri: Uri): DeepLinkIntentResponse {
        return try {
            val segments = uri.pathSegments
            val token = uri.getQueryParameter("token")
                ?: "00000000-0000-0000-0000-000000000000"
            // The order id is the second-to-last segment and the action word is the last one.
            // /profil/zamowienia/123/anuluj gives order 123 with confirmation 2. Fewer than two
            // segments or a non-numeric id throws and ends in Nothing.
            val orderId = segments[segments.size - 2].toInt()
            // last segment: "potwierdz" (confirm) or "anuluj" (cancel)
            val confirmationParam = segments[segments.size - 1]
            val confirmation = when {
                confirmationParam.isEmpty() -> 0
                confirmationParam == "potwierdz" -> 1
                confirmationParam == "anuluj" -> 2
                else -> 0
            }
            DeepLinkIntentResponse.OrderDetails(orderId, token, confirmation)
        } catch (e: Exception) {
            Timber.w(e)
            DeepLinkIntentResponse.Nothing()
        }
    }

    private fun profileOrderHistoryIntentResponse(uri: Uri): DeepLinkIntentResponse {
        // Any type value equal to offline selects the offline history; other values or no type
        // give the regular history.
        return if (uri.getQueryParameters("type").contains("offline")) {
            DeepLinkIntentResponse.OfflineShoppingHistory()
        } else DeepLinkIntentResponse.ShoppingHistory()
    }

    private fun inspirationIntentResponse(uri: Uri): DeepLinkIntentResponse {
        return try {
            // Parses the text after the last comma in the last segment, so
            // /inspiracja/some-title,42 gives 42. A segment without commas is parsed whole, and a
            // non-numeric result gives Nothing.
            uri.lastPathSegment
                ?.split(",")
                ?.last()
                ?.toIntOrNull()
                ?.let {
                    DeepLinkIntentResponse.Inspiration(it)
                } ?: DeepLinkIntentResponse.Nothing()
        } catch (e: Exception) {
            Timber.w(e)
            DeepLinkIntentResponse.Nothing()
        }

    }

    private fun addToBasketIntentResponse(uri: Uri): DeepLinkIntentResponse {
        val productId = parseProductIdFromUri(uri)
        return if (productId != null) {
            DeepLinkIntentResponse.AddToBasket(productId)
        } else {
            DeepLinkIntentResponse.Nothing()
        }
    }

    private fun productIntentResponse(uri: Uri): DeepLinkIntentResponse {
        val productId = parseProductIdFromUri(uri)
        return if (productId != null) DeepLinkIntentResponse.Product(productId)
        else DeepLinkIntentResponse.Nothing()
    }

    /**
     * Used by product, basket and favourites links. The whole path is split on commas, and with
     * two or more parts the second-to-last part is the id, unless it is -1, in which case the last
     * part is used. So /produkt/krem,123,7 gives 123 and /produkt/krem,-1,456 gives 456. A path
     * without commas uses the trimmed last segment, so /produkt/555 gives 555.
     */
    private fun parseProductIdFromUri(uri: Uri): Int? {
        var productId: Int? = try {
            val path = uri.path.orEmpty().split(",")
            if (path.size > 1) {
                val last = path[path.size - 2].toIntOrNull()
                if (last == -1) {
                    path[path.size - 1].toIntOrNull()
                } else {
                    last
                }
            } else uri.lastPathSegment!!.trim().toIntOrNull()
        } catch (e: Exception) {
            Timber.w(e)
            0
        }
        // A productID query parameter overrides the path result, and a non-numeric value there
        // makes the result null.
        val productIdParameter = uri.getQueryParameter("productID")
        if (productIdParameter != null) {
            productId = productIdParameter.toIntOrNull()
        }
        return productId
    }

    private fun Uri.startsWithOrigin(origin: String): Boolean {
        val value = toString()
        if (!value.startsWith(origin)) return false
        if (value.length == origin.length || origin.endsWith("/")) return true
        return value[origin.length] in "/?#"
    }

    private fun mergeUrl(firstList: List<String>, secondList: List<String>): List<String> {
        val resultList = mutableListOf<String>()
        for (first in firstList) {
            for (second in secondList) {
                if (second.contains("http")) {
                    resultList.add(second)
                    break // Break out of the inner loop once a matching condition is found
                }
                val mergedValue = "$first://$second"
                resultList.add(mergedValue)
            }
        }
        return resultList
    }
}
