package pl.com.ralmetra.centauros.host

import android.webkit.WebSettings
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * androidx.webkit's dark-mode switch for a WebView: on a phone it hands the setting to the WebView APK; this host has
 * no WebView APK (Robolectric's WebView only records what it is given), so the setting is taken and dropped, as a
 * WebView that draws no page in dark would.
 */
@Implements(className = "androidx.webkit.WebSettingsCompat", isInAndroidSdk = false)
class ShadowWebSettingsCompat {
    companion object {
        @JvmStatic @Implementation
        fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {}
    }
}
