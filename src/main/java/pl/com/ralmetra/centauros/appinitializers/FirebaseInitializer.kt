/*
 * Enables Firebase Analytics collection and sets its session timeout at launch.
 */
package pl.com.ralmetra.centauros.appinitializers

import com.google.firebase.analytics.FirebaseAnalytics
import pl.com.ralmetra.centauros.basic.CentaurosApp

class FirebaseInitializer : AppInitializer {

    /**
     * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
     */
    private val sessionTimeoutDuration = 1000 * 60 * 5L

    override fun init(app: CentaurosApp) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.setSessionTimeoutDuration(sessionTimeoutDuration)
    }
}
