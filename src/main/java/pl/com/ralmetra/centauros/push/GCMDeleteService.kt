/*
 * Handles each intent on an IntentService worker thread by injecting an analytics tracker, then
 * logging a notification-dismiss event with the intent's extras.
 */
package pl.com.ralmetra.centauros.push

import android.app.IntentService
import android.content.Intent
import android.os.Bundle

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsTracker

class GCMDeleteService : IntentService("GCMDeleteService") {

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    override fun onHandleIntent(intent: Intent?) {
        val app = CentaurosApp.get(this)
        // Must run before analyticsHelper is read, or the lateinit field throws.
        app.appComponent.injectGcmDeleteService(this)
        // A null intent or missing extras still logs, using an empty bundle.
        val extras = intent?.extras ?: Bundle()
        analyticsHelper.logEvent("ros_notification_dismiss", extras)
    }
}
