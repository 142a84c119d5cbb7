/*
 * Makes WebView dark rendering follow the app's dark mode preference. Where the WebView supports
 * it on Android Q or later, algorithmic darkening is switched on or off; otherwise the older
 * force-dark setting is used. In both paths, "follow system" reads the night bit of the current
 * configuration, and unknown modes count as light.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper

import timber.log.Timber

@SuppressLint("SwitchIntDef")
fun WebView.setDarkMode(preferencesHelper: PreferencesHelper) {
    // The feature check asks the installed WebView what it supports, so even on a new OS this path
    // can fall back to force dark.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                settings, when (preferencesHelper.darkMode) {
                    // Only the night bit of uiMode matters; "not set" counts as light.
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> (resources.configuration.uiMode and
                            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    AppCompatDelegate.MODE_NIGHT_YES -> true
                    AppCompatDelegate.MODE_NIGHT_NO -> false
                    else -> false
                }
            )
        } else {
            forceDarkModeBelowTiramisu(preferencesHelper)
        }
    } else {
        forceDarkModeBelowTiramisu(preferencesHelper)
    }
}

private fun WebView.forceDarkModeBelowTiramisu(preferencesHelper: PreferencesHelper) {
    // If force dark is unsupported too, nothing is changed.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        WebSettingsCompat.setForceDark(
            settings, when (preferencesHelper.darkMode) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> if ((resources.configuration.uiMode and
                            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                ) WebSettingsCompat.FORCE_DARK_ON
                else WebSettingsCompat.FORCE_DARK_OFF

                AppCompatDelegate.MODE_NIGHT_YES -> WebSettingsCompat.FORCE_DARK_ON
                AppCompatDelegate.MODE_NIGHT_NO -> WebSettingsCompat.FORCE_DARK_OFF
                else -> WebSettingsCompat.FORCE_DARK_OFF
            }
        )
        // Darkening is also allowed here after force dark is set, and a failure from that call is
        // only logged.
        try {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                settings,
                true
            )
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
