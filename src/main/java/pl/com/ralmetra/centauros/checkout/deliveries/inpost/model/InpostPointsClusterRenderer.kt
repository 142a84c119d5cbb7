/*
 * Draws InPost points on a Google Map cluster layer. Lone points get a pin matching their type,
 * and groups of two or more get a badge showing the count. Each IconGenerator holds one content
 * view that is reused for every marker. The renderer first sets that view's image or text and then
 * calls makeIcon to snapshot it into a bitmap, so the two steps must stay together for each
 * marker.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ItemClusterPinBinding

class InpostPointsClusterRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<ClusterInpostPoint>
) : DefaultClusterRenderer<ClusterInpostPoint>(context, googleMap, clusterManager) {
    /**
     * Generator for single points; its background is cleared in init so only the pin image is
     * drawn.
     */
    private val iconGenerator = IconGenerator(context)

    private val clusterIconGenerator = IconGenerator(context)
    private val clusterCountText: TextView

    private val singleMarkerImage: ImageView

    init {
        iconGenerator.setBackground(null)
        clusterIconGenerator.setBackground(null)

        // The inflated layout becomes the cluster icon's content, and its count label is kept so
        // each cluster can set its own number.
        ItemClusterPinBinding.inflate(LayoutInflater.from(context)).run {
            clusterIconGenerator.setContentView(root)
            clusterCountText = clusterCountLabel
        }

        singleMarkerImage = ImageView(context)
        singleMarkerImage.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        iconGenerator.setContentView(singleMarkerImage)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusterInpostPoint>): Boolean {
        // A one-item cluster is drawn as a plain point, so a badge with "1" never appears.
        return cluster.size > 1
    }

    override fun onBeforeClusterItemRendered(
        item: ClusterInpostPoint,
        markerOptions: MarkerOptions
    ) {
        val pointType = item.point.pointType
        when {
            // Null or unrecognized point types fall back to the generic InPost marker.
            pointType != null && pointType == PointType.ParcelPoint.id -> singleMarkerImage.setImageResource(R.drawable.ic_paczkopunkt)
            pointType != null && pointType == PointType.ParcelLocker.id -> singleMarkerImage.setImageResource(R.drawable.ic_paczkomat)
            else -> singleMarkerImage.setImageResource(R.drawable.ic_marker_inpost)
        }
        val icon = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
        markerOptions.icon(icon)
    }


    override fun onBeforeClusterRendered(
        cluster: Cluster<ClusterInpostPoint>,
        markerOptions: MarkerOptions
    ) {
        // The shared label must be updated before makeIcon, because the snapshot reads whatever
        // text it holds.
        clusterCountText.text = cluster.size.toString()
        val icon = BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon())
        markerOptions.icon(icon)
    }

    /**
     * Runs for a cluster marker that is already on the map; it redraws the badge and applies it to
     * the live Marker instead of to MarkerOptions.
     */
    override fun onClusterUpdated(cluster: Cluster<ClusterInpostPoint>, marker: Marker) {
        clusterCountText.text = cluster.size.toString()
        val icon: BitmapDescriptor =
            BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon())
        marker.setIcon(icon)
    }
}
