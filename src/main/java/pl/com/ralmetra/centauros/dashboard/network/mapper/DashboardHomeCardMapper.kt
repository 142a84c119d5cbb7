/*
 * Converts one server dashboard card response into the matching domain DashboardElement. The
 * invoke entry point asks DashboardViewTypeMapper for the card's view type and tests it against a
 * chain of type checks. The first check that matches decides which element class is built and
 * which injected sub-mappers fill in its action, background, tabs, personalized lists and product
 * ids. Two branches look beyond the card itself: product sliders read the previous card
 * (responseBefore) to decide their margin, and aggregate cards pass allCards plus invoke itself as
 * a callback to AggregateMapper. A view type with no branch of its own falls back to
 * GraphicalDashboardElement.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardElementLayout
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardTextSize
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.BrandListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CSRDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSurveyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CategoryListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CouponDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DropalertDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.EmptyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.FooterDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LimitedOfferDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardModalElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ModalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderWithImageDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.OverScrollDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ProductListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RitualListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutEncouragementElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShortImageWithTextDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.SpecialOfferListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesVideoDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ThreeTabElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WowDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState

import timber.log.Timber

/**
 * The class holds only its injected collaborators and has no mutable fields of its own, so one
 * instance can map any number of cards. Each call depends only on its arguments and on what the
 * collaborators return.
 */
class DashboardHomeCardMapper
@Inject
constructor(
    private val viewTypeMapper: DashboardViewTypeMapper,
    private val actionMapper: DashboardActionTypeMapper,
    private val backgroundMapper: DashboardBackgroundMapper,
    private val tabMapper: TabMapper,
    private val dashboardCategoryMapper: DashboardCategoryMapper,
    private val dashboardBrandMapper: DashboardBrandMapper,
    private val dashboardRitualsMapper: DashboardRitualsMapper,
    private val dashboardSpecialOfferMapper: DashboardSpecialOfferMapper,
    private val dashboardProductIdsMapper: DashboardProductIdsMapper,
    private val changeAnalyticsNameFormatUseCase: ChangeAnalyticsNameFormatUseCase,
    private val topBarTabMapperMapper: TopBarTabMapperMapper,
    private val retailBannerMapper: RetailBannerMapper,
    private val pintrestCardMapper: PintrestCardMapper,
    private val aggregateMapper: AggregateMapper,
) {

    // Being an operator, it can be called as mapper(response, before, all). Being suspend, it must
    // be called from a coroutine, and the aggregate branch passes it back as a callback, so that
    // callback runs suspending code too. Only the product slider branches read responseBefore; a
    // null value counts as having no previous card, so the margin is shown. Only the aggregate
    // branch reads allCards, and it treats null as an empty list. Every other branch uses response
    // alone.
    suspend operator fun invoke(
        response: DashboardHomeCardResponse,
        responseBefore: DashboardHomeCardResponse?,
        allCards: List<DashboardHomeCardResponse>?
    ): DashboardElement {
        if (response.cardId == "ed29ecdc-765a-4cdc-9e84-5a5e11ec1fae") {
            Timber.i("AAAAAAA $response")
        }

        // This when has no subject, so its branches are tested from top to bottom and the first
        // true test wins. Each test calls viewTypeMapper again, so a card that matches late, such
        // as a Dropalert, runs the mapper once for every branch above it. The value of the when is
        // returned directly. Every branch except None, Pintrest and Aggregate copies
        // cardFriendlyName into bannerFriendlyName. Any view type without a branch here ends in
        // the graphical fallback instead of failing.
        return when {

            // The element is built with an empty productList, because this mapper supplies no
            // products. The viewType field stores the view type again, as computed by a fresh call
            // to the mapper.
            viewTypeMapper.invoke(response) is DashboardViewType.ProductList -> ProductListDashboardElement(
                id = response.cardId,
                title = response.title,
                subtitle = response.subtitle,
                action = actionMapper.invoke(response),
                gradientFirstColor = response.gradientFirstColor,
                gradientSecondColor = response.gradientSecondColor,
                viewType = viewTypeMapper.invoke(response),
                productList = emptyList(),
                isForegroundLight = response.isForegroundLight,
                bannerFriendlyName = response.cardFriendlyName
            )

            // Only a cardActionType of exactly 9 selects the encouragement variant. That variant
            // has an empty mediaList and carries no action or layout. Any other value, for example
            // 3, gives a RunningOutElement, whose layoutSchema pairs the mapped action with the
            // view type. In both variants a null cardDescription becomes "".
            viewTypeMapper.invoke(response) is DashboardViewType.RunningOut -> if (response.cardActionType == 9) {
                RunningOutEncouragementElement(
                    id = response.cardId,
                    title = response.title,
                    subtitle = response.subtitle,
                    cardDescription = response.cardDescription ?: "",
                    mediaList = emptyList(),
                    bannerFriendlyName = response.cardFriendlyName
                )
            } else {
                // promotion is taken from the response's checkbox flag. additionalDescription
                // passes through as it is and may be null, while cardDescription is defaulted to
                // "".
                RunningOutElement(
                    id = response.cardId,
                    title = response.title,
                    subtitle = response.subtitle,
                    additionalDescription = response.additionalDescription,
                    cardDescription = response.cardDescription ?: "",
                    promotion = response.checkbox,
                    productList = emptyList(),
                    layoutSchema = DashboardElementLayout(
                        dashboardAction = actionMapper.invoke(response),
                        viewType = viewTypeMapper.invoke(response)
                    ),
                    bannerFriendlyName = response.cardFriendlyName
                )
            }

            // data and mediaList start as null, so this element carries only the texts and the
            // action that come from the response.
            viewTypeMapper.invoke(response) is DashboardViewType.CSR -> CSRDashboardElement(
                id = response.cardId,
                title = response.title,
                subtitle = response.subtitle,
                data = null,
                mediaList = null,
                action = actionMapper.invoke(response),
                bannerFriendlyName = response.cardFriendlyName
            )

            // LotteryDashboardElement and the modal variant below read the same three fields; only
            // the element class differs.
            viewTypeMapper.invoke(response) is DashboardViewType.Lottery -> LotteryDashboardElement(
                id = response.cardId,
                title = response.title,
                bannerFriendlyName = response.cardFriendlyName
            )

            viewTypeMapper.invoke(response) is DashboardViewType.LotteryModal -> LotteryDashboardModalElement(
                id = response.cardId,
                title = response.title,
                bannerFriendlyName = response.cardFriendlyName
            )

            // agreementAccepted starts as false for every card, whatever the response contains.
            viewTypeMapper.invoke(response) is DashboardViewType.Calendar -> CalendarDashboardElement(
                id = response.cardId,
                title = response.title,
                subtitle = response.subtitle,
                action = actionMapper.invoke(response),
                agreementAccepted = false,
                bannerFriendlyName = response.cardFriendlyName
            )

            // mutableListOf() creates a new list on every call, so no two elements share one
            // calendar item list. This element gets no title, only a subtitle.
            viewTypeMapper.invoke(response) is DashboardViewType.CalendarNews -> CalendarNewsDashboardElement(
                id = response.cardId,
                subtitle = response.subtitle,
                dashboardCalendarItems = mutableListOf(),
                action = actionMapper.invoke(response),
                bannerFriendlyName = response.cardFriendlyName
            )

            // One tab is built for each entry in bannerRedirects, kept in the same order. An empty
            // bannerRedirects list gives a ThreeTabElement with no tabs.
            viewTypeMapper.invoke(response) is DashboardViewType.ThreeTabCard -> {
                val list = ArrayList<ThreeTabElement.Tab>()
                // The index is passed on to tabMapper together with the whole response. For
                // example, three redirects are mapped with indices 0, 1 and 2.
                response.bannerRedirects.forEachIndexed { index, c ->
                    list.add(
                        tabMapper.map(
                            response,
                            c,
                            index
                        )
                    )
                }
                // showApla comes from the view type object, not from the response. The cast only
                // succeeds because the fresh viewTypeMapper call returns ThreeTabCard again for
                // this response. If it returned anything else, the cast would throw
                // ClassCastException.
                ThreeTabElement(
                    id = response.cardId,
                    tabs = list,
                    showApla = (viewTypeMapper.invoke(response) as DashboardViewType.ThreeTabCard).showApla,
                    bannerFriendlyName = response.cardFriendlyName
                )
            }

            // The survey question comes from additionalDescription. The start and end dates come
            // from periodToBeCheckedUpStart and periodToBeCheckedUpEnd, and each becomes "" when
            // it is null. The three flags get fixed starting values: not answered, not fully
            // loaded, and allowed to show. The end date parameter is named ednDate.
            viewTypeMapper.invoke(response) is DashboardViewType.CalendarGiftSurvey -> CalendarSurveyDashboardElement(
                id = response.cardId,
                title = response.title,
                subtitle = response.subtitle,
                action = actionMapper.invoke(response),
                question = response.additionalDescription ?: "",
                startDate = response.periodToBeCheckedUpStart ?: "",
                ednDate = response.periodToBeCheckedUpEnd ?: "",
                surveyWasAnswered = false,
                wasFullyLoaded = false,
                canShowCard = true,
                bannerFriendlyName = response.cardFriendlyName
            )

            // winnerText is passed on from additionalDescription without a default, so it stays
            // null when the response has none. allWindowsOpen starts as false, and the item list
            // starts empty and is owned by this element.
            viewTypeMapper.invoke(response) is DashboardViewType.CalendarSmile -> CalendarSmileDashboardElement(
                id = response.cardId,
                title = response.title,
                subtitle = response.subtitle,
                dashboardCalendarItems = mutableListOf(),
                action = actionMapper.invoke(response),
                allWindowsOpen = false,
                winnerText = response.additionalDescription,
                bannerFriendlyName = response.cardFriendlyName
            )

            // Only the title and the two gradient colours are taken from the response; all other
            // card fields are ignored.
            viewTypeMapper.invoke(response) is DashboardViewType.LimitedOffer -> LimitedOfferDashboardElement(
                id = response.cardId,
                title = response.title,
                gradientFirstColor = response.gradientFirstColor,
                gradientSecondColor = response.gradientSecondColor,
                bannerFriendlyName = response.cardFriendlyName
            )

            // Both timer view types produce the same element class, and isInWelcome keeps them
            // apart: it is true only for TimerInWelcome. The counter colours, counterType and the
            // layout and action ids are copied unchanged. A null counterRedirects becomes an empty
            // list.
            viewTypeMapper.invoke(response) is DashboardViewType.TimerInWelcome ||
                viewTypeMapper.invoke(response) is DashboardViewType.TimerInCard -> TimerDashboardElement(
                id = response.cardId,
                title = response.title,
                subtitle = response.subtitle,
                counterEndTime = response.counterEndTime,
                counterFieldsColor = response.counterFieldsColor,
                counterNumbersColor = response.counterNumbersColor,
                counterSeparatorsColor = response.counterSeparatorsColor,
                counterTextsColor = response.counterTextsColor,
                counterType = response.counterType,
                subtitleColor = response.subtitleColor,
                titleColor = response.titleColor,
                additionalDescription = response.additionalDescription,
                gradientFirstColor = response.gradientFirstColor,
                gradientSecondColor = response.gradientSecondColor,
                checkbox = response.checkbox,
                cardLayoutType = response.cardLayoutType,
                cardActionType = response.cardActionType,
                isForegroundLight = response.isForegroundLight,
                cardDescription = response.cardDescription,
                counterRedirects = response.counterRedirects ?: emptyList(),
                isInWelcome = viewTypeMapper.invoke(response) is DashboardViewType.TimerInWelcome,
                dashboardAction = actionMapper.invoke(response),
                bannerFriendlyName = response.cardFriendlyName
            )

            // The raw titleSize, subtitleSize and additionalTextSize values are each turned into a
            // DashboardTextSize through getById. A null counterRedirects becomes an empty list,
            // the same as in the timer branch.
            viewTypeMapper.invoke(response) is DashboardViewType.WowInWelcome -> WowDashboardElement(
                id = response.cardId,
                title = response.title,
                subtitle = response.subtitle,
                additionalDescription = response.additionalDescription,
                gradientFirstColor = response.gradientFirstColor,
                gradientSecondColor = response.gradientSecondColor,
                titleColor = response.titleColor,
                subtitleColor = response.subtitleColor,
                additionalTextColor = response.additionalTextColor,
                titleSize = DashboardTextSize.getById(response.titleSize),
                subtitleSize = DashboardTextSize.getById(response.subtitleSize),
                additionalTextSize = DashboardTextSize.getById(response.additionalTextSize),
                counterRedirects = response.counterRedirects ?: emptyList(),
                dashboardAction = actionMapper.invoke(response),
                bannerFriendlyName = response.cardFriendlyName
            )

            // The response's additionalTextColor fills the additionalDescriptionColor parameter,
            // and mediaList starts empty.
            viewTypeMapper.invoke(response) is DashboardViewType.Modal -> ModalDashboardElement(
                id = response.cardId,
                title = response.title,
                subtitle = response.subtitle,
                additionalDescription = response.additionalDescription,
                action = actionMapper.invoke(response),
                gradientFirstColor = response.gradientFirstColor,
                gradientSecondColor = response.gradientSecondColor,
                mediaList = emptyList(),
                titleColor = response.titleColor,
                subtitleColor = response.subtitleColor,
                additionalDescriptionColor = response.additionalTextColor,
                bannerFriendlyName = response.cardFriendlyName
            )

            // The id is passed by position. The background is built by backgroundMapper from the
            // whole response.
            viewTypeMapper.invoke(response) is DashboardViewType.Stories -> StoriesDashboardElement(
                response.cardId,
                background = backgroundMapper.map(response),
                bannerFriendlyName = response.cardFriendlyName,
            )

            // This is the same as the Stories branch above, plus the card's title and subtitle.
            viewTypeMapper.invoke(response) is DashboardViewType.StoriesVideo -> StoriesVideoDashboardElement(
                response.cardId,
                background = backgroundMapper.map(response),
                bannerFriendlyName = response.cardFriendlyName,
                title = response.title,
                subtitle = response.subtitle,
            )

            // Only the id, the gradient colours and the title come from the response. The game
            // fields start blank: state NONE, an empty gameId, and a null start date, description
            // and position.
            viewTypeMapper.invoke(response) is DashboardViewType.GuessThePrice -> GtPDashboardElement(
                id = response.cardId,
                gradientFirstColor = response.gradientFirstColor,
                gradientSecondColor = response.gradientSecondColor,
                gtpGameState = GtpGameState.NONE,
                startDate = null,
                gameId = "",
                title = response.title,
                gameDescription = null,
                position = null,
                bannerFriendlyName = response.cardFriendlyName
            )

            // The coupon element keeps only the title and the mapped action.
            viewTypeMapper.invoke(response) is DashboardViewType.Coupons -> CouponDashboardElement(
                id = response.cardId,
                title = response.title,
                action = actionMapper.invoke(response),
                bannerFriendlyName = response.cardFriendlyName
            )

            // capsules and tilesModal both start as empty lists; the card adds only its gradient
            // colours.
            viewTypeMapper.invoke(response) is DashboardViewType.UsefulInShop -> UsefulInShopDashboardElement(
                id = response.cardId,
                capsules = emptyList(),
                tilesModal = emptyList(),
                gradientFirstColor = response.gradientFirstColor,
                gradientSecondColor = response.gradientSecondColor,
                bannerFriendlyName = response.cardFriendlyName
            )

            // media starts as null. The texts and the mapped action are copied from the response.
            viewTypeMapper.invoke(response) is DashboardViewType.Overscroll -> OverScrollDashboardElement(
                id = response.cardId,
                title = response.title,
                subtitle = response.subtitle,
                additionalDescription = response.additionalDescription,
                action = actionMapper.invoke(response),
                media = null,
                bannerFriendlyName = response.cardFriendlyName
            )

            // The element carries only the id and the friendly name.
            viewTypeMapper.invoke(response) is DashboardViewType.ShoppingMissions -> ShoppingMissionsDashboardElement(
                id = response.cardId,
                bannerFriendlyName = response.cardFriendlyName
            )

            // "\\n" is the two-character text of a backslash followed by n, so a title that
            // arrives as Hello\nWorld becomes two lines. The button text is additionalDescription
            // with surrounding whitespace trimmed, or "" when it is null.
            viewTypeMapper.invoke(response) is DashboardViewType.WelcomeSmile -> WelcomeSmileDashboardElement(
                id = response.cardId,
                media = null,
                title = response.title.replace("\\n", "\n"),
                buttonText = response.additionalDescription?.trim() ?: "",
                bannerFriendlyName = response.cardFriendlyName
            )

            // This is the only element built without bannerFriendlyName; it gets nothing but the
            // card id.
            viewTypeMapper.invoke(response) is DashboardViewType.None -> EmptyDashboardElement(
                id = response.cardId
            )

            // The personalized block in response.data wins wherever it is present. If any link in
            // the data?.personalizedCategories?.data chain is null, the card's own field is used
            // instead. For example, a null header with a title of "Offers" gives the title
            // "Offers". The button text falls back to the first ctaRedirects entry, and is null
            // when that list is empty. changeAnalyticsNameFormatUseCase is called even when
            // analyticName is null.
            viewTypeMapper.invoke(response) is DashboardViewType.CategoryList -> CategoryListDashboardElement(
                id = response.cardId,
                title = response.data?.personalizedCategories?.data?.header ?: response.title,
                subtitle = response.data?.personalizedCategories?.data?.content ?: response.subtitle,
                action = actionMapper.invoke(response),
                categories = dashboardCategoryMapper(
                    response.data?.personalizedCategories, response.cardId,
                    response.cardFriendlyName
                ),
                buttonText = response.data?.personalizedCategories?.data?.cta
                    ?: response.ctaRedirects.firstOrNull()?.text,
                background = backgroundMapper.map(response),
                analyticsName = changeAnalyticsNameFormatUseCase(
                    response.data?.personalizedCategories?.data?.analyticName
                ),
                campaignId = response.data?.personalizedCategories?.data?.reco?.campaignId,
                bannerFriendlyName = response.cardFriendlyName
            )

            // This follows the same fallback rules as the category list, reading
            // personalizedBrands instead. dashboardBrandMapper receives that block, which may be
            // null, together with the card id and the friendly name.
            viewTypeMapper.invoke(response) is DashboardViewType.BrandList -> BrandListDashboardElement(
                id = response.cardId,
                title = response.data?.personalizedBrands?.data?.header ?: response.title,
                subtitle = response.data?.personalizedBrands?.data?.content ?: response.subtitle,
                action = actionMapper.invoke(response),
                brands = dashboardBrandMapper(
                    response.data?.personalizedBrands, response.cardId,
                    response.cardFriendlyName
                ),
                buttonText = response.data?.personalizedBrands?.data?.cta
                    ?: response.ctaRedirects.firstOrNull()?.text,
                background = backgroundMapper.map(response),
                analyticsName = changeAnalyticsNameFormatUseCase(
                    response.data?.personalizedBrands?.data?.analyticName
                ),
                campaignId = response.data?.personalizedBrands?.data?.reco?.campaignId,
                bannerFriendlyName = response.cardFriendlyName
            )

            // This follows the same fallback rules, reading personalizedRituals. The rituals
            // themselves come from dashboardRitualsMapper, which is given that block, the card id
            // and the friendly name.
            viewTypeMapper.invoke(response) is DashboardViewType.Rituals -> RitualListDashboardElement(
                id = response.cardId,
                title = response.data?.personalizedRituals?.data?.header ?: response.title,
                subtitle = response.data?.personalizedRituals?.data?.content ?: response.subtitle,
                action = actionMapper.invoke(response),
                rituals = dashboardRitualsMapper(
                    response.data?.personalizedRituals, response.cardId,
                    response.cardFriendlyName
                ),
                background = backgroundMapper.map(response),
                buttonText = response.data?.personalizedRituals?.data?.cta
                    ?: response.ctaRedirects.firstOrNull()?.text,
                analyticsName = changeAnalyticsNameFormatUseCase(
                    response.data?.personalizedRituals?.data?.analyticName
                ),
                campaignId = response.data?.personalizedRituals?.data?.reco?.campaignId,
                bannerFriendlyName = response.cardFriendlyName
            )

            // Unlike the sibling branches, dashboardSpecialOfferMapper receives the whole
            // response.data rather than just personalizedSpecialOffer. The texts, analytics name
            // and campaignId still come from personalizedSpecialOffer, with the usual fallbacks.
            viewTypeMapper.invoke(response) is DashboardViewType.SpecialOffers -> SpecialOfferListDashboardElement(
                id = response.cardId,
                title = response.data?.personalizedSpecialOffer?.data?.header ?: response.title,
                subtitle = response.data?.personalizedSpecialOffer?.data?.content ?: response.subtitle,
                action = actionMapper.invoke(response),
                specialOffers = dashboardSpecialOfferMapper(
                    response.data, response.cardId,
                    response.cardFriendlyName
                ),
                background = backgroundMapper.map(response),
                buttonText = response.data?.personalizedSpecialOffer?.data?.cta
                    ?: response.ctaRedirects.firstOrNull()?.text,
                analyticsName = changeAnalyticsNameFormatUseCase(
                    response.data?.personalizedSpecialOffer?.data?.analyticName
                ),
                campaignId = response.data?.personalizedSpecialOffer?.data?.reco?.campaignId,
                bannerFriendlyName = response.cardFriendlyName
            )

            // The footer element has only the id and the friendly name.
            viewTypeMapper.invoke(response) is DashboardViewType.Footer -> FooterDashboardElement(
                id = response.cardId,
                bannerFriendlyName = response.cardFriendlyName
            )

            // The element's text comes from the card title. showCta is true as soon as
            // ctaRedirects has at least one entry; for example, one redirect gives true and none
            // gives false.
            viewTypeMapper.invoke(response) is DashboardViewType.ShortImageWithText -> ShortImageWithTextDashboardElement(
                id = response.cardId,
                media = null,
                text = response.title,
                action = actionMapper.invoke(response),
                background = backgroundMapper.map(response),
                showCta = response.ctaRedirects.isNotEmpty(),
                bannerFriendlyName = response.cardFriendlyName
            )

            // The texts come from personalizedDocument, falling back to the card's own fields.
            // productIds come from dashboardProductIdsMapper. correlationId walks reco,
            // recommended and extras, and is null if any of them is missing.
            viewTypeMapper.invoke(response) is DashboardViewType.ProductSlider -> NewProductSliderDashboardElement(
                id = response.cardId,
                title = response.data?.personalizedDocument?.data?.header ?: response.title,
                subtitle = response.data?.personalizedDocument?.data?.content
                    ?: response.subtitle,
                action = actionMapper.invoke(response),
                background = backgroundMapper.map(response),
                viewType = viewTypeMapper.invoke(response),
                buttonText = response.data?.personalizedDocument?.data?.cta
                    ?: response.ctaRedirects.firstOrNull()?.text,
                analyticsName = changeAnalyticsNameFormatUseCase(
                    response.data?.personalizedDocument?.data?.analyticName
                ),
                campaignId = response.data?.personalizedDocument?.data?.reco?.campaignId,
                productIds = dashboardProductIdsMapper(response.data?.personalizedDocument),
                // false when the previous card is already a product slider
                showCardMargin = when {
                    // When responseBefore is null, let returns null and the is test fails, so a
                    // first card always reaches the default branch. A non-null previous card has
                    // its own view type mapped again here, and once more in the next test if this
                    // one fails.
                    responseBefore?.let { viewTypeMapper.invoke(it) } is DashboardViewType.ProductSlider -> {
                        false
                    }

                    // For example, a ProductSliderWithImage card directly before this one also
                    // removes the margin.
                    responseBefore?.let { viewTypeMapper.invoke(it) } is DashboardViewType.ProductSliderWithImage -> {
                        false
                    }

                    else -> {
                        // The margin is shown when there is no previous card, or when the previous
                        // card is neither kind of slider, for example a Footer.
                        true
                    }
                },
                correlationId = response.data?.personalizedDocument?.data?.reco?.recommended?.extras?.correlationId,
                bannerFriendlyName = response.cardFriendlyName
            )

            // The description falls back twice, from personalized content to subtitle to "", so it
            // is never null. For example, null content with a subtitle of "New" gives "New", and
            // both null give "". The other personalized fields follow the plain product slider
            // branch.
            viewTypeMapper.invoke(response) is DashboardViewType.ProductSliderWithImage -> NewProductSliderWithImageDashboardElement(
                id = response.cardId,
                title = response.data?.personalizedDocument?.data?.header
                    ?: response.title,
                description = response.data?.personalizedDocument?.data?.content
                    ?: response.subtitle ?: "",
                action = actionMapper.invoke(response),
                background = backgroundMapper.map(response),
                viewType = viewTypeMapper.invoke(response),
                buttonText = response.data?.personalizedDocument?.data?.cta
                    ?: response.ctaRedirects.firstOrNull()?.text,
                analyticsName = changeAnalyticsNameFormatUseCase(
                    response.data?.personalizedDocument?.data?.analyticName
                ),
                campaignId = response.data?.personalizedDocument?.data?.reco?.campaignId,
                productIds = dashboardProductIdsMapper(response.data?.personalizedDocument),
                showCardMargin = when {
                    // This is the same margin rule as the plain slider, so two sliders of either
                    // kind in a row get no margin between them. A null responseBefore falls
                    // through to true.
                    responseBefore?.let { viewTypeMapper.invoke(it) } is DashboardViewType.ProductSlider -> {
                        false
                    }

                    // A previous card of this same kind also removes the margin.
                    responseBefore?.let { viewTypeMapper.invoke(it) } is DashboardViewType.ProductSliderWithImage -> {
                        false
                    }

                    else -> {
                        // This is reached for a first card and for any previous card that is not a
                        // slider.
                        true
                    }
                },
                correlationId = response.data?.personalizedDocument?.data?.reco?.recommended?.extras?.correlationId,
                bannerFriendlyName = response.cardFriendlyName
            )

            // showApla is fixed at false here, while the three-tab branch reads it from the view
            // type. The tabs come from topBarTabMapperMapper, which is given the whole response.
            viewTypeMapper.invoke(response) is DashboardViewType.TopBanner -> TopBannerElement(
                id = response.cardId,
                tabs = topBarTabMapperMapper.map(response),
                showApla = false,
                bannerFriendlyName = response.cardFriendlyName
            )

            // The view type keeps the spelling RetialBanner. The tabs are built by
            // retailBannerMapper from the whole response.
            viewTypeMapper.invoke(response) is DashboardViewType.RetialBanner -> RetailBannerDashboardElement(
                id = response.cardId,
                tabs = retailBannerMapper.map(response),
                bannerFriendlyName = response.cardFriendlyName
            )

            // The whole element comes from pintrestCardMapper, so this mapper sets none of its
            // fields, bannerFriendlyName included.
            viewTypeMapper.invoke(response) is DashboardViewType.Pintrest -> pintrestCardMapper.map(
                response
            )

            // The action is fixed at DashboardHomeAction.None and actionMapper is not called, so
            // any action set on the card is ignored. dropalert starts as null.
            viewTypeMapper.invoke(response) is DashboardViewType.Dropalert -> DropalertDashboardElement(
                id = response.cardId,
                action = DashboardHomeAction.None,
                dropalert = null,
                bannerFriendlyName = response.cardFriendlyName
            )

            // nested cards are mapped recursively by this mapper
            viewTypeMapper.invoke(response) is DashboardViewType.Aggregate -> aggregateMapper.map(
                response,
                allCards ?: emptyList()
            ) { r1, r2, r3 ->
                invoke(r1, r2, r3)
            }

            else ->
                GraphicalDashboardElement(
                    id = response.cardId,
                    title = response.title,
                    subtitle = response.subtitle,
                    additionalDescription = response.additionalDescription,
                    gradientFirstColor = response.gradientFirstColor,
                    gradientSecondColor = response.gradientSecondColor,
                    promotion = response.checkbox,
                    null,
                    null,
                    layoutSchema = DashboardElementLayout(
                        dashboardAction = actionMapper.invoke(response),
                        viewType = viewTypeMapper.invoke(response)
                    ),
                    bannerFriendlyName = response.cardFriendlyName
                )
        }
    }
}
