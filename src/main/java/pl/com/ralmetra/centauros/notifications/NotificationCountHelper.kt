package pl.com.ralmetra.centauros.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.notifications.useCase.LoadNotificationsUseCase
import timber.log.Timber

/**
 * Keeps the number of unread notifications that the badges and the profile show, and reloads it
 * from the server on [refreshCount]. Without a logged-in user the count is 0.
 */
@Singleton
class NotificationCountHelper @Inject constructor(
    private val loadNotificationsUseCase: LoadNotificationsUseCase,
    private val loginHelper: LoginHelper
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val notificationLiveData = MutableLiveData<Int>()

    fun getNotificationLiveData(): LiveData<Int> = notificationLiveData

    fun refreshCount() {
        if (!loginHelper.isLoged) {
            notificationLiveData.postValue(0)
            return
        }
        scope.launch {
            // A failed load counts as no unread notifications.
            val count = try {
                loadNotificationsUseCase().unreadMessagesQuantity
            } catch (e: Exception) {
                Timber.w(e)
                0
            }
            notificationLiveData.postValue(count)
        }
    }
}
