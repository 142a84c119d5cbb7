/*
 * Receives Huawei HMS push callbacks and follows the same flow as the Firebase service. Inside a
 * coroutine, each message is checked with Injector.handlePushPayload. It is then either mapped to
 * a NotificationDataModel and passed to NotificationWork through WorkManager, or sent to
 * HandleCsiPush. On token refresh the token is saved only under the HMS provider, and when a token
 * is stored SendRegIdService is started and Client registers the token. Token errors are only
 * logged.
 */
package pl.com.ralmetra.centauros.push

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.injector.Injector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.push.model.NotificationDataModel
import timber.log.Timber

@AndroidEntryPoint
class MyHmsMessagingService : Hilt_MyHmsMessagingService() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var analyticsHelper: dagger.Lazy<AnalyticsHelper>

    @Inject
    lateinit var preferencesHelper: dagger.Lazy<PreferencesHelper>

    @Inject
    lateinit var providersAvailabilityHelper: dagger.Lazy<ProvidersAvailabilityHelper>

    @Inject
    lateinit var handleCsiPush: HandleCsiPush

    /**
     * The IO dispatcher keeps parsing and enqueueing off the callback thread. SupervisorJob stops
     * one failed launch from cancelling the scope, so later messages still run.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        Timber.i("onNewToken $token")

        // The token is nullable here, and this check keeps null from overwriting a stored
        // hmsToken.
        if (token != null && providersAvailabilityHelper.get().getProvider() == ProvidersAvailabilityHelper.Provider.HMS) {
            Timber.i("hmsokenRefresh $token")
            preferencesHelper.get().hmsToken = token
        }

        if(preferencesHelper.get().hmsToken != null && providersAvailabilityHelper.get().getProvider() == ProvidersAvailabilityHelper.Provider.HMS) {
            // startService can throw when the service may not be started in the current app state.
            // The exception is logged so the registration below still runs.
            try {
                startService(SendRegIdService.prepareIntent(this))
            }
            catch(ex: Exception) {
                Timber.w(ex)
            }
            // A stored hmsToken alone triggers SendRegIdService above, but Ixlera registration
            // needs the token delivered in this call, so it is skipped when that token is null.
            token?.also {
                Client.registerForPush(it, true).execute(
                    { Timber.d("Register for Push succeed: $it") },
                    { throwable -> Timber.w("Register for push failed: $it" )}
                )
            }
        }
    }

    override fun onTokenError(error: Exception?) {
        super.onTokenError(error)
        Timber.i("onNewToken hms$error")
    }

    /**
     * Called when a message arrives. It prepares and performs a scheduled job.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        scope.launch {
            // handlePushPayload takes the map form, dataOfMap, while the parser below uses data,
            // the raw JSON string. Gson therefore reads it directly, without the JSONObject step
            // the Firebase service needs.
            if(!Injector.handlePushPayload(remoteMessage.dataOfMap)) {
                remoteMessage?.apply {
                    Timber.i("onMessageReceived")
                    val notificationDataModel =
                        gson.fromJson(remoteMessage.data, NotificationDataModel::class.java)
                    scheduleJob(notificationDataModel)
                    // Adds the parsed model to the Crashlytics log attached to later reports.
                    FirebaseCrashlytics.getInstance().log("push received $notificationDataModel")
                    Timber.i("onMessageReceived $notificationDataModel")
                }
            } else {
                handleCsiPush(remoteMessage.dataOfMap)
            }
        }
    }

    /**
     * Prepares and performs a scheduled job.
     */
    internal fun scheduleJob(notificationDataModel: NotificationDataModel) {
        // Uses the same key and JSON form as the Firebase service, so both services hand the
        // worker identical input.
        val data = Data.Builder()
                .putString("notificationDataModel", gson.toJson(notificationDataModel))
                .build()

        val myWork = OneTimeWorkRequest.Builder(NotificationWork::class.java).setInputData(data).build()
        // getInstance(this) takes this service as its Context.
        WorkManager.getInstance(this).beginWith(myWork).enqueue()
    }


}
