package pl.com.ralmetra.centauros.basic.utils

import android.content.Context
import com.huawei.hms.api.HuaweiApiAvailability

/**
 * Huawei Mobile Services' state on this device, as the HMS availability check reports it
 * (0, ConnectionResult.SUCCESS, when HMS can be used).
 */
object HmsUpdateUtil {
    fun isHmsAvailable(context: Context): Int =
        HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
}
