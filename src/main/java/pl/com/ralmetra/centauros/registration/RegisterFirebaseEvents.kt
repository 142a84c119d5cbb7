/*
 * Defines the analytics event logged when a user signs up, carrying the sign-up method as a bundle
 * parameter.
 */
package pl.com.ralmetra.centauros.registration

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

class RegisterFirebaseEvents {
    companion object {
        const val SIGN_UP = "sign_up"

        /**
         * The method is stored under the "method" key, and the event name is SIGN_UP.
         */
        data class SignUp(val method: String) : AnalyticsEvent(
            SIGN_UP,
            Bundle().apply {
                putString("method", method)
            }
        )
    }
}
