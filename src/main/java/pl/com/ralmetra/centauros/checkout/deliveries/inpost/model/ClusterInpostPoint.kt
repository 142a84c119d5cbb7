/*
 * Wraps an InpostPoint as a map clustering item. Its position falls back to coordinates 0,0 and
 * its title to an empty string when the point lacks them.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ClusterInpostPoint(val point: InpostPoint) : ClusterItem {
	override fun getPosition(): LatLng  = point.positionLatLng() ?: LatLng(0.0, 0.0)
	override fun getTitle(): String? = point.name ?: ""
	override fun getSnippet(): String? = ""
	override fun getZIndex(): Float? = null
}
