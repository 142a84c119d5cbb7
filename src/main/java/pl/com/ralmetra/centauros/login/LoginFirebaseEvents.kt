/*
 * Defines two analytics events: login, which carries the sign-in method as a bundle parameter, and
 * logout, which has no parameters.
 */
package pl.com.ralmetra.centauros.login

import android.os.Bundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent

class LoginFirebaseEvents {
    internal companion object {
        private const val LOGIN = "login"
        private const val LOGOUT = "log_out"
        data class Login(val method: String) : AnalyticsEvent(LOGIN, Bundle().apply {
            putString("method", method)
        })
        class Logout : AnalyticsEvent(LOGOUT)
    }
}
