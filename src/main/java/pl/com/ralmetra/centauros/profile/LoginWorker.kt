/*
 * Background work that refreshes the notification count and then syncs session state for the
 * current login. When signed in, it loads profile, loyalty, avatar and card data through blocking
 * network calls into `loginHelper`, saves it, and pushes the user id to several analytics and
 * crash tools. When signed out, it clears those ids and the favorites list. `scheduleJob` enqueues
 * one run and returns LiveData for that run's state. `loadProfileData` retries itself through the
 * `loadTry` counter when an exception escapes it.
 */
package pl.com.ralmetra.centauros.profile

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.datadog.android.Datadog
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.cux.analytics_sdk.CuxAnalytics
import java.util.UUID
import kotlinx.coroutines.runBlocking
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

/**
 * WorkManager's factory supplies `context` and `workerParams` through assisted injection, and the
 * DI graph supplies every other dependency.
 */
class LoginWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    var userDao: UserDao,
    var userDaoV5: UserDaoV5,
    var authDaoV5: AuthDaoV5,
    var loginHelper: LoginHelper,
    var deliveryHelper: DeliveryHelper,
    var preferencesHelper: PreferencesHelper,
    var analyticsHelper: AnalyticsHelper,
    var broadcastHelper: BroadcastHelper,
    var favoriteHelper: FavoriteHelper,
    var urlManager: UrlManager,
    var notificationCountHelper: NotificationCountHelper,
    var crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase,
) : Worker(context, workerParams) {
    companion object {
        /**
         * Each call enqueues a new, unnamed request, so nothing here stops two runs from
         * overlapping. The random id is set on the request so the returned LiveData follows
         * exactly this run.
         */
        fun scheduleJob(): LiveData<WorkInfo> {
            val workManager = WorkManager.getInstance()
            val id = UUID.randomUUID()
            val work = OneTimeWorkRequest.Builder(LoginWorker::class.java)
                .setId(id)
                .build()
            workManager.beginWith(work).enqueue()
            return workManager.getWorkInfoByIdLiveData(id)
        }
    }

    /**
     * Counts retries within this worker instance. Five retries are allowed, so `loadProfileData`
     * runs at most six times: loadTry goes 0→5 over the first five failures, and the sixth failure
     * broadcasts instead.
     */
    var loadTry = 0
    override fun doWork(): Result {
        // Blocks the worker thread until the suspend calls inside finish, so `Result.success()` is
        // returned only after all sync steps have run.
        runBlocking {
            notificationCountHelper.refreshCount()
            if (loginHelper.isLoged) {
                IxleraHelper.loginUser(authDaoV5, loginHelper)
                // Runs before the ids are set, so the CuxAnalytics call below can read the email
                // that was just loaded.
                loadProfileData()
                // The same `userId` string goes to the tracker, Crashlytics, Firebase Analytics
                // and CuxAnalytics.
                analyticsHelper.tracker["&uid"] = loginHelper.userId.toString()
                AnalyticsHelper.setFirebaseProperties(
                    loginHelper,
                    deliveryHelper,
                    analyticsHelper.firebaseAnalytics,
                    context,
                    preferencesHelper,
                    urlManager,
                )
                FirebaseCrashlytics.getInstance().setUserId(loginHelper.userId.toString())
                analyticsHelper.firebaseAnalytics.setUserId(loginHelper.userId.toString())
                // A missing name or email is sent as an empty string, never null.
                CuxAnalytics.setUserProperties(
                    loginHelper.userId.toString(),
                    mapOf(
                        "name" to (loginHelper.user?.fullName ?: ""),
                        "email" to (loginHelper.userBaseInfo?.email ?: ""),
                    ),
                )
            } else {
                // Clears identity. The tracker and Crashlytics receive an empty string, while
                // Firebase Analytics receives null.
                IxleraHelper.logoutUser()
                AnalyticsHelper.setFirebaseProperties(
                    loginHelper,
                    deliveryHelper,
                    analyticsHelper.firebaseAnalytics,
                    context,
                    preferencesHelper,
                    urlManager,
                )
                analyticsHelper.tracker["&uid"] = ""
                FirebaseCrashlytics.getInstance().setUserId("")
                analyticsHelper.firebaseAnalytics.setUserId(null)
                favoriteHelper.clearList()
                Datadog.setUserInfo()
            }
        }
        return Result.success()
    }

    /**
     * Every request uses a blocking `execute()`. A failure of any step outside the inner try
     * blocks lands in the outer catch, and that catch restarts the whole sequence from the first
     * request.
     */
    private fun loadProfileData() {
        try {
            val executeUserProfileV5 = userDaoV5.getUserBaseInfo().execute()
            val userInfo = executeUserProfileV5.body()
            // Base info is replaced only when the response succeeded and carries data. Otherwise
            // the earlier `userBaseInfo` is kept.
            if (executeUserProfileV5.isSuccessful && userInfo != null && userInfo.data != null) {
                val userBaseInfo = UserBaseInfo()
                userBaseInfo.email = userInfo.data!!.email
                userBaseInfo.nick = userInfo.data!!.nick
                loginHelper.userBaseInfo = userBaseInfo
                AppEventsLogger.setUserID(userInfo.data!!.id.toString() + "")
            }
            // A userId of 0 triggers logout, and the requests below are skipped.
            if (loginHelper.userId == 0) {
                // This path returns without saving or broadcasting `loginDataSuccess`.
                loginHelper.logout(false) {}
                return
            }
            val executeLoyaltyProfile = userDao.getLoyalityProfile(loginHelper.userId).execute()
            val userResponse = executeLoyaltyProfile.body()
            if (executeLoyaltyProfile.isSuccessful
                && userResponse != null
                && userResponse.isSuccess
            ) {
                val profile = userResponse.value
                loginHelper.userLoyaltyProfile = profile
                // `CrmProductService` starts only for profiles flagged `isInNCrm`.
                if (profile.isInNCrm) {
                    context.startService(Intent(context, CrmProductService::class.java))
                }
            } else {
                // A failed loyalty request is reported as a non-fatal and a token-error broadcast,
                // but the remaining steps still run.
                val ex = Exception(
                    "loadProfileData executeLoyaltyProfile",
                )
                FirebaseCrashlytics.getInstance().recordException(ex)
                broadcastHelper.gcmTokenError()
            }
            try {
                // Errors here are only logged, so an avatar failure never triggers the outer
                // retry.
                val executeMyLoyaltyCard = userDaoV5.getAvatar().execute()
                if (executeMyLoyaltyCard.isSuccessful) {
                    // `fixUrl` receives null when the body or its data is missing.
                    loginHelper.avatarUrl = ImageUtils.fixUrl(executeMyLoyaltyCard.body()?.data?.avatarUrl)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
            // Card data is fetched only for these three account kinds. All other accounts get
            // their card number and discount reset.
            if (loginHelper.isCrm || loginHelper.isRossne || loginHelper.isLinkRossne) {
                try {
                    crashliticsLogCrashUseCase.log("start userDao.getCardInfo")
                    val executeGetCardInfo = userDao.getCardInfo(loginHelper.userId).execute()
                    val response = executeGetCardInfo.body()
                    if (executeGetCardInfo.isSuccessful && response != null && response.isSuccess) {
                        loginHelper.cardNumber = response.value.number
                        loginHelper.cardDiscount = response.value.currentDiscount
                        loginHelper.loyaltyCard = response.value
                    }
                    // Logs the string "null" when the response or its value is missing.
                    crashliticsLogCrashUseCase.log(response?.value?.toString().toString())
                } catch (e: Exception) {
                    Timber.w(e)
                    // Card errors are wrapped in `CardException` and handled here, so they never
                    // reach the outer retry.
                    crashliticsLogCrashUseCase.recordException(CardException(e))
                }
            } else {
                loginHelper.cardNumber = ""
                loginHelper.cardDiscount = 0
            }
            favoriteHelper.clearAndLoadData(false)
            val baseInfo = loginHelper.userBaseInfo
            // The email is copied only when it is non-empty. A null email yields length 0 and is
            // skipped.
            if (baseInfo?.email?.length ?: 0 > 0) {
                preferencesHelper.email = baseInfo?.email
            }
            // Persists state only after all fields above are set.
            loginHelper.save()
            context.startService(SendRegIdService.prepareIntent(context))
            broadcastHelper.updateWidget()
            // Listeners are told the login data is ready only after `save()` has run.
            broadcastHelper.loginDataSuccess()
        } catch (e: Exception) {
            Timber.w(e)
            // Retries are immediate and recursive, with no delay between them.
            if (loadTry < 5) {
                loadTry++
                loadProfileData()
            } else {
                // After the sixth failure, success is still broadcast so that listeners stop
                // waiting.
                broadcastHelper.loginDataSuccess()
            }
        }
    }
}
