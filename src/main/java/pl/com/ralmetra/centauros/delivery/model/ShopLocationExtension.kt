package pl.com.ralmetra.centauros.delivery.model

import com.google.android.gms.maps.model.LatLng
import pl.com.ralmetra.centauros.productAvailability.model.ShopLocation

/**
 * The shop's coordinates as a map position.
 */
fun ShopLocation.toLatLang(): LatLng = LatLng(latitude, longitude)
