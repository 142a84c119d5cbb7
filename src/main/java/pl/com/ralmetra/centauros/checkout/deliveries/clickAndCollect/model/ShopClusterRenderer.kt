/*
 * Draws shop markers on a Google map for the clustering library: single points get a fixed
 * drawable, and groups get a pin layout showing their size. Each of the two IconGenerators holds
 * one content view, set up once in init. Every render callback changes that shared view and then
 * snapshots it into a bitmap with makeIcon, so the view must be updated before makeIcon is called.
 * shouldRenderAsCluster chooses which of the two paths runs.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ItemClusterShopPinBinding

class ShopClusterRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<ClusterShopPoint>
) : DefaultClusterRenderer<ClusterShopPoint>(context, googleMap, clusterManager) {

    private val iconGenerator = IconGenerator(context)
    private val clusterIconGenerator = IconGenerator(context)
    private val clusterCountText: TextView
    private val singleMarkerImage: ImageView = ImageView(context)

    init {
        // A null background leaves only the content view in the generated bitmap.
        iconGenerator.setBackground(null)
        clusterIconGenerator.setBackground(null)

        // clusterCountText points into this inflated view, so later text changes appear in the
        // next clusterIconGenerator snapshot.
        val binding = ItemClusterShopPinBinding.inflate(LayoutInflater.from(context))
        val view = binding.root
        clusterIconGenerator.setContentView(view)
        clusterCountText = binding.clusterCountLabel

        // WRAP_CONTENT lets the icon take the drawable's own size.
        singleMarkerImage.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        iconGenerator.setContentView(singleMarkerImage)
    }

    override fun onBeforeClusterItemRendered(item: ClusterShopPoint, markerOptions: MarkerOptions) {
        // Every item gets the same drawable, so shop data never changes the icon.
        singleMarkerImage.setImageResource(R.drawable.redesign23_marker_click_and_collect)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ClusterShopPoint>, markerOptions: MarkerOptions) {
        clusterCountText.text = cluster.size.toString()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()))
    }

    /**
     * The existing marker is reused when a shown cluster changes, so its icon is redrawn from the
     * new size.
     */
    override fun onClusterUpdated(cluster: Cluster<ClusterShopPoint>, marker: Marker) {
        clusterCountText.text = cluster.size.toString()
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()))
    }

    /**
     * For example, a size of 1 gives false and draws the lone item's icon, while a size of 2 shows
     * the count pin.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ClusterShopPoint>): Boolean {
        return cluster.size > 1
    }
}
