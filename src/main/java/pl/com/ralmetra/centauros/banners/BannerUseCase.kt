/*
 * Fetches dashboard banner data from the banner DAO and turns the server bars into domain banner
 * models filtered by screen. Each public method makes its own DAO call, with no caching and no
 * shared state between calls. The response body is cast, its bars are mapped through mapBar, and
 * each bar is matched against the requested view's id. Failures are logged as warnings and turned
 * into null or an empty list rather than thrown.
 */
package pl.com.ralmetra.centauros.banners

import javax.inject.Inject

import pl.com.ralmetra.centauros.banners.enums.BannerInfoPlace
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModelListResponse
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModelResponse
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement

import timber.log.Timber

/**
 * Stateless apart from the injected DAO, so calls can run in any order.
 */
class BannerUseCase @Inject constructor(
    private val bannerDaoV5: BannerDaoV5
) {
    suspend fun getBannerForViewView(view: BannerInfoPlace): DashboardBannerInfoModel? {
        // A failed fetch returns early, so the second try only guards parsing, mapping and
        // matching.
        val dashboardBarsResponse = try {
            bannerDaoV5.getDashboardBannerInfoAsync()
        } catch (e: Exception) {
            Timber.w(e)
            return null
        }
        return try {
            // The cast is unchecked; a null body, null data or null bars gives an empty list, so
            // the method returns null.
            val bars = (dashboardBarsResponse.body() as BaseServerResponseV5<DashboardBannerInfoModelListResponse?>?)?.data
                ?.bars?.map { mapBar(it) } ?: listOf()
            // Returns the first match in response order, not sorted by order. For bars [A(views
            // 3), B(all views)] and view id 5, A is skipped and B is returned.
            for (bar in bars) {
                if (bar.displayOnAllViews) return bar
                for (viewId in bar.mobileViewsIds) {
                    if (viewId == view.id) {
                        return bar
                    }
                }
            }
            null
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    /**
     * Same fetch and error handling as the single-banner method, but returns every matching bar.
     */
    suspend fun getBannersListForViewView(view: BannerInfoPlace): List<DashboardBannerInfoModel> {
        val dashboardBarsResponse = try {
            bannerDaoV5.getDashboardBannerInfoAsync()
        } catch (e: Exception) {
            Timber.w(e)
            return listOf()
        }
        return try {
            val bars = (dashboardBarsResponse.body() as BaseServerResponseV5<DashboardBannerInfoModelListResponse?>?)?.data
                ?.bars?.sortedBy { it.order }?.map { mapBar(it) } ?: listOf()
            // A bar with views [2, 5] is kept for view id 5; a bar with displayOnAllViews set is
            // kept for any view.
            bars.filter { it.displayOnAllViews || it.mobileViewsIds.any { id -> id == view.id } }
        } catch (e: Exception) {
            Timber.w(e)
            listOf()
        }
    }

    /**
     * Copies the response fields one-to-one and derives only the counter type and the two colour
     * groups.
     */
    private fun mapBar(bannerInfoModelResponse: DashboardBannerInfoModelResponse): DashboardBannerInfoModel {
        return DashboardBannerInfoModel(
            content = bannerInfoModelResponse.content,
            id = bannerInfoModelResponse.id,
            isLinkForWholeBar = bannerInfoModelResponse.isLinkForWholeBar,
            isMobile = bannerInfoModelResponse.isMobile,
            isShortedMobileContent = bannerInfoModelResponse.isShortedMobileContent,
            isWeb = bannerInfoModelResponse.isWeb,
            shortedMobileContent = bannerInfoModelResponse.shortedMobileContent,
            title = bannerInfoModelResponse.title,
            link = bannerInfoModelResponse.link,
            shortedMobileLink = bannerInfoModelResponse.shortedMobileLink,
            mobileViewsIds = bannerInfoModelResponse.mobileViewsIds,
            displayOnAllViews = bannerInfoModelResponse.displayOnAllViews,
            counterEndTime = bannerInfoModelResponse.counterEndTime,
            counterType = if (!bannerInfoModelResponse.isCounter) TimerDashboardElement.CounterType.NONE else when(bannerInfoModelResponse.counterType) {
                "Hours" -> TimerDashboardElement.CounterType.HOURS
                "Days" -> TimerDashboardElement.CounterType.DAYS
                else -> TimerDashboardElement.CounterType.NONE
            },
            darkModeColors = DashboardBannerInfoModel.Colors(
                bannerInfoModelResponse.darkModeBackgroundColor1,
                bannerInfoModelResponse.darkModeBackgroundColor2,
                bannerInfoModelResponse.darkModeCounterFieldsColor,
                bannerInfoModelResponse.darkModeCounterNumbersColor,
                bannerInfoModelResponse.darkModeCounterSeparatorsColor,
                bannerInfoModelResponse.darkModeCounterTextsColor,
                bannerInfoModelResponse.darkModeTextColor,
            ),
            lightModeColors = DashboardBannerInfoModel.Colors(
                bannerInfoModelResponse.backgroundColor1,
                bannerInfoModelResponse.backgroundColor2,
                bannerInfoModelResponse.counterFieldsColor,
                bannerInfoModelResponse.counterNumbersColor,
                bannerInfoModelResponse.counterSeparatorsColor,
                bannerInfoModelResponse.counterTextsColor,
                bannerInfoModelResponse.textColor
            )
        )
    }
}
