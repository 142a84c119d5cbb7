/*
 * Turns dashboard element views, clicks, top banner swipes and capsule taps into events for two
 * sinks, analyticsHelper and ixleraAnalytics, and picks per element type which fields go into each
 * event. A view must pass a numeric-id guard, a downloaded-content check and a type filter, and an
 * indexed element must also pass a seen list of id-and-index keys. An indexed card slot is
 * therefore reported at most once until removeInvisibleCardsFromSendedList clears its keys. Clicks
 * skip those last filters and send on every call. Card positions come from currentDashboardState,
 * which the caller has to set; until it holds a dashboard list, every reported position is -1.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsItem
import pl.com.ralmetra.centauros.basic.analytics.CapsulesClick
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.UsefulInShopCapsule
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BrandListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CapsulesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CategoryListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardAnalyticsNameProvider
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardIndexProvider
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderWithImageDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.PintrestDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RitualListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.SpecialOfferListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ThreeTabElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels.DashboardHomeViewModel
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.ixlera.IxleraAnalytics

import timber.log.Timber

@Singleton
class DashboardAnalyticsManager @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val ixleraAnalytics: IxleraAnalytics,
) {

    /**
     * Screen state read only by getDashboardElementPosition. When it is null or holds any state
     * other than ShowDashboardList, every creativeSlot and elementPosition sent is -1, so it has
     * to be updated whenever the shown list changes for positions to follow it.
     */
    var currentDashboardState: DashboardHomeViewModel.DashboardHomeViewState? = null

    // Entries are "<cardId>_<index>"
    private var sendedCardIds = mutableListOf<String>()

    /**
     * Types whose views are never reported. KClass.isInstance also matches subclasses, so any
     * subtype of these two is skipped as well.
     */
    private val ignoredElementTypesForView: List<KClass<out DashboardElement>> = listOf(
        ThreeTabElement::class,
        WelcomeDashboardElement::class
    )

    /**
     * Reports that an element became visible. The guards run in order: numeric id, downloaded
     * content, ignored type, then the once-per-slot check for indexed elements. Only after all of
     * them is the position looked up and the per-type branch chosen.
     */
    fun dashboardView(element: DashboardElement) {
        // Elements whose id parses as an Int are never reported here. For example "42" and "-7"
        // return at this point, while "top_banner" or "42a" continue.
        if (element.id.toIntOrNull() != null) return

        // Logged before the download check, so elements that are still loading appear in the log
        // even though no event is sent for them.
        Timber.i("DashboardAnalyticsManager view $element")

        // Until the element's content has been downloaded the call does nothing and leaves no
        // entry in the seen list, so a later view of the same slot after download is still sent.
        if (element.contentDownloadedForAnalytics) {
            // Checked before the seen-list step, so ignored types never add keys to it.
            if (ignoredElementTypesForView.any { it.isInstance(element) }) return

            // Only elements that expose an index are deduplicated. Every other element sends its
            // events on each call that gets this far.
            if ((element is DashboardIndexProvider)) {
                // The key is recorded here, before the branch below runs, so a slot counts as sent
                // even when its branch sends nothing. Example: id "promo" with index 2 gives
                // "promo_2"; the first call records it and continues, and the second call returns.
                val shouldSend = shouldSendEventForCard(element, element.index)
                if (!shouldSend) return
            }

            // Computed once and reused as creativeSlot and elementPosition in every event of the
            // chosen branch.
            val dashboardElementPosition = getDashboardElementPosition(element)

            // Branches are tested from top to bottom and the first matching type wins, so a
            // subtype listed below a supertype it extends would never reach its own branch. Types
            // with empty branches send nothing, and types without a branch fall through to else.
            when (element) {
                is ThreeTabElement -> { }
                is ThreeTabElement.Tab -> {

                    // This tab gets only the Ixlera event; analyticsHelper logs nothing for it.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            pageNumber = if (element.sendIndexToAnalytics) element.index else null,
                            pageId = if (element.sendIndexToAnalytics) element.cardName else null,
                        )
                    )
                }
                is RetailBannerDashboardElement -> { }
                is RetailBannerDashboardElement.Tab -> {

                    // Retail banner tabs use bannerFriendlyName with no cardName fallback. They
                    // pass one item that carries only the tab index, and the same index again at
                    // event level.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = listOf(
                                AnalyticsItem(index = element.index)
                            ),
                            index = element.index,
                            analyticName = null,
                            promotionTitle = null,
                            promotionSubtitle = null,
                            ctaUrl = getUrlFromAction(element.dashboardAction),
                        )
                    )

                    // Uses creativeName as cardName and the tab's own cardName as pageId, the same
                    // mapping as the three-tab tab view.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            pageNumber = if (element.sendIndexToAnalytics) element.index else null,
                            pageId = if (element.sendIndexToAnalytics) element.cardName else null,
                        )
                    )
                }
                is NewProductSliderDashboardElement -> {

                    // Each slider product becomes one item holding its 0-based slot in the slider,
                    // so a three-product slider yields items with index 0, 1 and 2, all sharing
                    // the card's creativeSlot.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName ?: element.cardName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = element.sliderProductsList.mapIndexed { index, product ->
                                mapSliderProductToItem(
                                    product,
                                    creativeName = element.creativeName,
                                    creativeSlot = dashboardElementPosition,
                                    index = index,
                                )
                            },
                            analyticName = element.analyticsName,
                            ctaUrl = getUrlFromAction(element.action),
                            promotionTitle = element.title,
                            promotionSubtitle = element.subtitle,
                        )
                    )
                    // A slider view sends two Ixlera events, a recommendation view and a generic
                    // view. The recommendation event takes campaignId and correlationId directly
                    // and passes the element id as dashboardState.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardRecommendationView(
                            items = element.sliderProductsList.map { it.id.toString() },
                            campaignId = element.campaignId,
                            correlationId = element.correlationId,
                            dashboardId = element.id,
                        )
                    )

                    // The generic view lists the same products as recommendedProducts and passes
                    // their ids unchanged, while the recommendation event above converts them to
                    // strings.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            analyticName = element.analyticsName,
                            recommendedProducts = element.sliderProductsList.map { it.id },
                            campaignId = element.campaignId,
                        )
                    )
                }
                is NewProductSliderWithImageDashboardElement -> {

                    // Same shape as the plain slider view, except that the subtitle comes from the
                    // element's description.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName ?: element.cardName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = element.sliderProductsList.mapIndexed { index, product ->
                                mapSliderProductToItem(
                                    product,
                                    creativeName = element.creativeName,
                                    creativeSlot = dashboardElementPosition,
                                    index = index
                                )
                            },
                            analyticName = element.analyticsName,
                            ctaUrl = getUrlFromAction(element.action),
                            promotionTitle = element.title,
                            promotionSubtitle = element.description,
                        )
                    )

                    // Sent between the analyticsHelper event and the generic view, in the same
                    // order as for the plain slider.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardRecommendationView(
                            items = element.sliderProductsList.map { it.id.toString() },
                            campaignId = element.campaignId,
                            correlationId = element.correlationId,
                            dashboardId = element.id,
                        )
                    )

                    // This variant passes the title as pageId and sends no analyticName, unlike
                    // the generic view of the plain slider.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            pageId = element.title,
                            recommendedProducts = element.sliderProductsList.map { it.id },
                            campaignId = element.campaignId,
                        )
                    )
                }

                is RitualListDashboardElement -> {

                    // One item per ritual, indexed from 0 in list order. An empty ritual list
                    // gives an empty item list, and the event is still sent.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName ?: element.cardName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = element.rituals.mapIndexed { index, ritual ->
                                AnalyticsItem(
                                    itemId = ritual.id,
                                    itemName = ritual.cardName,
                                    creativeSlot = dashboardElementPosition,
                                    index = index,
                                )
                            },
                            analyticName = element.analyticsName,
                            ctaUrl = getUrlFromAction(element.action),
                            promotionTitle = element.title,
                            promotionSubtitle = element.subtitle,
                        )
                    )

                    // The list cards (rituals, special offers, brands, categories) send only the
                    // card-level Ixlera view. Their child items appear only in the
                    // analyticsHelper event.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            analyticName = element.analyticsName,
                            campaignId = element.campaignId
                        )
                    )
                }

                is SpecialOfferListDashboardElement -> {

                    // Special offer ids are converted to strings for itemId, while rituals, brands
                    // and categories pass their ids directly.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName ?: element.cardName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = element.specialOffers.mapIndexed { index, specialOffer ->
                                AnalyticsItem(
                                    itemId = specialOffer.id.toString(),
                                    itemName = specialOffer.cardName,
                                    creativeSlot = dashboardElementPosition,
                                    index = index,
                                )
                            },
                            analyticName = element.analyticsName,
                            ctaUrl = getUrlFromAction(element.action),
                            promotionTitle = element.title,
                            promotionSubtitle = element.subtitle,
                        )
                    )

                    // Sent after the analyticsHelper event, with campaignId and analyticsName
                    // taken from the card itself.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            analyticName = element.analyticsName,
                            campaignId = element.campaignId
                        )
                    )
                }

                is BrandListDashboardElement -> {

                    // Brand items follow the ritual pattern: id, name, the card's slot and the
                    // brand's 0-based place in the list.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName ?: element.cardName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = element.brands.mapIndexed { index, brand ->
                                AnalyticsItem(
                                    itemId = brand.id,
                                    itemName = brand.cardName,
                                    creativeSlot = dashboardElementPosition,
                                    index = index,
                                )
                            },
                            analyticName = element.analyticsName,
                            ctaUrl = getUrlFromAction(element.action),
                            promotionTitle = element.title,
                            promotionSubtitle = element.subtitle,
                        )
                    )

                    // Sent after the analyticsHelper event, in the same order as the other list
                    // branches.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            analyticName = element.analyticsName,
                            campaignId = element.campaignId
                        )
                    )
                }

                is CategoryListDashboardElement -> {

                    // Category items are built the same way as the brand and ritual items.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName ?: element.cardName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = element.categories.mapIndexed { index, category ->
                                AnalyticsItem(
                                    itemId = category.id,
                                    itemName = category.cardName,
                                    creativeSlot = dashboardElementPosition,
                                    index = index,
                                )
                            },
                            analyticName = element.analyticsName,
                            ctaUrl = getUrlFromAction(element.action),
                            promotionTitle = element.title,
                            promotionSubtitle = element.subtitle,
                        )
                    )

                    // Sent after the analyticsHelper event, in the same order as the other list
                    // branches.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            analyticName = element.analyticsName,
                            campaignId = element.campaignId
                        )
                    )
                }

                is TopBannerElement -> { }
                is TopBannerElement.Tab -> {

                    // For top banner tabs, campaignId goes into analyticName. The tab index is
                    // sent both as the single item's index and at event level.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName ?: element.cardName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = listOf(
                                AnalyticsItem(index = element.index)
                            ),
                            analyticName = element.campaignId,
                            index = element.index,
                            ctaUrl = getUrlFromAction(element.dashboardAction),
                            promotionTitle = element.title,
                            promotionSubtitle = element.description,
                        )
                    )

                    // Unlike the three-tab and retail tabs, the top banner tab always sends its
                    // index as pageNumber, whatever sendIndexToAnalytics holds. It also passes
                    // analyticsTitle as analyticName.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            pageNumber = element.index,
                            analyticName = element.analyticsTitle,
                            campaignId = element.campaignId,
                        )
                    )
                }
                is PintrestDashboardElement -> {
                    // The whole Pinterest card reports only to Ixlera; its tabs report only to
                    // analyticsHelper.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            campaignId = element.analyticsTitle,
                        )
                    )
                }
                is PintrestDashboardElement.PinterstTab -> {
                    // Pinterest tab views go only to analyticsHelper. The single item names the
                    // tab by cardName and carries its index within the card.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName ?: element.cardName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = listOf(
                                AnalyticsItem(
                                    itemName = element.cardName,
                                    index = element.index,
                                )
                            ),
                            analyticName = null,
                            ctaUrl = getUrlFromAction(element.dashboardAction),
                            promotionTitle = element.title,
                            promotionSubtitle = element.subtitle,
                        )
                    )
                }
                else -> {

                    // Fallback for every other type, and the only branch here that sends to Ixlera
                    // first and analyticsHelper second. campaignId comes from
                    // getCampaignIdFromDashboardElement, so it is null for types that method does
                    // not list.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.dashboardView(
                            id = element.id,
                            cardName = element.creativeName,
                            elementPosition = dashboardElementPosition,
                            campaignId = getCampaignIdFromDashboardElement(element),
                        )
                    )
                    // analyticName is set only for elements implementing
                    // DashboardAnalyticsNameProvider. URL, title and subtitle are always null in
                    // this branch.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.ViewDashboard(
                            promotionId = element.id,
                            promotionName = element.bannerFriendlyName ?: element.cardName,
                            creativeName = element.creativeName,
                            creativeSlot = dashboardElementPosition,
                            items = element.aggregateInfo?.let {
                                // Built only when aggregateInfo is present, as a single item
                                // holding its index. Without aggregateInfo, items is null rather
                                // than an empty list.
                                listOf(
                                    AnalyticsItem(
                                        index = it.index,
                                    )
                                )
                            },
                            analyticName = getAnalyticsNameFromDashboardElement(element),
                            ctaUrl = null,
                            promotionTitle = null,
                            promotionSubtitle = null,
                        )
                    )
                }
            }
        }
    }

    /**
     * Checks and records in one step. The first time an element id and position pair is seen, it
     * stores the key and returns true; afterwards it returns false. The list keeps growing until
     * removeInvisibleCardsFromSendedList drops entries.
     */
    private fun shouldSendEventForCard(element: DashboardElement, position: Int): Boolean {
        // Example: element id "hero" at position 0 gives "hero_0", and the same id at position 1
        // gives a separate key, "hero_1".
        val cardId = "${element.id}_$position"
        // contains scans the whole list, so the cost of this check grows with the number of
        // recorded keys.
        return if (sendedCardIds.contains(cardId)) {
            false
        } else {
            // A key is added only on its first sighting, so the list never holds the same key
            // twice.
            sendedCardIds.add(cardId)
            true
        }
    }

    /**
     * Reports a tap on an element. Unlike dashboardView it has no download check, no ignored-type
     * filter and no dedup, so every call that passes the id guard sends its branch's events.
     * fullVisible reaches the Ixlera click in the branches that send one.
     */
    fun dashboardClick(element: DashboardElement, fullVisible: Boolean) {
        // Same numeric-id guard as dashboardView: an id such as "15" produces no click events.
        if (element.id.toIntOrNull() != null) return

        // The first matching branch wins, as in dashboardView. RetailBannerDashboardElement itself
        // sends nothing; only its tabs do.
        when (element) {
            is UsefulInShopDashboardElement -> {
                // If no capsule is recorded as clicked, or it has no action type, capsuleType is
                // null and the let block below is skipped, so nothing is logged.
                val capsuleType = element.clickedCapsule?.tileActionType
                capsuleType?.let {
                    // tileOrder falls back to 0 when the clicked capsule's order is not available.
                    // The tile name is the action type's analyticsName.
                    analyticsHelper.logEvent(
                        DashboardAnalyticsEvents.UsefulInShop(
                            tileName = capsuleType.analyticsName,
                            tileOrder = element.clickedCapsule?.order ?: 0,
                            tilePlacement = element.tilePlacement,
                        )
                    )

                    // Ixlera receives the same three values as the analyticsHelper event above.
                    ixleraAnalytics.sendEvent(
                        DashboardIxleraEvents.usefulInShop(
                            tileName = capsuleType.analyticsName,
                            tileOrder = element.clickedCapsule?.order ?: 0,
                            tilePlacement = element.tilePlacement
                        )
                    )

                    // The RALMETRA_GO capsule logs one more analyticsHelper event, after the two
                    // tile events.
                    if (capsuleType == UsefulInShopCapsule.CapsuleType.RALMETRA_GO) {
                        analyticsHelper.logEvent(AnalyticsEvents.RGOFabOpen())
                    }
                }
            }
            is StoriesDashboardElement -> TODO()
            is ThreeTabElement.Tab -> {
                // Three-tab tab clicks log a detail event with no items list and no analyticName.
                // The URL comes from the tab's dashboardAction.
                val dashboardElementPosition = getDashboardElementPosition(element)

                analyticsHelper.logEvent(
                    DashboardAnalyticsEvents.ViewDashboardDetail(
                        promotionId = element.id,
                        promotionName = element.cardName,
                        creativeName = element.creativeName,
                        creativeSlot = dashboardElementPosition,
                        analyticName = null,
                        ctaUrl = getUrlFromAction(element.dashboardAction),
                        promotionTitle = element.title,
                        promotionSubtitle = element.description,
                    )
                )

                // pageNumber and pageId depend on sendIndexToAnalytics, as in the matching view
                // branch.
                ixleraAnalytics.sendEvent(
                    DashboardIxleraEvents.dashboardClick(
                        id = element.id,
                        cardName = element.creativeName,
                        elementPosition = dashboardElementPosition,
                        fullVisible = fullVisible,
                        pageNumber = if (element.sendIndexToAnalytics) element.index else null,
                        pageId = if (element.sendIndexToAnalytics) element.cardName else null,
                    )
                )
            }

            is NewProductSliderDashboardElement -> {

                // A click on the slider card as a whole; the overload that takes a SliderProduct
                // reports a tap on one product. Items repeat the full product list with 0-based
                // indexes.
                val dashboardElementPosition = getDashboardElementPosition(element)

                analyticsHelper.logEvent(
                    DashboardAnalyticsEvents.ViewDashboardDetail(
                        promotionId = element.id,
                        promotionName = element.bannerFriendlyName ?: element.cardName,
                        creativeName = element.creativeName,
                        creativeSlot = dashboardElementPosition,
                        items = (element.sliderProductsList).mapIndexed { index, product ->
                            mapSliderProductToItem(
                                product,
                                creativeName = element.creativeName,
                                creativeSlot = dashboardElementPosition,
                                index = index,
                            )
                        },
                        analyticName = element.analyticsName,
                        ctaUrl = getUrlFromAction(element.action),
                        promotionTitle = element.title,
                        promotionSubtitle = element.subtitle,
                    )
                )

                // The card click names the page by cardName and carries campaignId, but no clicked
                // product.
                ixleraAnalytics.sendEvent(
                    DashboardIxleraEvents.dashboardClick(
                        id = element.id,
                        cardName = element.creativeName,
                        elementPosition = dashboardElementPosition,
                        fullVisible = fullVisible,
                        pageId = element.cardName,
                        analyticName = element.analyticsName,
                        campaignId = element.campaignId
                    )
                )
            }

            is NewProductSliderWithImageDashboardElement -> {

                // Same as the plain slider click, except that the subtitle is taken from
                // description.
                val dashboardElementPosition = getDashboardElementPosition(element)

                analyticsHelper.logEvent(
                    DashboardAnalyticsEvents.ViewDashboardDetail(
                        promotionId = element.id,
                        promotionName = element.bannerFriendlyName ?: element.cardName,
                        creativeName = element.creativeName,
                        creativeSlot = dashboardElementPosition,
                        items = (element.sliderProductsList).mapIndexed { index, product ->
                            mapSliderProductToItem(
                                product,
                                creativeName = element.creativeName,
                                creativeSlot = dashboardElementPosition,
                                index = index,
                            )
                        },
                        analyticName = element.analyticsName,
                        ctaUrl = getUrlFromAction(element.action),
                        promotionTitle = element.title,
                        promotionSubtitle = element.description,
                    )
                )

                // Same Ixlera parameters as the plain slider click.
                ixleraAnalytics.sendEvent(
                    DashboardIxleraEvents.dashboardClick(
                        id = element.id,
                        cardName = element.creativeName,
                        elementPosition = dashboardElementPosition,
                        fullVisible = fullVisible,
                        pageId = element.cardName,
                        analyticName = element.analyticsName,
                        campaignId = element.campaignId
                    )
                )
            }

            is ShoppingMissionsDashboardElement -> {
                // Shopping missions report analyticsTitle as analyticName and send no URL, title
                // or subtitle.
                val dashboardElementPosition = getDashboardElementPosition(element)

                analyticsHelper.logEvent(
                    DashboardAnalyticsEvents.ViewDashboardDetail(
                        promotionId = element.id,
                        promotionName = element.bannerFriendlyName ?: element.cardName,
                        creativeName = element.creativeName,
                        creativeSlot = dashboardElementPosition,
                        analyticName = element.analyticsTitle,
                        ctaUrl = null,
                        promotionTitle = null,
                        promotionSubtitle = null,
                    )
                )

                // Only id, names, position, visibility and cardName as pageId reach Ixlera here.
                ixleraAnalytics.sendEvent(
                    DashboardIxleraEvents.dashboardClick(
                        id = element.id,
                        cardName = element.creativeName,
                        elementPosition = dashboardElementPosition,
                        fullVisible = fullVisible,
                        pageId = element.cardName,
                    )
                )
            }

            is TopBannerElement.Tab -> {

                // The interaction is VIDEO_START only when media exists and showVideoIcon is true.
                // A missing dashboardMedia, or a false or null flag, gives LINK_CLICK.
                val bannerInteraction = when (element.dashboardMedia?.showVideoIcon == true) {
                    true -> DashboardAnalyticsEvents.DasboardMultiBannerClick.BannerInteraction.VIDEO_START
                    false -> DashboardAnalyticsEvents.DasboardMultiBannerClick.BannerInteraction.LINK_CLICK
                }
                // Shared by all three events of this branch.
                val dashboardElementPosition = getDashboardElementPosition(element)

                // A top banner tab click logs two analyticsHelper events, the interaction type and
                // the detail view, and then the Ixlera click.
                analyticsHelper.logEvent(
                    DashboardAnalyticsEvents.DasboardMultiBannerClick(
                        promotionId = element.id,
                        promotionName = element.cardName,
                        creativeName = element.creativeName,
                        creativeSlot = dashboardElementPosition,
                        analyticName = element.analyticsTitle,
                        bannerInteraction = bannerInteraction,
                        ctaUrl = getUrlFromAction(element.dashboardAction),
                        promotionTitle = element.title,
                        promotionSubtitle = element.description,
                    )
                )

                // Items always carry the tab index, while the event-level index appears only under
                // sendIndexToAnalytics. analyticName again holds campaignId.
                analyticsHelper.logEvent(
                    DashboardAnalyticsEvents.ViewDashboardDetail(
                        promotionId = element.id,
                        promotionName = element.bannerFriendlyName ?: element.cardName,
                        creativeName = element.creativeName,
                        creativeSlot = dashboardElementPosition,
                        items = listOf(
                            AnalyticsItem(index = element.index)
                        ),
                        analyticName = element.campaignId,
                        index = if (element.sendIndexToAnalytics) element.index else null,
                        ctaUrl = getUrlFromAction(element.dashboardAction),
                        promotionTitle = element.title,
                        promotionSubtitle = element.description,
                    )
                )

                // Sent last, after both analyticsHelper events.
                ixleraAnalytics.sendEvent(
                    DashboardIxleraEvents.dashboardClick(
                        id = element.id,
                        cardName = element.creativeName,
                        elementPosition = dashboardElementPosition,
                        fullVisible = fullVisible,
                        pageNumber = if (element.sendIndexToAnalytics) element.index else null,
                        pageId = if (element.sendIndexToAnalytics) element.cardName else null,
                    )
                )
            }

            is PintrestDashboardElement.PinterstTab -> {

                // The Pinterest tab view names its item by cardName, but this click names it by
                // analyticsFriendlyTitle.
                val dashboardElementPosition = getDashboardElementPosition(element)

                analyticsHelper.logEvent(
                    DashboardAnalyticsEvents.ViewDashboardDetail(
                        promotionId = element.id,
                        promotionName = element.bannerFriendlyName ?: element.cardName,
                        creativeName = element.creativeName,
                        creativeSlot = dashboardElementPosition,
                        items = listOf(
                            AnalyticsItem(
                                itemName = element.analyticsFriendlyTitle,
                                index = element.index,
                            )
                        ),
                        analyticName = null,
                        ctaUrl = getUrlFromAction(element.dashboardAction),
                        promotionTitle = element.title,
                        promotionSubtitle = element.subtitle,
                    )
                )

                // Here the title fills both cardName and pageId, instead of creativeName and
                // cardName as in most branches.
                ixleraAnalytics.sendEvent(
                    DashboardIxleraEvents.dashboardClick(
                        id = element.id,
                        cardName = element.title,
                        elementPosition = dashboardElementPosition,
                        fullVisible = fullVisible,
                        pageId = element.title,
                    )
                )
            }

            is RetailBannerDashboardElement -> { }

            is RetailBannerDashboardElement.Tab -> {

                // As with the retail banner view, bannerSection always carries the index, while
                // Ixlera gets the index and card name only under sendIndexToAnalytics.
                val dashboardElementPosition = getDashboardElementPosition(element)

                // Mirrors the retail tab view: bannerFriendlyName with no fallback, one item with
                // the index, an event-level index that is always set, and no title or subtitle.
                analyticsHelper.logEvent(
                    DashboardAnalyticsEvents.ViewDashboardDetail(
                        promotionId = element.id,
                        promotionName = element.bannerFriendlyName,
                        creativeName = element.creativeName,
                        creativeSlot = dashboardElementPosition,
                        items = listOf(
                            AnalyticsItem(index = element.index)
                        ),
                        analyticName = null,
                        index = element.index,
                        ctaUrl = getUrlFromAction(element.dashboardAction),
                        promotionTitle = null,
                        promotionSubtitle = null,
                    )
                )

                // The Ixlera click is sent after the detail event.
                ixleraAnalytics.sendEvent(
                    DashboardIxleraEvents.dashboardClick(
                        id = element.id,
                        cardName = element.creativeName,
                        elementPosition = dashboardElementPosition,
                        fullVisible = fullVisible,
                        pageNumber = if (element.sendIndexToAnalytics) element.index else null,
                        pageId = if (element.sendIndexToAnalytics) element.cardName else null,
                    )
                )
            }

            else -> {

                // Fallback for every other type, including the ritual, brand, special offer and
                // category lists, which have their own view branches but no click branch.
                val dashboardElementPosition = getDashboardElementPosition(element)
                // index is the element's own index when it implements DashboardIndexProvider and
                // null otherwise. analyticName likewise comes only from
                // DashboardAnalyticsNameProvider.
                analyticsHelper.logEvent(
                    DashboardAnalyticsEvents.ViewDashboardDetail(
                        promotionId = element.id,
                        promotionName = element.bannerFriendlyName ?: element.cardName,
                        creativeName = element.creativeName,
                        creativeSlot = dashboardElementPosition,
                        items = element.aggregateInfo?.let {
                            // Present only when aggregateInfo is set; otherwise items is null.
                            listOf(
                                AnalyticsItem(
                                    index = it.index,
                                )
                            )
                        },
                        analyticName = getAnalyticsNameFromDashboardElement(element),
                        index = (element as? DashboardIndexProvider)?.index,
                        ctaUrl = null,
                        promotionTitle = null,
                        promotionSubtitle = null,
                    )
                )

                // campaignId is non-null only for the list and slider types, and the list child
                // items, that getCampaignIdFromDashboardElement covers.
                ixleraAnalytics.sendEvent(
                    DashboardIxleraEvents.dashboardClick(
                        id = element.id,
                        cardName = element.creativeName,
                        elementPosition = dashboardElementPosition,
                        fullVisible = fullVisible,
                        pageId = element.cardName,
                        campaignId = getCampaignIdFromDashboardElement(element)
                    )
                )
            }
        }

    }

    /**
     * Reports a tap on one product inside a slider. It has no numeric-id guard, so it sends for
     * any element. For non-slider elements, the product index and the slider correlation id stay
     * null.
     */
    fun dashboardClick(element: DashboardElement, fullVisible: Boolean, sliderProduct: SliderProduct) {

        // Holds the campaign id returned by getCampaignIdFromDashboardElement, and both Ixlera
        // events below pass it as campaignId.
        val correlationId = getCampaignIdFromDashboardElement(element)
        // Set only for the two slider types; every other element leaves it null.
        var sliderCorrelationId: String? = null

        when (element) {
            is NewProductSliderDashboardElement -> sliderCorrelationId = element.correlationId
            is NewProductSliderWithImageDashboardElement -> sliderCorrelationId = element.correlationId
            else -> { }
        }

        // Stays null for non-slider elements.
        var index: Int? = null

        // indexOf relies on SliderProduct equality and returns -1 when the product is not in the
        // list. Example: in a list [p0, p1, p2], a tap on p1 gives 1, and a product from another
        // slider gives -1.
        when (element) {
            is NewProductSliderDashboardElement -> index = element.sliderProductsList.indexOf(sliderProduct)
            is NewProductSliderWithImageDashboardElement -> index = element.sliderProductsList.indexOf(sliderProduct)
            else -> { }
        }

        // Looked up once and shared by the detail event and the click event.
        val dashboardElementPosition = getDashboardElementPosition(element)

        // The recommendation click is sent first. It carries the tapped product id as a string and
        // the element id as dashboardId.
        ixleraAnalytics.sendEvent(
            DashboardIxleraEvents.dashboardRecommendationClick(
                item = sliderProduct.id.toString(),
                campaignId = correlationId,
                correlationId = sliderCorrelationId,
                dashboardId = element.id
            )
        )

        // No items list here. index is the tapped product's slot in the slider, or -1 or null as
        // described above.
        analyticsHelper.logEvent(
            DashboardAnalyticsEvents.ViewDashboardDetail(
                promotionId = element.id,
                promotionName = element.bannerFriendlyName ?: element.cardName,
                creativeName = element.creativeName,
                creativeSlot = dashboardElementPosition,
                analyticName = getAnalyticsNameFromDashboardElement(element),
                index = index,
                ctaUrl = null,
                promotionTitle = null,
                promotionSubtitle = null,
            )
        )

        // clickedItem holds the product id unchanged, and analyticName takes analyticsTitle rather
        // than analyticsName.
        ixleraAnalytics.sendEvent(
            DashboardIxleraEvents.dashboardClick(
                id = element.id,
                cardName = element.creativeName,
                elementPosition = dashboardElementPosition,
                fullVisible = fullVisible,
                pageId = element.cardName,
                analyticName = element.analyticsTitle,
                clickedItem = sliderProduct.id,
                campaignId = correlationId
            )
        )
    }

    // Position among the cards of the shown list whose ids are not numeric
    private fun getDashboardElementPosition(element: DashboardElement): Int {
        // An element with aggregateInfo is looked up by its aggregateCardId, so it gets the
        // position of the list entry with that id instead of its own. Without aggregateInfo, the
        // element's own id is used.
        val id = if (element.aggregateInfo != null) element.aggregateInfo?.aggregateCardId else element.id

        // A numeric id has no position and gives -1. A null aggregateCardId passes this check,
        // because toIntOrNull is only called on a non-null id.
        if (id?.toIntOrNull() != null) {
            return -1
        }

        // Counts only cards with non-numeric ids, then finds the first one with a matching id.
        // Example: list ids "7", "hero", "12", "slider" filter down to "hero" and "slider", so
        // "slider" gets 1. Any other state, or an id that is not found, gives -1.
        return (currentDashboardState as? DashboardHomeViewModel.DashboardHomeViewState.ShowDashboardList)?.list?.filter {
            it.id.toIntOrNull() == null
        }?.indexOfFirst { it.id == id } ?: -1
    }

    /**
     * Builds the product-level item used in slider view and slider click events.
     */
    private fun mapSliderProductToItem(
        sliderProduct: SliderProduct,
        creativeName: String?,
        creativeSlot: Int,
        index: Int
    ): AnalyticsItem {
        // discount is oldPrice minus price, so an oldPrice of 50 and a price of 40 give 10. Badges
        // are joined by name with the default ", " separator, for example "A, B", and a null badge
        // list gives null.
        return AnalyticsItem(
            itemId = sliderProduct.id.toString(),
            itemName = sliderProduct.name,
            price = sliderProduct.price,
            discount = sliderProduct.oldPrice - sliderProduct.price,
            index = index,
            itemBrand = sliderProduct.brand,
            itemCategory = sliderProduct.category,
            creativeName = creativeName,
            creativeSlot = creativeSlot,
            badge = sliderProduct.badges?.joinToString { it.name },
        )
    }

    /**
     * Returns the analyticsName of elements implementing DashboardAnalyticsNameProvider, and null
     * for every other element.
     */
    fun getAnalyticsNameFromDashboardElement(element: DashboardElement): String? {
        return (element as? DashboardAnalyticsNameProvider)?.analyticsName
    }

    /**
     * Maps the types that carry a campaign to their campaignId. These are the whole list and
     * slider cards and the child items of the list cards.
     */
    fun getCampaignIdFromDashboardElement(element: DashboardElement): String? {
        // Each branch only reads campaignId, so the order matters only if one listed type extends
        // another.
        return when (element) {
            is NewProductSliderDashboardElement -> element.campaignId
            is NewProductSliderWithImageDashboardElement -> element.campaignId
            is RitualListDashboardElement -> element.campaignId
            is SpecialOfferListDashboardElement -> element.campaignId
            is BrandListDashboardElement -> element.campaignId
            is CategoryListDashboardElement -> element.campaignId
            is CategoryListDashboardElement.Category -> element.campaignId
            is BrandListDashboardElement.Brand -> element.campaignId
            is SpecialOfferListDashboardElement.SpecialOffer -> element.campaignId
            is RitualListDashboardElement.Ritual -> element.campaignId
            else -> {
                // Any type not listed above has no campaign id here.
                null
            }
        }
    }

    /**
     * Reports a swipe on a top banner tab as a multi-banner interaction, through analyticsHelper
     * only.
     */
    fun dashboardTopBannerSwipe(element: TopBannerElement.Tab, direction: String) {
        // Only the exact lowercase strings "left" and "right" map to an interaction. Anything
        // else, "Left" included, returns without logging.
        val position = when (direction) {
            "left" -> DashboardAnalyticsEvents.DasboardMultiBannerClick.BannerInteraction.SWIPE_LEFT
            "right" -> DashboardAnalyticsEvents.DasboardMultiBannerClick.BannerInteraction.SWIPE_RIGHT
            else -> null
        } ?: return

        // There is no numeric-id guard or dedup here, so every accepted swipe is logged.
        val dashboardElementPosition = getDashboardElementPosition(element)
        // Same fields as the multi-banner click event, with the swipe direction as the
        // interaction.
        analyticsHelper.logEvent(
            DashboardAnalyticsEvents.DasboardMultiBannerClick(
                promotionId = element.id,
                promotionName = element.cardName,
                creativeName = element.creativeName,
                creativeSlot = dashboardElementPosition,
                analyticName = element.analyticsTitle,
                bannerInteraction = position,
                ctaUrl = getUrlFromAction(element.dashboardAction),
                promotionTitle = element.title,
                promotionSubtitle = element.description,
            )
        )
    }

    /**
     * Drops every recorded index for the card, so its next view is reported again. Matching uses
     * the text before the last underscore: "abc" removes "abc_0" and "abc_2".
     */
    fun removeInvisibleCardsFromSendedList(cardId: String) {
        // Splitting at the last underscore keeps card ids that contain underscores whole:
        // "top_banner_3" becomes "top_banner", which matches a cardId of "top_banner". An entry
        // with no underscore is compared in full.
        sendedCardIds.removeAll { it.substringBeforeLast("_") == cardId }
    }

    /**
     * Logs a tap on one capsule to analyticsHelper only, with its name, deeplink URL and index.
     */
    fun dashboardCapsuleClick(element: CapsulesDashboardElement.Capsule) {
        // The capsule's action is cast to DeepLink, so this call expects capsules whose action is
        // a deeplink.
        analyticsHelper.logEvent(
            CapsulesClick(
                clickText = element.name,
                deeplink = (element.dashboardHomeAction as DashboardHomeAction.DeepLink).url,
                index = element.index,
            )
        )
    }

    /**
     * Extracts the target URL from the action kinds that carry one. A null action, or any other
     * kind, gives null.
     */
    private fun getUrlFromAction(action: DashboardHomeAction?): String? {
        return when (action) {
            is DashboardHomeAction.DeepLink -> action.url
            is DashboardHomeAction.Blatter -> action.blatterUrl
            is DashboardHomeAction.Catalog -> action.productsUrl
            is DashboardHomeAction.Catalog2 -> action.productsUrl
            is DashboardHomeAction.LandingPage -> action.landingPageUrl
            is DashboardHomeAction.YouTube -> action.youTubeUrl
            else -> null
        }
    }
}
