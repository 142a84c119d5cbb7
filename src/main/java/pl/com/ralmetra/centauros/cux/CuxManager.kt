/*
 * Starts the CUX analytics SDK at the production log level, using the key in the cux string
 * resource and an option that turns off trusting all certificates.
 */
package pl.com.ralmetra.centauros.cux

import android.content.Context
import io.cux.analytics_sdk.CuxAnalytics
import io.cux.analytics_sdk.logger.CuxLogLevel
import pl.com.ralmetra.centauros.R

class CuxManager {

    fun init(context: Context) {
        val optionsMap = mapOf(
            "trustAllCertificates" to "false"
        )
        CuxAnalytics.init(
            context,
            context.getString(R.string.cux),
            CuxLogLevel.Production,
            optionsMap
        )
    }
}
