/*
 * Lets Room keep OpenHours, Address and ShopLocation in text columns by turning them into JSON
 * with Gson. Each to/from pair must round-trip, or stored rows read back changed. @JvmStatic
 * exposes each function as a static method on the object.
 */
package pl.com.ralmetra.centauros.delivery.dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import pl.com.ralmetra.centauros.productAvailability.model.Address
import pl.com.ralmetra.centauros.delivery.model.OpenHours
import pl.com.ralmetra.centauros.productAvailability.model.ShopLocation

object ShopsDaoConverter {

    /**
     * A new Gson instance is made on every call, so the converters keep no state between
     * conversions.
     */
    @TypeConverter
    @JvmStatic
    fun toOpenHours(value: String): OpenHours
            = Gson().fromJson(value, OpenHours::class.java)


    @TypeConverter
    @JvmStatic
    fun fromOpenHours(openHours: OpenHours): String = Gson().toJson(openHours)

    @TypeConverter
    @JvmStatic
    fun toAddress(value: String): Address = Gson().fromJson(value, Address::class.java)

    @TypeConverter
    @JvmStatic
    fun fromAddress(address: Address): String = Gson().toJson(address)

    @TypeConverter
    @JvmStatic
    fun toShopLocation(value: String): ShopLocation = Gson().fromJson(value, ShopLocation::class.java)

    @JvmStatic
    @TypeConverter
    fun fromShopLocation(location: ShopLocation): String = Gson().toJson(location)

}
