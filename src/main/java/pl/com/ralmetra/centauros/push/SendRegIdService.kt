/*
 * Chooses the push token of whichever push provider is available, works out a device id and an
 * instance id, and registers them with the device details as a UserDevice through
 * notificationsDao. onHandleIntent reads the token from preferences and blocks on sendRegID.
 * sendRegID reads or stores the device id in preferences, picks the os label and instance id by
 * provider, then makes one synchronous upload. getFirebaseId turns the Firebase token task into a
 * suspend result, and prepareIntent builds the intent that starts this service.
 */
package pl.com.ralmetra.centauros.push

import android.content.Context
import android.content.Intent
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao
import pl.com.ralmetra.centauros.push.model.UserDevice
import timber.log.Timber

@AndroidEntryPoint
class SendRegIdService : Hilt_SendRegIdService("SendRegIdService") {

    @Inject
    lateinit var notificationsDao: NotificationsDao
    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    @Inject
    lateinit var providersAvailabilityHelper: ProvidersAvailabilityHelper

    @Inject
    lateinit var gcmDao: GcmDao
    @Inject
    lateinit var loginHelper: LoginHelper

    /**
     * Google takes precedence over HMS, so a device reporting both uses the stored Google token.
     * With neither provider available, it still falls back to the Google token from preferences.
     */
    override fun onHandleIntent(intent: Intent?) {
        val gcmToken: String? = when {
            providersAvailabilityHelper.isGoogleAvailable -> {
                preferencesHelper.gcmToken
            }
            providersAvailabilityHelper.isHmsAvailable -> {
                preferencesHelper.hmsToken
            }
            else -> {
                preferencesHelper.gcmToken
            }
        }

        Timber.w("gcm token GOOGLE ${preferencesHelper.gcmToken}")
        Timber.w("gcm token HMS ${preferencesHelper.hmsToken}")
        Timber.w("gcm token  $gcmToken")

        // onHandleIntent waits for the upload to finish. A null token means nothing is sent.
        runBlocking {
            gcmToken?.let {
                sendRegID(it)
            }
        }
    }

    /**
     * Every exception is logged and sent to Crashlytics rather than rethrown, so a failed lookup
     * or upload never reaches onHandleIntent.
     */
    suspend fun sendRegID(gcmToken: String) {
        try {
            // The advertising id is fetched only while no UUID key is stored. Once one is saved,
            // later runs reuse the stored value and skip the provider lookup.
            val uuid: String? = if (!preferencesHelper.sharedPreferences.contains("UUID")) {
                try {
                    val uuid: String = when {
                        providersAvailabilityHelper.isGoogleAvailable -> {
                            // A null Google advertising id is turned into an empty string, and
                            // that empty string is stored as the UUID.
                            AdvertisingIdClient.getAdvertisingIdInfo(this).id ?: ""
                        }
                        providersAvailabilityHelper.isHmsAvailable -> {
                            // A missing Huawei id ends up in the NullPointerException fallback below
                            com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(this).id!!
                        }
                        else -> {
                            preferencesHelper.uuid
                        }
                    }
                    Timber.i("$uuid")
                    preferencesHelper.setUUID(uuid)
                    uuid
                } catch (e: NullPointerException) {
                    Timber.w(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    val uuid = preferencesHelper.uuid
                    preferencesHelper.setUUID(uuid)
                    uuid
                }
            } else {
                val uuid = preferencesHelper.uuid
                preferencesHelper.setUUID(uuid)
                uuid
            }

            // This uses the same Google-before-HMS order as the token choice, so the os label
            // matches the token that is sent.
            val source = when {
                providersAvailabilityHelper.isGoogleAvailable -> "Android"
                providersAvailabilityHelper.isHmsAvailable -> "Huawei"
                else -> "Android"
            }

            // HMS is checked first here, unlike the token and os choices. On a device with both
            // providers, this sends the Google token with the HMS instance id.
            val instanceId = when {
                providersAvailabilityHelper.isHmsAvailable -> {
                    HmsInstanceId.getInstance(this@SendRegIdService).id
                }
                providersAvailabilityHelper.isGoogleAvailable -> {
                    getFirebaseId()
                }
                else -> {
                    ""
                }
            }

            val registeredPromotion = UserDevice(
                    os = source,
                    registrationId = gcmToken,
                    phoneModel = Const.DEVICE_INFO,
                    deviceId = uuid,
                    appVersion = "5.90.2",
                    fCMRegistrationId = instanceId
            )

            Timber.i("sendRegID $registeredPromotion")
            // execute() runs the request synchronously on the service thread. Its result is only
            // logged, and a failed response is not retried.
            Timber.i("sendRegID isSuccessful ${notificationsDao.addUserDevice(registeredPromotion).execute().isSuccessful}")

        } catch (e: IOException) {
            Timber.w(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            Timber.w(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: GooglePlayServicesRepairableException) {
            Timber.w(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Exception) {
            Timber.w(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The continuation is resumed once, with the token on success or with null on cancellation or
     * failure, so callers get null instead of an exception.
     */
    private suspend fun getFirebaseId(): String? = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token
                .addOnSuccessListener (continuation::resume)
                .addOnCanceledListener { continuation.resume(null) }
                .addOnFailureListener { continuation.resume(null) }
    }

    companion object {
        /**
         * Only the target class is set on the intent, and onHandleIntent reads nothing from it.
         */
        @JvmStatic fun prepareIntent(context: Context): Intent {
            return Intent(context, SendRegIdService::class.java)
        }
    }

}
