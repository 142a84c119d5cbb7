/*
 * Chooses the mobile services provider for the device by checking whether Google Play services and
 * Huawei Mobile Services are available.
 */
package pl.com.ralmetra.centauros.basic.helpers

import android.content.Context
import android.os.Build
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import javax.inject.Inject

class ProvidersAvailabilityHelper @Inject constructor(val context: Context) {

    /**
     * Both checks run once, when the helper is constructed, and are not refreshed later.
     */
    val isGoogleAvailable: Boolean = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    val isHmsAvailable: Boolean = HuaweiApiAvailability.getInstance()
        .isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS

    enum class Provider {
        HMS,
        GOOGLE
    }

    /**
     * Google wins whenever it is available. HMS is chosen only if Google is missing and the
     * manufacturer is HUAWEI, and GOOGLE is returned even when neither is available.
     */
    fun getProvider(): Provider {
        return if (isGoogleAvailable) {
            Provider.GOOGLE
        } else if (isHmsAvailable && Build.MANUFACTURER.uppercase() == "HUAWEI") {
            Provider.HMS
        } else {
            Provider.GOOGLE
        }
    }
}
