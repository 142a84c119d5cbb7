/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming data map is logged and then offered
 * to Injector.handlePushPayload. When that returns false, the map becomes a NotificationDataModel
 * and is passed to NotificationWork through WorkManager; otherwise it goes to HandleCsiPush. On
 * token refresh the token is stored only under the GOOGLE provider, and once a token is stored
 * SendRegIdService is started and Client registers the new token. Notices of undelivered messages
 * become an analytics event.
 */
package pl.com.ralmetra.centauros.push

import android.os.Bundle
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixlera.sdk.injector.Injector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.push.model.NotificationDataModel
import timber.log.Timber
import com.ixlera.sdk.client.Client

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var gson: Gson

    /**
     * dagger.Lazy defers building these helpers until the first get(), and each later get() on the
     * same Lazy returns that instance.
     */
    @Inject
    lateinit var analyticsHelper: dagger.Lazy<AnalyticsHelper>

    @Inject
    lateinit var preferencesHelper: dagger.Lazy<PreferencesHelper>

    @Inject
    lateinit var providersAvailabilityHelper: dagger.Lazy<ProvidersAvailabilityHelper>

    @Inject
    lateinit var handleCsiPush: HandleCsiPush

    /**
     * Called when deleted messages on server(messages not deliveryed etc.).
     */
    override fun onDeletedMessages() {
        super.onDeletedMessages()
        // The event is logged with an empty Bundle, so it carries no parameters.
        val firebaseAnalytics = analyticsHelper.get().firebaseAnalytics
        firebaseAnalytics.logEvent("ros_notification_not_delivered", Bundle())
    }


    /**
     * Called when a message arrives. It prepares and performs a scheduled job.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        remoteMessage.data.entries.forEach {
            val key = it.key
            val value = it.value
            Timber.i("onMessageReceived notificationDataModel $key = $value")
        }

        // On false the payload takes the worker path below; on true it only reaches the CSI link
        // check and never NotificationWork.
        if(!Injector.handlePushPayload(remoteMessage.data)) {
            Timber.i("RalmetraPush old $remoteMessage")
            // JSONObject(map) turns each entry into a string-valued JSON field, so {title=Hi}
            // becomes {"title":"Hi"} for Gson to map onto NotificationDataModel. Errors from
            // parsing or scheduling are logged and recorded in Crashlytics instead of escaping.
            try {
                // Deserialize JSON from remoteMessage
                val notificationDataModel = gson.fromJson(JSONObject(remoteMessage.data).toString(), NotificationDataModel::class.java)
                // Schedule a work request
                scheduleJob(notificationDataModel)
            } catch (ex: Exception) {
                Timber.w(ex)
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        } else {
            handleCsiPush(remoteMessage.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        if (providersAvailabilityHelper.get().getProvider() == ProvidersAvailabilityHelper.Provider.GOOGLE) {
            Timber.i("gcmTokenRefresh " + token)
            preferencesHelper.get().gcmToken = token
        }

        // gcmToken was just saved under GOOGLE, so this mainly guards against a null stored token.
        // Registration still uses the token passed in.
        if(preferencesHelper.get().gcmToken != null && providersAvailabilityHelper.get().getProvider() == ProvidersAvailabilityHelper.Provider.GOOGLE) {
            // startService can throw when the app is not allowed to start a service, for example
            // from the background. It is caught so that the Ixlera registration below still
            // runs.
            try {
                startService(SendRegIdService.prepareIntent(this))
            }
            catch(ex: Exception) {
                Timber.w(ex)
            }
            // A failed registration is only logged.
            Client.registerForPush(token, true).execute(
                { Timber.d("Register for Push succeed: $token") },
                { throwable -> Timber.w( "Register for push failed: $token" )}
            )
        }
    }

    /**
     * Prepares and performs a scheduled job.
     */
    private fun scheduleJob(notificationDataModel: NotificationDataModel) {
        // Data holds only primitives and strings, so the model travels as JSON under
        // "notificationDataModel". Input over WorkManager's Data size limit makes build() throw,
        // which the catch in onMessageReceived records.
        val data = Data.Builder()
                .putString("notificationDataModel", gson.toJson(notificationDataModel))
                .build()

        Timber.d("notificationDataModel $notificationDataModel")

        val myWork = OneTimeWorkRequest.Builder(NotificationWork::class.java).setInputData(data).build()
        // No constraints are set, so the work may start as soon as WorkManager allows.
        WorkManager.getInstance().beginWith(myWork).enqueue()
    }

}
