/*
 * Serializable point record; getAddress builds one display string from its parts, and getPosition
 * supplies the coordinate that the cluster item places on the map.
 */
package pl.com.ralmetra.centauros.dhlPoints.model

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

data class DhlPoint(
    val id: Int,
    val name: String,
    val description: String?,
    val location: Location?,
    val addressDetails: AddressDetails,
    val type: String,
    val pointType: String,
    val openingHours: String,
    var distance: Double?
) : Serializable {
    /**
     * Example: description "Kiosk", street "Long", building "5", flat "2", post code "01234" and
     * city "Town" give "Kiosk\nLong 5/2, 01-234 Town"; a null flat drops the "/" part.
     */
    fun getAddress(): String {
        var address = ""
        description?.let {
            address += "$it\n"
        }
        addressDetails.street?.let {
            address += it
        }
        addressDetails.buildingNumber?.let {
            address += " $it"
        }
        addressDetails.flatNumber?.let {
            address += "/$it"
        }

        addressDetails.postCode?.let {
            address += ", ${addressDetails.getZipCode()} "
        }

        addressDetails.city?.let {
            address += it
        }

        return address
    }

    // Falls back to (0, 0) when the location is missing
    fun getPosition(): LatLng =
        try {
            // The !! on a null location throws, and the catch then returns the fallback.
            LatLng(location?.latitude!!, location?.longitude!!)
        } catch (e: Exception) {
            e.printStackTrace()
            LatLng(0.0, 0.0)
        }
}
