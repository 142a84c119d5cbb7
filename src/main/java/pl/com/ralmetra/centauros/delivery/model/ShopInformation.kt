/*
 * Holds one shop's identity, address, coordinates, photo and navigation links, and weekly opening
 * hours, and is Serializable so it can be passed whole. getPosition turns the stored coordinates
 * into a map LatLng. The nested List, ListServerResponse and ServerResponse types give
 * BaseServerResponse concrete payload types for a list of shops or a single shop.
 */
package pl.com.ralmetra.centauros.delivery.model

import com.google.android.gms.maps.model.LatLng
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import java.io.Serializable
import java.util.Date

class ShopInformation : Serializable {

    /**
     * Numer sklepu
     */
    var shopNumber: Int = 0

    /**
     * Id miasta
     */
    var regionId: Int = 0

    /**
     * Nazwa sklepu
     */
    var name: String? = null

    var localNumber: String? = null

    /**
     * Nazwa miasta
     */
    var regionName: String? = null

    /**
     * Nazwa ulicy
     */
    var street: String? = null

    /**
     * Numer ulicy
     */
    var streetNumber: String? = null

    /**
     * Miasto
     */
    var city: String? = null

    /**
     * Kod pocztowy
     */
    var postCode: String? = null

    /**
     * Opis
     */
    var description: String? = null

    /**
     * Nazwa charytatywna
     */
    var charity: String? = null

    /**
     * Miejsce
     */
    var location: String? = null

    /**
     * Szerokość GEO
     */
    var latitude = 0.0

    /**
     * Długość GEO
     */
    var longitude = 0.0

    /**
     * URL do zdjęcia
     */
    var photoUrl: String? = null

    /**
     * Rozbudowana nazwa sklepu (numer sklepu, ulica, miasto)
     */
    var targetPointNameId: String? = null

    /**
     * Adres do zrobienia navigate
     */
    var navigateUrl: String? = null

    var cityEncodeUrl: String? = null

    /**
     * Godziny otwarcia
     */
    var openHours: String? = null

    /**
     * Miejsca dostawy
     */
    var shippingDestination: Int = 0

    var simpleAddressLine: String? = null
    var simpleCityName: String? = null
    /**
     * Weekly hours are kept as one unparsed from/to text pair per day, Monday to Sunday, and
     * nothing here checks their format.
     */
    var mondayOpenFrom: String? = null
    var mondayOpenTo: String? = null
    var tuesdayOpenFrom: String? = null
    var tuesdayOpenTo: String? = null
    var wednesdayOpenFrom: String? = null
    var wednesdayOpenTo: String? = null
    var thursdayOpenFrom: String? = null
    var thursdayOpenTo: String? = null
    var fridayOpenFrom: String? = null
    var fridayOpenTo: String? = null
    var saturdayOpenFrom: String? = null
    var saturdayOpenTo: String? = null
    var sundayOpenFrom: String? = null
    var sundayOpenTo: String? = null
    var closedFrom: Date? = null
    var closedTo: Date? = null

    /**
     * Converts each coordinate to text, swaps any comma for a dot and parses it back, so the
     * result carries the same two values as latitude and longitude. Any exception while parsing is
     * printed and yields null instead of propagating, so callers must handle a missing position.
     * Unset coordinates give LatLng(0.0, 0.0), not null.
     */
    fun getPosition(): LatLng? {
        try {
            return LatLng(("" + latitude).replace(",", ".").toDouble(), ("" + longitude).replace(",", ".").toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Joins street and city with one space, and a null field appears as the text null: street null
     * and city Kraków give "null Kraków".
     */
    override fun toString(): String {
        return street + " " + city;
    }

    /**
     * Named ArrayList subtype used as ListServerResponse's payload type; each override only
     * delegates to ArrayList.
     */
    class List : ArrayList<ShopInformation>() {

        override fun contains(element: ShopInformation): Boolean {
            return super.contains(element)
        }

        override val size: Int
            get() = super.size

        override fun indexOf(element: ShopInformation): Int {
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: ShopInformation): Int {
            return super.lastIndexOf(element)
        }

        override fun remove(element: ShopInformation): Boolean {
            return super.remove(element)
        }
    }

    class ListServerResponse : BaseServerResponse<List>()

    class ServerResponse : BaseServerResponse<ShopInformation>()

}
