package pl.com.ralmetra.centauros.delivery.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import pl.com.ralmetra.centauros.productAvailability.model.Address
import pl.com.ralmetra.centauros.productAvailability.model.ShopLocation
import java.io.Serializable

/**
 * A shop as the v5 shop API sends it. Also the row of `recently_choosed_shops`, keyed by
 * shippingDestination; choosedTimestamp is set when the user picks the shop.
 */
@Entity(tableName = "recently_choosed_shops")
data class ShopInformationV5(
    var shopNumber: Int = 0,
    @PrimaryKey var shippingDestination: Int = 0,
    var regionId: Int? = null,
    var regionName: String? = null,
    var navigateUrl: String? = null,
    var openHours: OpenHours? = null,
    var distance: Double = 0.0,
    var clickCollectEnabled: Boolean? = null,
    var plusListEnabled: Boolean? = null,
    var shopLocation: ShopLocation? = null,
    var address: Address? = null,
    var courierDeliveriesEnabled: Boolean? = null,
    var toPickUpMessage: String? = null,
    var choosedTimestamp: Long? = null
) : Serializable {

    @Ignore
    var simpleCityName: String? = null

    @Ignore
    var simpleAddressLine: String? = null

    /**
     * Null when the shop has no location.
     */
    val position: LatLng?
        get() = shopLocation?.let { LatLng(it.latitude, it.longitude) }

    /** The shop as a sentence names it, street and city (as ShopInformation's), e.g. "Floriańska 3 Kraków". */
    override fun toString(): String = "${address?.street} ${address?.city}"

    companion object {
        class List : ArrayList<ShopInformationV5>()
    }
}
