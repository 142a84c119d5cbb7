/*
 * Defines a run_sign_up event whose only parameter fixes cta_location to app_dashboard.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

class RunSignUp : AnalyticsEvent("run_sign_up", Bundle().apply {
    putString("cta_location", "app_dashboard")
})
