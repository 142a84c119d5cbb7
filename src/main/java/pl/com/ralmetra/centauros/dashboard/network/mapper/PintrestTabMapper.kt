/*
 * Builds a PintrestDashboardElement.PinterstTab from one banner redirect of a card, picking a
 * deep-link action or none and copying the text, colors and countdown settings. The card response
 * supplies only the id, and the caller supplies the tab index and the analytics name.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.PintrestDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.BannerFullScreenBannerRedirectResponseResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse

class PintrestTabMapper @Inject constructor() {
    fun map(
        bannerRedirect: BannerFullScreenBannerRedirectResponseResponse,
        response: DashboardHomeCardResponse,
        index: Int,
        bannerFriendlyName: String?
    ): PintrestDashboardElement.PinterstTab {
        // A null or empty deeplinkUrl gives DashboardHomeAction.None, so the tab has no link
        // target; otherwise the link carries the card id and the redirect's vibrate flag.
        val action =
            if (bannerRedirect.deeplinkUrl == null || bannerRedirect.deeplinkUrl.isNullOrEmpty()) {
                DashboardHomeAction.None
            } else {
                DashboardHomeAction.DeepLink(
                    response.cardId,
                    bannerRedirect.deeplinkUrl,
                    bannerRedirect.vibrate
                )
            }
        // Missing details, friendly name, text color or counter background fall back to empty
        // strings, while the counter colors and arrowColor stay nullable. analyticsFriendlyTitle
        // comes from the caller's argument, not from the redirect's own bannerFriendlyName.
        return PintrestDashboardElement.PinterstTab(
            title = bannerRedirect.details?.title ?: "",
            subtitle = bannerRedirect.details?.content ?: "",
            dashboardAction = action,
            null,
            hasCounter = bannerRedirect.counter != null,
            counterEndTime = bannerRedirect.counter?.endTime?.let {
                // The end time is read in the default time zone with no zone or fraction part.
                // Text that does not fit the pattern makes parse throw ParseException, and map
                // does not catch it.
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                ).parse(it)
            },
            counterFieldsColor = bannerRedirect.counter?.fieldsColor,
            counterNumbersColor = bannerRedirect.counter?.numbersColor,
            counterSeparatorsColor = bannerRedirect.counter?.separatorsColor,
            counterTextsColor = bannerRedirect.counter?.textsColor,
            counterType = TimerDashboardElement.CounterType.entries.find {
                // The result is null when there is no counter or when no CounterType id equals
                // counter.type, so hasCounter can be true while counterType is null.
                bannerRedirect.counter != null && it.id == bannerRedirect.counter.type
            },
            bannerFriendlyName = bannerRedirect.bannerFriendlyName ?: "",
            textColor = bannerRedirect.details?.textColor ?: "",
            backgroundColor = bannerRedirect.counter?.backgroundColor ?: "",
            id = response.cardId,
            index = index,
            arrowColor = bannerRedirect.buttonColor,
            analyticsFriendlyTitle = bannerFriendlyName ?: ""
        )
    }
}
