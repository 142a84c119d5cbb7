/*
 * Derives display values from a Shop: its map place type, its coordinate, two address strings and
 * an opening-hours line. Each getter returns null, or a partial string, when a needed part is
 * missing.
 */
package co.lorralor.pointsavatar.service.map

import com.google.android.gms.maps.model.LatLng

/**
 * Matches exactly and case-sensitively against enum names, so "shop" or a null placeType gives
 * null.
 */
val Shop.mapPointPlaceType: MapPointPlaceType?
    get() = MapPointPlaceType.entries.find { it.name == placeType }

val Shop.coordinate: LatLng?
    get() {
        shopLocation?.longitude?.let { longitude ->
            shopLocation.latitude?.let { latitude -> return LatLng(latitude, longitude) }
        }
        return null
    }

/**
 * Needs all three parts: post code P, city C and street S give "P C, S".
 */
val Shop.fullAddressString: String?
    get() {
        address?.postCode?.let { postCode ->
            address.city?.let { city ->
                address.street?.let { street ->
                    return "$postCode $city, $street"
                }
            }
        }
        return null
    }

val Shop.cityWithPostCode: String
    get() {
        var string = ""
        address?.city?.let { city -> string += city }
        // Without a city, the result starts with the comma separator.
        address?.postCode?.let { postCode -> string += ", $postCode" }
        return string
    }

/**
 * Weekdays use only Monday's opening and Friday's closing time. All four values must be set.
 */
val Shop.openCloseHour: String?
    get() {
        openHours?.mondayOpenFrom?.let { mondayOpenFrom ->
            openHours.fridayOpenTo?.let { fridayOpenTo ->
                openHours.saturdayOpenFrom?.let { saturdayOpenFrom ->
                    openHours.saturdayOpenTo?.let { saturdayOpenTo ->
                        return "Pon.-Pt.: $mondayOpenFrom-$fridayOpenTo \nSob.: $saturdayOpenFrom-$saturdayOpenTo"
                    }
                }
            }
        }
        return null
    }
