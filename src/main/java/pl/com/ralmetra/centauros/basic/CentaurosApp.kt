/*
 * Application class. onCreate publishes the instance in static fields, sets up WorkManager with
 * the injected Hilt worker factory and counts started activities to compute isInBackground. It
 * then runs the app initializers and the SDK start-ups. The Analytics tracker is built lazily
 * under a lock, and BLE scan results are forwarded to NativeBleBroadcastReceiver as an ArrayList
 * extra.
 */
package pl.com.ralmetra.centauros.basic

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.appinitializers.AppInitializersContainer
import pl.com.ralmetra.centauros.ble.NativeBleBroadcastReceiver
import pl.com.ralmetra.centauros.cux.CuxManager
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.ixlera.IxleraInitUseCase

/**
 * The application: injected by Hilt's singleton component ([Hilt_CentaurosApp]), runs the
 * [AppInitializersContainer] and starts the Ixlera and CUX SDKs at start, keeps the app-wide context, the
 * Analytics tracker and the BLE scan callback, and knows whether any screen is in the foreground.
 */
@HiltAndroidApp
open class CentaurosApp : Hilt_CentaurosApp() {

    @Inject
    lateinit var appInitializersContainer: AppInitializersContainer

    @Inject
    lateinit var ixleraInitUseCase: IxleraInitUseCase

    /** Makes the app's workers (version check, push notifications, sign-in refresh) with their injected dependencies. */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Null until the first getDefaultTracker call, then reused.
     */
    private var tracker: Tracker? = null
    /**
     * A counter rather than a flag, because two activities overlap during a transition. When A
     * opens B, B starts (count 2) before A stops (count 1), so isInBackground stays false.
     */
    private var startedActivities = 0

    /** Hands the results of the app's BLE scan to [NativeBleBroadcastReceiver]. */
    val scanCallback: ScanCallback by lazy {
        object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) = deliver(listOf(result))
            override fun onBatchScanResults(results: MutableList<ScanResult>) = deliver(results)
        }
    }

    override fun onCreate() {
        // super.onCreate performs Hilt injection, so the @Inject fields below are usable only
        // after this line.
        super.onCreate()
        instance = this
        context = this
        appContext = this
        // Uses the injected workerFactory, so this must come after super.onCreate.
        WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(workerFactory).build())
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
                isInBackground = false
            }

            override fun onActivityStopped(activity: Activity) {
                // Example: one activity started (1) and then stopped (0) sets isInBackground to
                // true. A count of 0 or below counts as background.
                startedActivities--
                isInBackground = startedActivities <= 0
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Runs after the static fields and WorkManager are set, so initializers can rely on them.
        appInitializersContainer.init(this)
        ixleraInitUseCase.prepareIxlera(this, IxleraHelper)
        CuxManager().init(this)
    }

    @Synchronized
    fun getDefaultTracker(): Tracker =
        tracker ?: GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker).also { tracker = it }

    private fun deliver(results: List<ScanResult>) {
        // An empty batch sends no broadcast.
        if (results.isEmpty()) return
        sendBroadcast(Intent(this, NativeBleBroadcastReceiver::class.java).apply {
            // Copied into an ArrayList because putParcelableArrayListExtra accepts only an
            // ArrayList.
            putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, ArrayList(results))
        })
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var instance: CentaurosApp
            private set

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context
            private set

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var appContext: Context
            private set

        /** True while no screen of the app is started. */
        @JvmStatic
        var isInBackground = true
            private set

        @JvmStatic
        fun get(context: Context): CentaurosApp = context.applicationContext as CentaurosApp
    }
}
