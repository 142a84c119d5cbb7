/*
 * Wraps a ShopInformation so the Maps clustering library can place, group and label it as a map
 * item.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import pl.com.ralmetra.centauros.checkout.model.ShopInformation

data class ClusterShopPoint(val point: ShopInformation) : ClusterItem {
    override fun getPosition(): LatLng {
        // A shop without a position still gets clustered, placed at latitude 0, longitude 0.
        return point.position ?: LatLng(0.0, 0.0)
    }

    override fun getTitle(): String {
        return point.shopNumber.toString()
    }

    override fun getSnippet(): String {
       return ""
    }

    /**
     * A null z-index leaves draw order to the library default.
     */
    override fun getZIndex(): Float? {
        return null
    }

}
