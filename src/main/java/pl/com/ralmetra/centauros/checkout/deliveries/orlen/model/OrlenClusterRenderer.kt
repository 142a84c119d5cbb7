/*
 * Draws clustered pickup points on a Google map: a lone point gets a fixed marker image, and a
 * group of two or more gets a badge showing its size. Each of the two icon generators holds one
 * reusable view, set up in init. Every render callback first updates that view and then turns it
 * into a bitmap with makeIcon, so the view must be updated before the icon is made.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.model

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
import pl.com.ralmetra.centauros.databinding.ItemClusterOrlenPointBinding

class OrlenClusterRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<ClusterOrlenPoint>,
) : DefaultClusterRenderer<ClusterOrlenPoint>(context, googleMap, clusterManager) {

    /**
     * The background is removed so the bitmap shows only the content view, without the generator's
     * default frame.
     */
    private val iconGenerator: IconGenerator = IconGenerator(context).apply {
        setBackground(null)
    }
    private val clusterIconGenerator: IconGenerator = IconGenerator(context).apply {
        setBackground(null)
    }
    private val clusterCountText: TextView
    private val singleMarkerImage: ImageView

    /**
     * The layout's count label is kept so the cluster callbacks can rewrite it before each
     * snapshot.
     */
    init {
        val binding: ItemClusterOrlenPointBinding = ItemClusterOrlenPointBinding.inflate(LayoutInflater.from(context))
        clusterIconGenerator.setContentView(binding.root)
        clusterCountText = binding.clusterCountLabel
        singleMarkerImage = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        iconGenerator.setContentView(singleMarkerImage)
    }

    override fun onBeforeClusterItemRendered(item: ClusterOrlenPoint, markerOptions: MarkerOptions) {
        singleMarkerImage.setImageResource(R.drawable.marker_orlen)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ClusterOrlenPoint>, markerOptions: MarkerOptions) {
        clusterCountText.text = cluster.size.toString()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()))
    }

    /**
     * Runs when an existing cluster marker is reused; its size may have changed, so the icon is
     * redrawn.
     */
    override fun onClusterUpdated(cluster: Cluster<ClusterOrlenPoint>, marker: Marker) {
        clusterCountText.text = cluster.size.toString()
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()))
    }

    /**
     * A single point is drawn as an item marker; for example, a cluster of size 2 is drawn as a
     * badge showing 2.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ClusterOrlenPoint>): Boolean = cluster.size > 1
}
