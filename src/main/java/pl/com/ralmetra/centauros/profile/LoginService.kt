/*
 * Brings the app's signed-in state up to date each time its intent is handled, for both signed-in
 * and signed-out users. For a signed-in user it ties analytics, crash reporting and other trackers
 * to the user id. It then loads profile, loyalty, avatar and card data into the shared login
 * helper and saves it there. For a signed-out user it clears those ids and the favourites list.
 * Loading runs synchronously on the handling thread, retries from the start on any uncaught error,
 * and ends by broadcasting login-data success.
 */
package pl.com.ralmetra.centauros.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.datadog.android.Datadog
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.crm.service.CrmProductService
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardException
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper
import pl.com.ralmetra.centauros.profile.model.UserBaseInfo
import pl.com.ralmetra.centauros.push.SendRegIdService
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

@AndroidEntryPoint
class LoginService : Hilt_LoginService("LoginService") {
    /**
     * Injected dependencies are nullable but dereferenced with !!, so injection must finish before
     * onHandleIntent runs.
     */
    @JvmField
    @Inject
    var loginHelper: LoginHelper? = null

    @JvmField
    @Inject
    var userDaoV5: UserDaoV5? = null

    @JvmField
    @Inject
    var broadcastHelper: BroadcastHelper? = null

    @JvmField
    @Inject
    var deliveryHelper: DeliveryHelper? = null

    @JvmField
    @Inject
    var preferencesHelper: PreferencesHelper? = null

    @JvmField
    @Inject
    var favoriteHelper: FavoriteHelper? = null

    @JvmField
    @Inject
    var userDao: UserDao? = null

    @JvmField
    @Inject
    var analyticsHelper: AnalyticsHelper? = null

    @JvmField
    @Inject
    var authDaoV5: AuthDaoV5? = null

    @JvmField
    @Inject
    var notificationCountHelper: NotificationCountHelper? = null

    @JvmField
    @Inject
    var urlManager: UrlManager? = null

    @JvmField
    @Inject
    var crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase? = null

    /**
     * Counts retries of loadProfileData; it is reset to 0 before each signed-in load so retries
     * from earlier intents do not carry over.
     */
    var loadTry: Int = 0

    @SuppressLint("CheckResult")
    override fun onHandleIntent(intent: Intent?) {
        Timber.e("startLoginService")
        // The notification count refresh runs on the IO dispatcher in parallel and is not awaited,
        // so it may finish before or after the profile load.
        CoroutineScope(Dispatchers.IO).launch {
            notificationCountHelper!!.refreshCount()
        }
        // The branch follows the login helper's current state, so the same intent either attaches
        // or detaches the user identity.
        if (loginHelper!!.isLoged) {
            IxleraHelper.loginUser(authDaoV5!!, loginHelper!!)
            loadTry = 0
            loadProfileData()
            analyticsHelper!!.tracker.set("&uid", loginHelper!!.userId.toString())
            // Firebase properties are set after the profile load, so they can read the fields it
            // just stored in the login helper.
            AnalyticsHelper.setFirebaseProperties(
                loginHelper!!,
                deliveryHelper!!,
                analyticsHelper!!.firebaseAnalytics, this, preferencesHelper!!, urlManager!!
            )
            FirebaseCrashlytics.getInstance().setUserId(loginHelper!!.userId.toString())
            analyticsHelper?.firebaseAnalytics?.setUserId(loginHelper!!.userId.toString())
        } else {
            IxleraHelper.logoutUser()
            AnalyticsHelper.setFirebaseProperties(
                loginHelper!!,
                deliveryHelper!!,
                analyticsHelper!!.firebaseAnalytics,
                this,
                preferencesHelper!!,
                urlManager!!
            )
            analyticsHelper!!.tracker.set("&uid", "")
            FirebaseCrashlytics.getInstance().setUserId("")
            // Firebase gets null here, while the analytics tracker and Crashlytics get an empty
            // string.
            analyticsHelper?.firebaseAnalytics?.setUserId(null)
            favoriteHelper!!.clearList()
            Datadog.setUserInfo()
        }
    }

    /**
     * Every call is a blocking execute(), so this must run off the main thread, as onHandleIntent
     * does here.
     */
    private fun loadProfileData() {
        try {
            //dane podstawowe profilu uzytkownika
            var response = userDaoV5!!.getUserBaseInfo().execute()

            // The base info is stored only when the call succeeds and returns data; otherwise the
            // helper keeps its previous userBaseInfo.
            if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                val ui = UserBaseInfo()
                ui.email = response.body()!!.data!!.email
                ui.nick = response.body()!!.data!!.nick
                loginHelper!!.userBaseInfo = ui
                // A missing phoneConfirmed flag counts as confirmed.
                loginHelper?.setPhoneConfirmedd(response.body()?.data?.phoneConfirmed ?: true)
                AppEventsLogger.setUserID("" + response.body()!!.data!!.id)
            }

            // A zero id logs the user out and stops loading.
            if (loginHelper!!.userId==0){
                // The empty callback means logout is not followed by any further step here.
                loginHelper!!.logout(false) {} //brak id uzytkownika - wylogowanie
                return
            }

            //profil lojalnosciowy

            var loyaltyResponse = userDao!!.getLoyalityProfile(loginHelper!!.userId).execute()
            // A loyalty failure is recorded and signalled through gcmTokenError, but loading still
            // goes on to the avatar and card.
            if (loyaltyResponse.isSuccessful && loyaltyResponse.body()!!.isSuccess) {
                val value = loyaltyResponse.body()!!.value
                loginHelper!!.userLoyaltyProfile = value
                // Only users with isInNCrm set start the CRM product sync.
                if (value.isInNCrm) {
                    startService(Intent(this, CrmProductService::class.java))
                }
            } else {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("loadProfileData executeLoyaltyProfile"))
                broadcastHelper!!.gcmTokenError()
            }

            //ladowanie avatar
            try {
                // Avatar errors are caught here, so they do not trigger the outer retry of the
                // whole load.
                val reAvatar = userDaoV5!!.getAvatar().execute()
                if (reAvatar.isSuccessful) {
                    loginHelper!!.avatarUrl = ImageUtils.fixUrl(reAvatar.body()!!.data!!.avatarUrl)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }

            //zaladuj model kar, tylko jak do tego uprawniony
            if (loginHelper!!.isCrm || loginHelper!!.isRossne || loginHelper!!.isLinkRossne) {
                try {
                    crashliticsLogCrashUseCase?.log("start userDao.getCardInfo")
                    val reCard = userDao!!.getCardInfo(loginHelper!!.userId).execute()
                    if (reCard.isSuccessful) {
                        if (reCard.body()!!.isSuccess) {
                            loginHelper!!.cardNumber = reCard.body()!!.value.number
                            loginHelper!!.cardDiscount = reCard.body()!!.value.currentDiscount
                            loginHelper!!.loyaltyCard = reCard.body()!!.value
                        }
                    }
                    crashliticsLogCrashUseCase?.log("${reCard.body()!!.value?.toString()}")
                } catch (e: Exception) {
                    Timber.w(e)
                    // Card errors are logged and reported as CardException, and the load continues
                    // without a retry.
                    crashliticsLogCrashUseCase?.recordException(CardException(e))
                }
            } else {
                loginHelper!!.cardNumber = ""
                loginHelper!!.cardDiscount = 0
            }

            // Pobieranie listy ulubionych produktow
            favoriteHelper!!.clearAndLoadData(false)
            // The email is copied to preferences only when it is non-null and non-empty, so an
            // earlier stored email is never overwritten with a blank one.
            if (loginHelper!!.userBaseInfo != null && loginHelper!!.userBaseInfo!!.email != null && loginHelper!!.userBaseInfo!!.email!!.isNotEmpty()) {
                preferencesHelper!!.email = loginHelper!!.userBaseInfo!!.email
            }

            // The save happens after all profile, loyalty and card fields are set, so they are
            // stored together.
            loginHelper!!.save()

            // Push registration and the widget refresh come before the success broadcast, so
            // listeners get the signal only after these have started.
            startService(SendRegIdService.prepareIntent(this))
            broadcastHelper!!.updateWidget()
            broadcastHelper!!.loginDataSuccess()
        } catch (e: Exception) {
            Timber.w(e)
            // A retry restarts from the base info call. With loadTry starting at 0, retries happen
            // at 0 through 4, giving up to 6 attempts. After that, loginDataSuccess is still
            // broadcast so that listeners are not left waiting.
            if (loadTry < 5) {
                loadTry++
                loadProfileData()
            } else
                broadcastHelper!!.loginDataSuccess()
        }
    }

    companion object {
        /**
         * Builds an explicit intent for this service with no extras; onHandleIntent reads nothing
         * from it.
         */
        fun prepareIntent(context: Context): Intent {
            return Intent(context, LoginService::class.java)
        }
    }
}
