/*
 * Holds the window list for one calendar dashboard element at a time and sends each load, open or
 * prize request to the use case that matches the element's concrete type. loadCalendar fills
 * calendarGiftList, and also openedAllWindows for the smile variant. discoverCalendar and
 * acceptCalendarPrize then swap the touched window in that list at its position and return an
 * element built from the result. Survey responses are cached separately by question, and element
 * types that match no branch are ignored or returned unchanged.
 */
package pl.com.ralmetra.centauros.calendar

import javax.inject.Inject
import pl.com.ralmetra.centauros.calendar.adapter.DashboardCalendarGift
import pl.com.ralmetra.centauros.calendar.model.CalendarDetails
import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarNewsUseCase
import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarSmileUseCase
import pl.com.ralmetra.centauros.calendar.usecase.DiscoverCalendarUseCase
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarGiftSurveyUseCase
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarNewsUseCase
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarSmileUseCase
import pl.com.ralmetra.centauros.calendar.usecase.LoadCalendarUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarNewsDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSmileDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CalendarSurveyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.CalendarContinuityResponse
import timber.log.Timber

class CalendarManager @Inject constructor(
    private val loadCalendarUseCase: LoadCalendarUseCase,
    private val discoverCalendarUseCase: DiscoverCalendarUseCase,
    private val loadCalendarSmileUseCase: LoadCalendarSmileUseCase,
    private val loadCalendarNewsUseCase: LoadCalendarNewsUseCase,
    private val discoverCalendarSmileUseCase: DiscoverCalendarSmileUseCase,
    private val discoverCalendarNewsUseCase: DiscoverCalendarNewsUseCase,
    private val loadCalendarGiftSurveyUseCase: LoadCalendarGiftSurveyUseCase
) {

    /**
     * Never edited in place by this class: discover and accept build a new list and reassign it,
     * so a list object a caller already holds is not changed by them.
     */
    var calendarGiftList: List<DashboardCalendarGift> = mutableListOf()
    /**
     * Written only on the smile paths, so it keeps its last value while other element types are in
     * use.
     */
    var openedAllWindows = false
    /**
     * Keyed by question text; a later load for the same question overwrites the earlier response.
     */
    var surveyInfos = mutableMapOf<String, CalendarContinuityResponse>()

    /**
     * success is true only when a use case returned a window; the element is the rebuilt one for
     * smile and news, otherwise the input.
     */
    data class DiscoverCalendarResult(
        val success: Boolean,
        val calendarDashboardElement: DashboardElement
    )

    suspend fun discoverCalendar(
        dashboardCalendarGift: DashboardCalendarGift,
        dashboardElement: DashboardElement
    ): DiscoverCalendarResult {
        // Element types other than the three listed yield null, which then takes the same path as
        // a failed discovery.
        val calendarGift = when (dashboardElement) {
            is CalendarDashboardElement -> discoverCalendarUseCase.invoke(dashboardCalendarGift.windowsId)
            is CalendarSmileDashboardElement -> {
                val smile =
                    discoverCalendarSmileUseCase.invoke(dashboardCalendarGift.windowsId)
                // Reloads the smile calendar only for its all-windows flag; the calendar list it
                // returns is discarded here.
                openedAllWindows = loadCalendarSmileUseCase.invoke().openedAllWindows

                smile
            }

            is CalendarNewsDashboardElement -> discoverCalendarNewsUseCase.invoke(dashboardCalendarGift.windowsId)
            else -> null
        }

        val mutableList = calendarGiftList.toMutableList()
        // If the id is absent, for example because loadCalendar has not run yet, the list is left
        // as it was but the result still reports the use case outcome.
        val index =
            mutableList.indexOfFirst { it.windowsId == dashboardCalendarGift.windowsId }
        if (index >= 0) {
            mutableList.removeAt(index)
            if (calendarGift != null) {
                mutableList.add(index, calendarGift)
            } else {
                // On failure the window stays in its slot as a copy with progress set to false, so
                // the in-progress mark is cleared.
                mutableList.add(
                    index,
                    dashboardCalendarGift.copy().apply { progress = false })
            }
        }

        calendarGiftList = mutableList

        // Only smile and news elements receive the updated list; a plain calendar element comes
        // back unchanged and its items must be read from calendarGiftList.
        return if (dashboardElement is CalendarSmileDashboardElement) {
            DiscoverCalendarResult(
                calendarGift != null,
                dashboardElement.copy(
                    dashboardCalendarItems = mutableList,
                    allWindowsOpen = openedAllWindows
                )
            )
        } else if (dashboardElement is CalendarNewsDashboardElement) {
            DiscoverCalendarResult(
                calendarGift != null,
                dashboardElement.copy(dashboardCalendarItems = mutableList)
            )
        } else {
            DiscoverCalendarResult(calendarGift != null, dashboardElement)
        }
    }

    /**
     * Must run before discoverCalendar or acceptCalendarPrize, since both find windows by id in
     * the list set here.
     */
    suspend fun loadCalendar(dashboardElement: DashboardElement) {
        Timber.i("loadCalendar $dashboardElement")
        when (dashboardElement) {
            is CalendarDashboardElement -> {
                calendarGiftList = loadCalendarUseCase.invoke()
                // Logs one window per line.
                Timber.i("loadCalendar calendarGiftList ${calendarGiftList.joinToString("\n")}")
            }

            is CalendarSmileDashboardElement -> {
                val calendarDetails: CalendarDetails = loadCalendarSmileUseCase.invoke()
                calendarGiftList = calendarDetails.calendar
                openedAllWindows = calendarDetails.openedAllWindows
            }

            is CalendarNewsDashboardElement -> {
                calendarGiftList = loadCalendarNewsUseCase.invoke()
            }
            else -> {}
        }
    }

    /**
     * A null response from the use case leaves any cached entry for that question untouched.
     */
    suspend fun loadCalendarSurvey(currentElement: CalendarSurveyDashboardElement) {
        loadCalendarGiftSurveyUseCase.invoke(
            currentElement.startDate,
            currentElement.ednDate,
            currentElement.question
        )?.let { surveyInfos.put(currentElement.question, it) }
    }

    suspend fun acceptCalendarPrize(
        dashboardCalendarGift: DashboardCalendarGift,
        dashboardElement: DashboardElement,
        isMainPrize: Boolean
    ): DiscoverCalendarResult {
        // Only a plain calendar element can take a prize; isMainPrize is passed to the assignment
        // call, and other types give null and take the reset path below.
        val calendarGift =
            if (dashboardElement is CalendarDashboardElement) discoverCalendarUseCase.discoverWithAssignment(
                dashboardCalendarGift.windowsId,
                isMainPrize
            ) else null

        // Same replace-at-index step as in discoverCalendar, including leaving the list unchanged
        // when the id is missing.
        val mutableList = calendarGiftList.toMutableList()
        val index =
            mutableList.indexOfFirst { it.windowsId == dashboardCalendarGift.windowsId }
        if (index >= 0) {
            mutableList.removeAt(index)
            if (calendarGift != null) {
                mutableList.add(index, calendarGift)
            } else {
                mutableList.add(
                    index,
                    dashboardCalendarGift.copy().apply { progress = false })
            }
        }

        calendarGiftList = mutableList

        // The element is never rebuilt here, whatever its type.
        return DiscoverCalendarResult(calendarGift != null, dashboardElement)
    }

}
