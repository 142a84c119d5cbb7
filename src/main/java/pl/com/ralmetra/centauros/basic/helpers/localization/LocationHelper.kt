/*
 * Chooses between Google and Huawei location services and forwards each call to the matching
 * object. One-shot reads try Google first, then HMS, and report an error with a cause when neither
 * is available. Subscriptions follow getProvider and return a LocationCallbackContainer that must
 * be passed back to cancelLocalization.
 */
package pl.com.ralmetra.centauros.basic.helpers.localization

import android.content.Context
import com.huawei.hms.location.LocationRequest
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper

class LocationHelper @Inject constructor(
    private val providersAvailabilityHelper: ProvidersAvailabilityHelper,
) {

    /**
     * Callers receive results through this interface. locationError carries a cause string, or
     * none by default.
     */
    interface LocationListener {
        fun locationSuccess(location: Location)
        fun locationError(cause: String? = null)
    }

    /** Jednorazowo pobierz ostatnia lokalizacje **/
    fun getLastLocation(context: Context, locationListener: LocationListener) {
        // Google is checked first, so a device that has both services uses Google for one-shot
        // reads.
        if (providersAvailabilityHelper.isGoogleAvailable) {
            GoogleLocalization.lastLocation(context, locationListener)
        } else if (providersAvailabilityHelper.isHmsAvailable) {
            HmsLocalization.lastLocation(context, locationListener)
        } else {
            locationListener.locationError("no location provider")
        }
    }

    /** Zwróc obiekt ktory bedzie nasluchjal na zmiany aktualnej lokalizacji **/
    fun getLocationUpdated(context: Context, locationRequest: LocationRequest, locationListener: LocationListener): LocationCallbackContainer? {
        // Never returns null despite the nullable type. Only the field for the chosen provider is
        // filled, and the other one stays null.
        val locationCallbackContainer = LocationCallbackContainer()
       when (providersAvailabilityHelper.getProvider()){
           ProvidersAvailabilityHelper.Provider.HMS ->{
               locationCallbackContainer.hmsLocationCallback =
                   HmsLocalization.getLocalization(context, locationListener, locationRequest)
           }
           ProvidersAvailabilityHelper.Provider.GOOGLE ->{
               locationCallbackContainer.googleLocationCallback =
                   GoogleLocalization.getLocalization(context, locationListener, locationRequest)
           }
       }
        return locationCallbackContainer
    }


    fun cancelLocalization(context: Context , locationCallbackContainer: LocationCallbackContainer){
        // The provider is asked again instead of being remembered. If it now differs from when
        // updates started, the other, empty field is read and the running subscription is not
        // removed.
        when (providersAvailabilityHelper.getProvider()) {
            ProvidersAvailabilityHelper.Provider.HMS ->
                HmsLocalization.cancelLocalization(context, locationCallbackContainer.hmsLocationCallback)
            ProvidersAvailabilityHelper.Provider.GOOGLE ->
                GoogleLocalization.cancelLocalization(context, locationCallbackContainer.googleLocationCallback)
            }
            }
}
