/*
 * Takes the URI from the launching intent, asks the view model to resolve it and starts the
 * resulting stack of intents. onCreate applies the stored night mode and subscribes to the view
 * model's result LiveData. It requests the load only when a URI is present, then schedules the
 * login job. Each non-empty result records a shortcut click if one was passed, resets the
 * version-check timer, sends the URI's campaign parameters and a Crashlytics log, then starts the
 * activities. The companion opens a URL here with the dashboard flag turned off.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper
import timber.log.Timber

@AndroidEntryPoint
class DeepLinkingActivity : Hilt_DeepLinkingActivity() {

    @Inject
    lateinit var analyticsHelper: Lazy<AnalyticsHelper>

    @Inject
    lateinit var checkVersionHelper: CheckVersionHelper

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var providersAvailabilityHelper: ProvidersAvailabilityHelper

    /**
     * Defaults to true when the extra is absent or the intent is null; openDeepLinkInApp passes
     * false.
     */
    private val showDashoard by lazy {
        intent?.getBooleanExtra(START_DASHBOARD, true) ?: true
    }

    val viewModel: DeepLinkingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        Timber.i("uri ${uri?.host}")
        Timber.i("uri $uri")
        AppCompatDelegate.setDefaultNightMode(preferencesHelper.darkMode)
        observResults(uri)
        uri?.let {
            viewModel.loadDeepLink(uri, showDashoard)
        }
        // A scheduling failure is only logged, so the deep link still opens.
        try {
            LoginWorker.scheduleJob()
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun observResults(uri: Uri?) {
        // Debounced by 500 ms, so of several lists emitted in quick succession only the last is
        // acted on; empty lists are skipped.
        viewModel.openDeepLinkLiveData.asFlow()
            .debounce(500)
            .onEach { result ->
                if (result.isNotEmpty()) {
                    if (intent.hasExtra("shortcut")) {
                        IxleraHelper.shortcutClicked(intent.getStringExtra("shortcut") ?: "")
                    }
                    checkVersionHelper.resetTimer()
                    uri?.let {
                        // Runs the analytics send on its own thread, off the main thread that runs
                        // this collector.
                        Thread {
                            setCampaignTracker(uri)
                        }.start()
                        FirebaseCrashlytics.getInstance().log("open deepLink $uri")
                    }
                    // The activity stays open after a successful start unless the mode is ACTION;
                    // any exception while starting closes it.
                    try {
                        startActivities(result.toTypedArray())
                        if (viewModel.deepLinkMode == DeepLinkMode.ACTION)
                            finish()
                    } catch (e: Exception) {
                        finish()
                    }

                }
            }
            .launchIn(lifecycleScope)
    }


    private fun setCampaignTracker(uri: Uri) {
        analyticsHelper.get().tracker.send(
            HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(uri.toString()).build()
        )
    }

    companion object {
        const val START_DASHBOARD = "startDashboard"
        fun openDeepLinkInApp(context: Context, url: String?) {
            // Main.immediate runs the launch in place when already on the main thread; a null URL
            // does nothing.
            CoroutineScope(Dispatchers.Main.immediate).launch {
                if(url != null) {
                    val intent = Intent(context, DeepLinkingActivity::class.java).apply {
                        data = Uri.parse(url)
                        putExtra(START_DASHBOARD, false)
                    }
                    context.startActivity(intent)
                }
            }

        }

    }

}
