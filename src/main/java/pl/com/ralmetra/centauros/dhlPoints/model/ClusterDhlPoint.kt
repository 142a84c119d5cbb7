/*
 * Adapts a point to the clustering library's ClusterItem, so the clusterer places it by its
 * coordinates and titles it by its name.
 */
package pl.com.ralmetra.centauros.dhlPoints.model

import com.google.android.gms.maps.model.LatLng

import com.google.maps.android.clustering.ClusterItem

data class ClusterDhlPoint(
    val dhlPoint: DhlPoint
) : ClusterItem {
    override fun getPosition(): LatLng = dhlPoint.getPosition()
    override fun getTitle(): String = dhlPoint.name
    override fun getSnippet(): String = ""
}
