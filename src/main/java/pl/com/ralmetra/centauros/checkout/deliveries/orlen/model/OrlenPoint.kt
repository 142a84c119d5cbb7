/*
 * Holds one Orlen pickup point as a serializable record and derives map coordinates for Google and
 * Huawei maps, plus two display address strings.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.model

import android.text.SpannableStringBuilder
import com.google.android.gms.maps.model.LatLng
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.AddressDetails
import pl.com.ralmetra.centauros.dhlPoints.model.Location
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.OpeningHoursStandarized
import timber.log.Timber
import java.io.Serializable

data class OrlenPoint(
    val id: Int,
    val name: String,
    val description: String?,
    val location: Location?,
    val addressDetails: AddressDetails,
    val type: String?,
    val pointType: String?,
    val openingHours: String,
    val openingHoursStandarized: OpeningHoursStandarized?,
    val distance: Double?,
) : Serializable {

    /**
     * A missing location makes the !! throw; the exception is logged and null is returned, so
     * callers get null instead of a crash.
     */
    fun getPosition(): LatLng? = try {
        LatLng(location?.latitude!!, location.longitude)
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    fun getPositionHMS(): com.huawei.hms.maps.model.LatLng? = try {
        com.huawei.hms.maps.model.LatLng(location?.latitude!!, location.longitude)
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

    /**
     * Builds city, street and numbers, then the point name; for example, city A, street B and
     * building 5 give "A, B 5, name". Missing fields are skipped.
     */
    fun getAddressComplete() = SpannableStringBuilder().apply {
        addressDetails.city?.let { append(it); append(", ") }
        addressDetails.street?.let { append(it) }
        addressDetails.buildingNumber?.let { append(" "); append(it) }
        addressDetails.flatNumber?.let { append("/"); append(it) }
        append(", ")
        append(name)
    }.toString()

    /**
     * The optional description goes on its own first line, the street gets a "ul. " prefix, and
     * the zip code comes from getZipCode.
     */
    fun getAddress() = buildString {
        if (description != null) {
            append("$description\n")
        }
        addressDetails.street?.let { append("ul. $it") }
        addressDetails.buildingNumber?.let { append(" $it") }
        addressDetails.flatNumber?.let { append("/$it") }
        addressDetails.postCode
        append(", ")
        append(addressDetails.getZipCode())
        append(" ")
        addressDetails.city?.let { append(it) }
    }
}
