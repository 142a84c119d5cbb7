package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.calendar.CalendarManager
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardElementsLoaded
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.AggregateDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CSRDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSurveyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CouponDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DropalertDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardModalElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ModalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.NewProductSliderWithImageDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.OverScrollDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.PintrestDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ProductListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RetailBannerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutEncouragementElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShortImageWithTextDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.StoriesVideoDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ThreeTabElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TopBannerElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WelcomeSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.WowDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.UsefulInShopUseCase
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardMediaMapper
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeExtraDataResponse
import pl.com.ralmetra.centauros.dropalert.LoadDropAlertUseCase
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState
import pl.com.ralmetra.centauros.gtp.model.GtpDashboardResponse
import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase
import timber.log.Timber

class DataDashboardHomeRepositoryCoroutines(
    private var gtpCardDetails: GtpDashboardResponse?,
    private val mediaMapper: DashboardMediaMapper,
    private val couponsDao: CouponsDao,
    private val calendarManager: CalendarManager,
    private val usefulInShopUseCase: UsefulInShopUseCase,
    private val loadMissionsUseCase: LoadMissionsUseCase,
    private val storyIxleraParametersUseCase: StoryIxleraParametersUseCase,
    private val loadDropAlertUseCase: LoadDropAlertUseCase,
) : DashboardHomeRepositoryCoroutines {

    // Turns one dashboard element into its loaded form, filling it with media, products, coupons,
    // calendar, GtP, stories and similar data, and then sets its card number.
    private suspend fun updateElement(
        extraData: DashboardHomeExtraDataResponse,
        element: DashboardElement,
    ): DashboardElement {
        // Each branch fills one element type from the shared extraData response or from its own
        // use case. Types not listed here pass through unchanged, but every result, including the
        // early return in the useful-in-shop branch, still gets its card number.
        val updatedElement = when (element) {
            is ProductListDashboardElement -> element.copy(
                products = mapProducts(extraData.products),
                media = mapMedia(extraData.media),
            )
            is GraphicalDashboardElement -> element.copy(
                products = mapProducts(extraData.products),
                media = mapMedia(extraData.media),
            )
            is RunningOutElement -> element.copy(
                products = mapProducts(extraData.products),
                media = mapMedia(extraData.media),
            )
            is RunningOutEncouragementElement -> {
                element.copy(
                    media = mapMedia(extraData.media),
                )
            }
            is CSRDashboardElement -> element.copy(
                csrData = extraData.data?.csr,
                media = mapMedia(extraData.media),
            )
            is LotteryDashboardElement -> element.copy(
                lotteryData = extraData.data?.lottery,
            )
            is LotteryDashboardModalElement -> element.copy(
                lotteryData = extraData.data?.lottery,
            )
            is TimerDashboardElement -> element.copy(
                media = mapMedia(extraData.media)
            )
            is ModalDashboardElement -> element.copy(
                media = mapMedia(extraData.media)
            )
            is WowDashboardElement -> element.copy(
                media = mapMedia(extraData.media)
            )
            is CouponDashboardElement -> {
                try {
                    val response = couponsDao.loadCoupons()
                    // A response with no body or no value clears the coupons to an empty list. A
                    // thrown exception instead keeps the element's previous coupons.
                    element.copy(coupons = response.body()?.value?.toList() ?: listOf())
                } catch (e: Exception) {
                    Timber.w(e)
                    element
                }
            }
            is CalendarSmileDashboardElement -> {
                // toMutableList gives each element its own copy of the gift list, so one card's
                // changes do not show up in another card's list.
                element.copy(
                    calendarGiftList = calendarManager.getCalendarGiftList().toMutableList(),
                    isOpenedAllWindows = calendarManager.openedAllWindows
                )
            }
            is CalendarNewsDashboardElement -> {
                element.copy(
                    calendarGiftList = calendarManager.getCalendarGiftList()
                        .toMutableList()
                )
            }
            is CalendarSurveyDashboardElement -> {
                // Survey info is looked up by the element's question. A missing entry reads as not
                // answered and not finished, but the element is still marked as loaded.
                val data = calendarManager.getSurveyInfos()[element.question]
                val isQuestionAnswered = data?.isQuestionAlreadyAnswered ?: false
                // A survey counts as finished only when its data exists, the unopened windows list
                // is present and empty, and at least one day has calendar windows. Zero defined
                // days never counts as finished, even with nothing left unopened.
                val isFinished = data != null && data.unopenedWindows?.isEmpty() == true && data.numberOfDaysWithCalendarWindowsDefined > 0
                element.copy(
                    isDataLoaded = true,
                    isQuestionAlreadyAnswered = isQuestionAnswered,
                    isQuizFinished = isFinished,
                )
            }
            is GtPDashboardElement -> {
                // Without GtP card details the element is returned unchanged.
                gtpCardDetails?.let {
                    element.copy(
                        state = GtpGameState.getByName(it.gameState),
                        gameId = it.gameId,
                        startDate = it.startDate,
                        position = it.position,
                        description = it.gameDescription
                    )
                } ?: element
            }
            is UsefulInShopDashboardElement -> {
                // This cast throws unless the dashboard cards are already in the loaded state, so
                // this element can only be refreshed after a first full load.
                val dataLoadedElements = dashboardCardsLiveData.value as DashboardElementsLoaded
                val data = usefulInShopUseCase.loadData(
                    element,
                    dataLoadedElements.elements,
                ) ?: return elementWithCardNumber(element)
                element.copy(
                    capsules = data.capsules,
                    capsulesModal = data.capsulesModal,
                )
            }
            is OverScrollDashboardElement -> element.copy(
                media = mapMedia(extraData.media).firstOrNull(),
            )
            is ThreeTabElement -> element.copy(
                tabs = element.tabs.mapIndexed { index, element ->
                    element.copy(
                        media = mediaMapper(
                            extraData.media.getOrNull(index)?.copy(
                                filmCover = element.filmCover
                            ),
                            element.dashboardAction
                        )
                    )
                }
            )
            is ShoppingMissionsDashboardElement -> {
                // Missions are requested with the element id and with the card name as the group.
                element.copy(
                    missions = loadMissionsUseCase(
                        elementId = element.id,
                        groupId = element.cardName,
                    ),
                )
            }
            is WelcomeSmileDashboardElement -> {
                // Only the first media entry is used. With no media the data is null.
                element.copy(
                    welcomeSmileData = mapMedia(extraData.media).firstOrNull()
                )
            }
            is ShortImageWithTextDashboardElement -> {
                element.copy(
                    shortImageWithTextData = mapMedia(extraData.media).firstOrNull()
                )
            }
            is NewProductSliderDashboardElement -> element.copy(
                data = mapMedia(extraData.media),
                productsHeaderSliderData = mapSliderProducts(extraData.productsV2.toMutableList()),
                isDataLoaded = true,
            )
            is NewProductSliderWithImageDashboardElement -> element.copy(
                productsHeaderSliderData = mapSliderProducts(extraData.productsV2.toMutableList()),
                data = mapMedia(extraData.media),
                isDataLoaded = true,
            )
            is StoriesDashboardElement -> {
                // Each stories element fetches its own parameters container. The video variant
                // below does the same.
                val container = storyIxleraParametersUseCase.getStorylyParametersContainer()
                element.copy(
                    story = container.segments,
                    storyParameters = container.storyParameters
                )
            }
            is StoriesVideoDashboardElement -> {
                val container = storyIxleraParametersUseCase.getStorylyParametersContainer()
                element.copy(
                    story = container.segments,
                    storyParameters = container.storyParameters,
                )
            }
            is TopBannerElement -> element.copy(
                tabs = element.tabs.mapIndexed { index, element ->
                    element.copy(
                        media = mediaMapper(extraData.media.getOrNull(index), element.dashboardAction)
                    )
                }
            )

            is RetailBannerDashboardElement -> {
                // Tabs are paired with media by position. A tab with no media at its index gets
                // null passed to the mapper, and media beyond the tab count is ignored. The same
                // pairing applies to the three-tab, top banner and pinterest branches.
                element.copy(
                    tabs = element.tabs.mapIndexed { index, element ->
                        element.copy(
                            imageUrl = mediaMapper(extraData.media.getOrNull(index), null)
                        )
                    }
                )
            }

            is PintrestDashboardElement -> {
                element.copy(
                    tabs = element.tabs.mapIndexed { index, element ->
                        element.copy(
                            imageUrl = mediaMapper(extraData.media.getOrNull(index), null)
                        )
                    }
                )
            }
            is AggregateDashboardElement -> {
                // Runs before any child card of the aggregate is loaded.
                refreshLimitedOffer()
                element.copy(
                    tabs = element.tabs.map { tab ->
                        tab.copy(
                            dashboardElements = tab.dashboardElements.map {
                                // Child cards load one after another, in tab order, because map
                                // runs each suspend call before starting the next.
                                loadCardDataNow(it)
                            }
                        )
                    }
                ).also { aggregate ->
                    aggregate.currentTab = element.currentTab
                    // These two are set on the copy by hand so the selected tab and the card
                    // within it stay where they were after the reload.
                    aggregate.currentCardInTab = element.currentCardInTab
                }
            }
            is DropalertDashboardElement -> {
                val dropAlertDashboardInfo = loadDropAlertUseCase.loadDropAlertDashboardInfo()
                // The action keeps the element as it was before this copy. When there is no
                // drop-alert info, the id falls back to an empty string and the alert data becomes
                // null.
                element.copy(
                    dashboardAction = DashboardHomeAction.OpenDropAlert(
                        dashboardElement = element,
                        id = dropAlertDashboardInfo?.id.orEmpty(),
                    ),
                    severalDropalertData = dropAlertDashboardInfo,
                )
            }
            else -> {
                element
            }
        }
        // The card number is applied last, after the content has been filled in.
        return elementWithCardNumber(updatedElement)
    }
}
