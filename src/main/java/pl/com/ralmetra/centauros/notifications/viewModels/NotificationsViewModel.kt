/*
 * Drives the notification centre screen: it loads notification groups, flattens them into one list
 * of group headers followed by their notifications, and publishes the result as a view state
 * through LiveData. User actions (mark one read, mark all open, clear all) call their use case
 * first and then reload the list, so the screen always ends up showing freshly loaded data.
 * Tapping a notification first computes target intents, then branches on the notification's
 * activityAction. Invitation-share targets fetch link request info from the CRM API and open the
 * invitation screen only for a pending request. Undefined targets look up a dashboard card by id,
 * and all other targets open the mapped intents as a one-off Event.
 */
package pl.com.ralmetra.centauros.notifications.viewModels

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.accountLink.enums.RequestInfoStatus
import pl.com.ralmetra.centauros.accountLink.model.RequestInfo
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.exceptions.NetworkConnectionException
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.utils.baseExceptionHandler
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao
import pl.com.ralmetra.centauros.dashboard.domain.home.LoadDashboardCardsUseCase
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.notifications.model.Notification
import pl.com.ralmetra.centauros.notifications.model.NotificationData
import pl.com.ralmetra.centauros.notifications.model.NotificationListItem
import pl.com.ralmetra.centauros.notifications.useCase.LoadNotificationsFiltersUseCase
import pl.com.ralmetra.centauros.notifications.useCase.LoadNotificationsUseCase
import pl.com.ralmetra.centauros.notifications.useCase.MarkNotificationAllOpenUseCase
import pl.com.ralmetra.centauros.notifications.useCase.MarkNotificationReadUseCase
import pl.com.ralmetra.centauros.notifications.useCase.MarkNotificationRemoveAllUseCase
import pl.com.ralmetra.centauros.push.NotificationTargetMapper
import pl.com.ralmetra.centauros.push.PushTarget
import pl.com.ralmetra.centauros.ralmetraClub.LinkAccountInvitationActivityV6
import pl.com.ralmetra.centauros.rossne.RossneLinkAccountInvitationActivityV6
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.utils.Event
import timber.log.Timber

class NotificationsViewModel @Inject constructor(
    private val loadNotificationsUseCase: LoadNotificationsUseCase,
    @Suppress("unused") private val loadNotificationsFiltersUseCase: LoadNotificationsFiltersUseCase,
    private val markNotificationReadUseCase: MarkNotificationReadUseCase,
    private val markNotificationAllOpenUseCase: MarkNotificationAllOpenUseCase,
    private val markNotificationRemoveAllUseCase: MarkNotificationRemoveAllUseCase,
    private val notificationTargetMapper: NotificationTargetMapper,
    private val crmDao: CrmDao,
    private val loadDashboardCardsUseCase: LoadDashboardCardsUseCase,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * States the screen renders. Only Notifications carries data: the unread count and the already
     * flattened header-plus-item list built by regroupNotifications.
     */
    sealed class NotificationsViewState {
        object Loading : NotificationsViewState()
        object EmptyList : NotificationsViewState()
        object InvitationExpired : NotificationsViewState()
        object NoInternetConnection : NotificationsViewState()
        data class Error(val errorMessage: String?) : NotificationsViewState()
        data class Notifications(
            val unreadMessagesQuantity: Int,
            val groupedNotifications: List<NotificationListItem>
        ) : NotificationsViewState()

    }

    /**
     * Written with .value from coroutines in viewModelScope, which runs on the main thread, so the
     * assignments are allowed there.
     */
    private val mutableNotificationsViewState = MutableLiveData<NotificationsViewState>()
    val notificationsViewState: LiveData<NotificationsViewState> = mutableNotificationsViewState

    /**
     * Each navigation request is a whole list of intents wrapped in a new Event, so one tap can
     * start several screens in order.
     */
    private val mutableOpenIntentsEvent = MutableLiveData<Event<List<Intent>>>()
    val openIntentsEvent: LiveData<Event<List<Intent>>> = mutableOpenIntentsEvent

    private val mutableDashboardElementEvent = MutableLiveData<Event<DashboardElement>>()
    val dashboardElementEvent: LiveData<Event<DashboardElement>> = mutableDashboardElementEvent

    /**
     * Always emits Loading before the fetch, so a reload triggered by another action shows
     * progress too. A NetworkConnectionException becomes NoInternetConnection. Any other exception
     * becomes Error, using message and, if that is null, localizedMessage.
     */
    fun loadNotifications() {
        viewModelScope.launch {
            try {
                Timber.i("Loading notifications")
                mutableNotificationsViewState.value = NotificationsViewState.Loading
                val notificationData = loadNotificationsUseCase()
                (if (notificationData.notificationsGroups.isEmpty()) {
                    NotificationsViewState.EmptyList
                } else {
                    val notificationsGroups = regroupNotifications(notificationData)
                    NotificationsViewState.Notifications(
                        unreadMessagesQuantity = notificationData.unreadMessagesQuantity,
                        groupedNotifications = notificationsGroups
                    )
                }).let {
                    mutableNotificationsViewState.value = it
                }
            } catch (exception: Exception) {
                if (exception is NetworkConnectionException) {
                    mutableNotificationsViewState.value =
                        NotificationsViewState.NoInternetConnection
                } else {
                    mutableNotificationsViewState.value =
                        NotificationsViewState.Error(exception.message ?: exception.localizedMessage)
                }
            }

        }
    }

    /**
     * Each group is itself a NotificationListItem and is added as a header before its
     * notifications. Groups with no notifications are dropped. Example: A[n1,n2], B[], C[n3] gives
     * [A, n1, n2, C, n3].
     */
    private fun regroupNotifications(notificationData: NotificationData): MutableList<NotificationListItem> {
        return mutableListOf<NotificationListItem>().also {
            notificationData.notificationsGroups.forEach { group ->
                if (group.notifications.isNotEmpty()) {
                    it.add(group)
                    group.notifications.forEach { notification ->
                        it.add(notification)
                    }
                }

            }
        }
    }

    /**
     * A failure to mark is only logged. The reload still runs in both cases, so the list shows
     * what the server returns.
     */
    fun markNotificationRead(notificationListInfo: Notification) {
        viewModelScope.launch {
            try {
                markNotificationReadUseCase.invoke(
                    notificationListInfo.pushIdTag,
                    notificationListInfo.activityId
                )
            } catch (exception: Exception) {
                Timber.w(exception)
            }
            loadNotifications()
        }
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    fun handleNavigation(context: Context, notification: Notification) {
        // Runs synchronously on every tap, before any navigation decision or network call.
        IxleraHelper.notificationClick(notification)
        viewModelScope.launch {
            // Intents are mapped for every tap, but they are used only by the CARD branch and the
            // else branch.
            val targetIntents = notificationTargetMapper.getTargetActivityIdIntent(
                context, notification.activityId, notification.additionalParams, isFromNotificationCenter = true
            )

            val pushTarget = notification.activityAction

            when (pushTarget) {
                // Both share targets need live request data, so navigation waits for
                // loadInvitationAndNavigate.
                PushTarget.SHARE_ROSSNE, PushTarget.SHARE_CLUB_RALMETRA -> {
                    loadInvitationAndNavigate(context, notification)
                }
                PushTarget.UNDEFINED -> {
                    // The non-empty paramString is used as the id of the dashboard card to open.
                    // Without it the user goes straight to the dashboard.
                    if (notification.additionalParams.isParamStringNotEmpty()) {
                        loadDashboardCardData(context, notification.additionalParams.paramString)
                    } else {
                        mutableOpenIntentsEvent.postValue(Event(listOf(createDashboardIntent(context))))
                    }
                }
                // Same navigation as the else branch, plus an analytics event for a card opened
                // from a push.
                PushTarget.CARD -> {
                    mutableOpenIntentsEvent.postValue(Event(targetIntents))
                    analyticsHelper.logEvent(AnalyticsEvents.ViewCardRalmetraPush())
                }
                else -> mutableOpenIntentsEvent.postValue(Event(targetIntents))
            }
        }
    }

    /**
     * Uses paramInt from the notification as the link request id. The response body is cast to
     * BaseServerResponse and its value to RequestInfo. A null body or null value gives
     * InvitationExpired. An exception is only logged and leaves the view state unchanged.
     */
    private fun loadInvitationAndNavigate(context: Context, notification: Notification) {
        viewModelScope.launch {
            try {
                val requestId = notification.additionalParams.paramInt
                requestId.let { crmDao.loadLinkRequestInfo(it) }.let { response ->
                    val data = (response.body() as BaseServerResponse<*>?)?.value as RequestInfo?
                    data?.let { loadInvitationSuccess(context, data, notification) }
                        ?: run {
                            mutableNotificationsViewState.value =
                                NotificationsViewState.InvitationExpired
                            Timber.w("Brak danych")
                        }
                }
            } catch (exception: Exception) {
                Timber.w(exception)
            }
        }
    }

    private fun loadInvitationSuccess(
        context: Context,
        requestInfo: RequestInfo,
        notification: Notification
    ) {
        // Only a PENDING request opens the invitation screen. Any other status, including one
        // getByStatus maps to something else, is shown as InvitationExpired.
        val requestStatus = RequestInfoStatus.getByStatus(requestInfo.status)
        if (requestStatus == RequestInfoStatus.PENDING) {
            val intents = shareInvitationIntents(context, requestInfo, notification.activityAction)
            mutableOpenIntentsEvent.postValue(Event(intents))
        } else {
            mutableNotificationsViewState.value = NotificationsViewState.InvitationExpired
            Timber.w("Inny status niż pending: $requestStatus")
        }

    }

    private fun shareInvitationIntents(
        context: Context,
        requestInfo: RequestInfo,
        pushTarget: PushTarget
    ): List<Intent> {
        // The target picks the invitation screen. For any other target an empty intent list is
        // returned and is still posted as an Event.
        return when (pushTarget) {
            PushTarget.SHARE_ROSSNE -> listOf(RossneLinkAccountInvitationActivityV6.newIntent(context, requestInfo))
            PushTarget.SHARE_CLUB_RALMETRA -> listOf(
                LinkAccountInvitationActivityV6.newIntent(
                    context,
                    requestInfo
                )
            )
            else -> listOf()
        }
    }

    /**
     * Loads all dashboard cards just to find one by id. Exceptions are caught and logged inside,
     * so no navigation happens on failure.
     */
    private fun loadDashboardCardData(context: Context, cardId: String) {
        viewModelScope.launch(baseExceptionHandler) {
            try {
                val result = loadDashboardCardsUseCase()
                loadCardsSuccess(context, result, cardId)
            } catch (exception: Exception) {
                Timber.w(exception, "Cannot load dashboard card")
            }
        }
    }

    private fun loadCardsFail(context: Context) {
        mutableOpenIntentsEvent.postValue(Event(listOf(createDashboardIntent(context))))
    }

    /**
     * Picks the first card whose id equals cardId and emits it as a DashboardElement event instead
     * of an intent.
     */
    private fun loadCardsSuccess(context: Context, result: List<DashboardElement>, cardId: String) {
        result.firstOrNull { it.id == cardId }?.let {
            mutableDashboardElementEvent.postValue(Event(it))
        } ?: run {
            /***
             * w przypadku nie otrzymania karty arbitralnie przekierowywujemy do ekranu głównego
             */
            loadCardsFail(context)
        }
    }

    /**
     * Sets Loading before the use case runs, then reloads, which sets Loading again and replaces
     * it with the fresh list.
     */
    fun markAllOpen() {
        viewModelScope.launch {
            mutableNotificationsViewState.value = NotificationsViewState.Loading
            markNotificationAllOpenUseCase()
            loadNotifications()
        }
    }

    /**
     * Same sequence as markAllOpen: Loading, then the remove-all use case, then a full reload.
     * After removal the reload normally yields EmptyList.
     */
    fun clearAll() {
        viewModelScope.launch {
            mutableNotificationsViewState.value = NotificationsViewState.Loading
            markNotificationRemoveAllUseCase()
            loadNotifications()
        }
    }
}
