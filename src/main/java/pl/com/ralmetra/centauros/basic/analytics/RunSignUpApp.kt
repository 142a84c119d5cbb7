/*
 * Defines a run_signed_up_app analytics event that carries an empty parameter Bundle.
 */
package pl.com.ralmetra.centauros.basic.analytics

import android.os.Bundle

class RunSignUpApp : AnalyticsEvent("run_signed_up_app", Bundle())
