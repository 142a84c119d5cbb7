/*
 * Wraps an OrlenPoint as a map cluster item, using its position and its name as the title.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ClusterOrlenPoint(val point: OrlenPoint) : ClusterItem {
    /**
     * A point with no coordinates is placed at latitude and longitude 0,0.
     */
    override fun getPosition(): LatLng = point.getPosition() ?: LatLng(0.0, 0.0)

    override fun getTitle(): String? = point.name

    override fun getSnippet(): String? = ""

    override fun getZIndex(): Float? = null
}
