/*
 * Holds the callback of whichever provider started updates, so it can be cancelled later.
 */
package pl.com.ralmetra.centauros.basic.helpers.localization

import com.google.android.gms.location.LocationCallback

class LocationCallbackContainer() {

    var hmsLocationCallback: com.huawei.hms.location.LocationCallback? = null
    var googleLocationCallback: LocationCallback? = null
}
