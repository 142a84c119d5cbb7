/*
 * Describes a shop with mutable, serializable fields and derives display and map values from its
 * address and location. addressComplete joins the city and street into one line. position and
 * positionHMS build a Google or Huawei LatLng from the same coordinates, returning null instead of
 * throwing when they are missing.
 */
package pl.com.ralmetra.centauros.checkout.model

import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng
import pl.com.ralmetra.centauros.productAvailability.model.Address
import pl.com.ralmetra.centauros.delivery.model.OpenHours
import pl.com.ralmetra.centauros.productAvailability.model.ShopLocation
import timber.log.Timber
import java.io.Serializable

data class ShopInformation(
    var shopNumber: Int = 0,
    var shippingDestination: Int = 0,
    var regionId: Int? = null,
    var regionName: String? = null,
    var navigateUrl: String? = null,
    var openHours: OpenHours? = OpenHours(),
    var distance: Double = 0.0,
    var clickCollectEnabled: Boolean? = null,
    var plusListEnabled: Boolean? = null,
    var shopLocation: ShopLocation? = null,
    var address: Address? = null,
    var courierDeliveriesEnabled: Boolean? = false,
    var toPickUpMessage: String? = null
) : Serializable {

    val addressComplete: String
        get() {
            // Calls address!!, so this getter throws when address is null; with city A and street
            // B it returns "A, B".
            return address?.city + ", " + address!!.street
        }

    val position: LatLng?
        get() {
            // A null shopLocation, latitude or longitude makes !! throw, which is logged as a
            // warning and turned into null.
            return try {
                LatLng(
                    shopLocation?.latitude!!,
                    shopLocation?.longitude!!
                )
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    val positionHMS: HuaweiLatLng?
        get() {
            // Uses the same coordinates and null handling as position, but builds the Huawei maps
            // type.
            return try {
                HuaweiLatLng(
                    shopLocation?.latitude!!,
                    shopLocation?.longitude!!
                )
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
}
