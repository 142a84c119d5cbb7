/*
 * DhlPoint is a serializable record of one point, with nullable location and address parts. It
 * converts itself into map coordinates for either the Google or the Huawei maps library, and into
 * two display strings. Every method reads only the constructor values, so each result depends only
 * on which nullable fields are filled.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model

import android.text.SpannableStringBuilder
import com.google.android.gms.maps.model.LatLng
import pl.com.ralmetra.centauros.dhlPoints.model.Location
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.OpeningHoursStandarized
import timber.log.Timber
import java.io.Serializable

data class DhlPoint(
    val id: Int,
    val name: String,
    val description: String?,
    val location: Location?,
    val addressDetails: AddressDetails?,
    val type: String,
    val pointType: String,
    val openingHours: String,
    val openingHoursStandarized: OpeningHoursStandarized?,
    val distance: Double?,
    val isPointSupportBoxSize: Boolean?,
    val supportedBoxIds: List<Int>?
) : Serializable{
    /**
     * Any null among location, latitude or longitude makes a !! throw; the exception is logged as
     * a warning and null is returned instead of a position.
     */
    fun getPosition(): LatLng? {
        return try {
            LatLng(location!!.latitude!!, location!!.longitude!!)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    /**
     * Uses the same null handling as getPosition but builds the HMS maps coordinate type.
     */
    fun getPositionHMS(): com.huawei.hms.maps.model.LatLng? {
        return try {
            com.huawei.hms.maps.model.LatLng(location!!.latitude!!, location!!.longitude!!)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    /**
     * Joins city, street, building and flat into one line: city A, street B, building 5, flat 2
     * and name N give "A, B 5/2, N".
     */
    fun getAddressComplete(): String {
        val spalSB = SpannableStringBuilder()
        if (addressDetails?.city != null) {
            spalSB.append(addressDetails.city)
            spalSB.append(", ")
        }
        if (addressDetails?.street != null) {
            spalSB.append(addressDetails.street)
        }
        if (addressDetails?.buildingNumber != null) {
            spalSB.append(" ")
            spalSB.append(addressDetails.buildingNumber)
        }

        if (addressDetails?.flatNumber != null) {
            spalSB.append("/")
            spalSB.append(addressDetails.flatNumber)
        }
        // This separator is appended unconditionally, so with no address details at all the result
        // is ", N".
        spalSB.append(", ")

        spalSB.append(name)
        return spalSB.toString()
    }


    fun getAddress(): String {
        var address = ""
        if (description != null) {
            address += "${this.description}\n"
        }

        address += this.addressDetails?.street ?: ""
        this.addressDetails?.buildingNumber?.let {
            address += " $it"
        }
        this.addressDetails?.flatNumber?.let {
            address += "/$it"
        }

        this.addressDetails?.postCode
        // With no address details this still appends a comma followed by spaces.
        address += ", ${this.addressDetails?.getZipCode() ?: ""} ${this.addressDetails?.city ?: ""}"
        return address
    }
}
