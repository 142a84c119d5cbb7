/*
 * Adapts a DhlPoint to the map clustering library's ClusterItem, with the point's name as its
 * title.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ClusterDhlPoint(val point: DhlPoint) : ClusterItem {

    override fun getPosition(): LatLng {
        // A point without a position is placed at 0,0 instead of failing.
        return point.getPosition() ?: LatLng(0.0, 0.0)
    }

    override fun getTitle(): String {
        return point.name
    }

    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float? {
        return null
    }
}
