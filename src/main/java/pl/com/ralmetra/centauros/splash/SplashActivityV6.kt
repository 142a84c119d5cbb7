/*
 * Shows the launch screen, starts background startup work, then after a delay opens the dashboard
 * or the screens a push notification points to. onCreate installs the system splash, applies the
 * saved night mode, starts loading product ids and the nearest shop, runs the version check and
 * turns the launch extras into notificationDataModel. onStart starts a 3-second timer that runs
 * only while the activity is resumed. onResume checks Google Play Services and schedules the login
 * worker. openDashboard reads notificationDataModel, which onCreate sets before onStart runs, and
 * finishes the activity after starting the next screen.
 */
package pl.com.ralmetra.centauros.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.dashboard.VibrateOnProductIdUseCase
import pl.com.ralmetra.centauros.dashboard.domain.shop.NearestShopManager
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.ActivitySplashBinding
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.push.NotificationHelper
import pl.com.ralmetra.centauros.push.NotificationTargetMapper
import pl.com.ralmetra.centauros.push.model.NotificationDataModel
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper
import timber.log.Timber

@AndroidEntryPoint
class SplashActivityV6 : Hilt_SplashActivityV6() {

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var deliveryHelper: DeliveryHelper

    @Inject
    lateinit var vibrateOnProductIdUseCase: VibrateOnProductIdUseCase

    @Inject
    lateinit var nearestShopManager: NearestShopManager

    @Inject
    lateinit var checkVersionHelper: CheckVersionHelper

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var notificationTargetMapper: NotificationTargetMapper

    /**
     * Inflated lazily on first use, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Null means a plain launch. When set, openDashboard takes the push route instead of the
     * dashboard.
     */
    var notificationDataModel: NotificationDataModel? = null

    /**
     * Held so showSplash can cancel the previous timer. onStart runs again whenever the activity
     * comes back from being stopped, and without the cancel two timers could each open the next
     * screen.
     */
    private var splashJob: Job? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splashscreen library requires this call before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(binding.root )

        // A condition that always returns false lets the system splash go at once, so this
        // activity's own layout is what shows during the delay.
        splashScreen.setKeepOnScreenCondition {
            false
        }

        NotificationHelper(this)

        // Writes the default version string only when none is stored, so a saved value is kept.
        if (preferencesHelper.versionApp == null) {
            preferencesHelper.versionApp = "5.90.2"
        }
        AppCompatDelegate.setDefaultNightMode(preferencesHelper.darkMode)
        CoroutineScope(Dispatchers.Main).launch {
            vibrateOnProductIdUseCase.loadProducsIds()
        }
        try {
            Thread()
            lifecycleScope.launchWhenCreated {
                try {
                    nearestShopManager.invoke()
                } catch (e: Exception) {
                    // nearest shop lookup is optional at startup
                }

            }.start()
        } catch (e: Exception) {
            
        }

        checkVersionHelper.resetTimer()
        checkVersionHelper.checkVersion(this)

        // Any non-null extras bundle is turned into a model, even one with no push keys, because
        // Gson maps the JSON object onto a new NotificationDataModel instance.
        intent.extras?.let { bundle ->
            val json = JSONObject(bundleToMap(bundle)).toString()
            notificationDataModel = gson.fromJson(json, NotificationDataModel::class.java)

            val allKeys = bundle.keySet()

            Timber.i("SplashActivityV6Push $notificationDataModel $allKeys")
        }
        preferencesHelper.showConfirmedPhone = true
    }

    private fun bundleToMap(extras: Bundle): Map<String, String?> {
        val map: MutableMap<String, String?> = HashMap()
        val iterator: Iterator<String> = extras.keySet().iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // getString returns null for a value that is not a String, so for example an Int extra
            // "id" = 5 is stored as "id" -> null.
            map[key] = extras.getString(key)
        }
        return map
    }

    private fun showSplash() {
        splashJob?.cancel()
        // lifecycleScope ties the job to this activity and cancels it on destroy.
        // launchWhenResumed holds the body back while the activity is paused.
        splashJob = lifecycleScope.launchWhenResumed {
            delay(3000)
            openDashboard()
        }

    }

    private fun checkAndRun() {
        Log.i("gcmToken", "${preferencesHelper.gcmToken}")
        // On an unresolvable error the activity finishes. A resolvable one only returns false, and
        // startup carries on.
        checkPlayServices()
        try {
            // Failures are logged and swallowed so that scheduling can't stop the splash flow.
            LoginWorker.scheduleJob()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    override fun onResume() {
        super.onResume()
        checkAndRun()
    }

    override fun onStart() {
        super.onStart()
        showSplash()
    }

    private fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (!googleAPI.isUserResolvableError(result)) {
                Log.i("checkPlayServices", "This device is not supported.")
                this.finish()
            }
            return false
        }
        return true
    }

    private fun openDashboard() = lifecycleScope.launchWhenCreated {
        Timber.i("ShopPush new ${notificationDataModel?.toString()}")
        if (notificationDataModel == null) {
            startActivity(createDashboardIntent(this@SplashActivityV6))
        } else {

            // The mapper may return several intents. startActivities opens them together, with the
            // last one on top.
            val intents = notificationTargetMapper.prepareIntentFromPush(this@SplashActivityV6, notificationDataModel!!)
            startActivities(intents.toTypedArray())
        }
        // Removes the splash from the back stack so Back doesn't return to it.
        finish()
    }

    companion object {
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    }
}
