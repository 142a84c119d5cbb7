/*
 * DhlPointsClusterRenderer draws DhlPoint markers for the maps-utils clustering library. A lone
 * point gets an image chosen by its pointType, and a group of two or more gets a pin showing its
 * item count. Each of the two IconGenerator instances owns one view built in init. Every callback
 * first changes that shared view and then calls makeIcon, so each bitmap reflects only the values
 * set in that same call.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model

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
import pl.com.ralmetra.centauros.databinding.ItemClusterDhlPinBinding

class DhlPointsClusterRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<ClusterDhlPoint>
) : DefaultClusterRenderer<ClusterDhlPoint>(context, googleMap, clusterManager) {

    private val iconGenerator: IconGenerator
    private val clusterIconGenerator: IconGenerator
    private val clusterCountText: TextView
    private val singleMarkerImage: ImageView

    init {
        // setBackground(null) drops the generator's default background, so the icon is just the
        // content view.
        iconGenerator = IconGenerator(context).apply { setBackground(null) }
        clusterIconGenerator = IconGenerator(context).apply { setBackground(null) }

        // The same inflated cluster layout is reused for every cluster, and only clusterCountLabel
        // changes between icons.
        val clusterBinding = ItemClusterDhlPinBinding.inflate(LayoutInflater.from(context))
        clusterIconGenerator.setContentView(clusterBinding.root)
        clusterCountText = clusterBinding.clusterCountLabel

        // WRAP_CONTENT lets the icon take the size of whichever drawable is set.
        singleMarkerImage = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        iconGenerator.setContentView(singleMarkerImage)
    }

    override fun onBeforeClusterItemRendered(item: ClusterDhlPoint, markerOptions: MarkerOptions) {
        // pointType is compared with the enum ids as plain strings, so DhlPop, DhlPopBox and any
        // unknown or differently cased value fall through to the default marker.
        when {
            item.point.pointType == DhlPointType.DhlPopLidl.id -> {
                singleMarkerImage.setImageResource(R.drawable.marker_dhl_lidl)
            }

            item.point.pointType == DhlPointType.DhlPopShell.id -> {
                singleMarkerImage.setImageResource(R.drawable.marker_dhl_shell)
            }

            item.point.pointType == DhlPointType.DhlPopZabka.id -> {
                singleMarkerImage.setImageResource(R.drawable.marker_dhl_zabka)
            }

            item.point.pointType == DhlPointType.DhlPopStokrotkaExpress.id -> {
                singleMarkerImage.setImageResource(R.drawable.marker_dhl_stokrotka)
            }

            item.point.pointType == DhlPointType.DhlPopAbc.id -> {
                singleMarkerImage.setImageResource(R.drawable.marker_dhl_abc)
            }

            item.point.pointType == DhlPointType.DhlPopKaufland.id -> {
                singleMarkerImage.setImageResource(R.drawable.marker_dhl_kaufland)
            }

            item.point.pointType == DhlPointType.DhlPopInmedio.id -> {
                singleMarkerImage.setImageResource(R.drawable.marker_dhl_inmedia)
            }

            else -> {
                singleMarkerImage.setImageResource(R.drawable.marker_dhl)
            }

        }
        // makeIcon must run after setImageResource, because it snapshots the shared ImageView at
        // that moment.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ClusterDhlPoint>, markerOptions: MarkerOptions) {
        clusterCountText.text = cluster.size.toString()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()))
    }

    /**
     * Refreshes the count on a cluster marker that already exists, replacing its icon in place.
     */
    override fun onClusterUpdated(cluster: Cluster<ClusterDhlPoint>, marker: Marker) {
        clusterCountText.text = cluster.size.toString()
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()))
    }

    /**
     * Any group of two or more points is drawn as a cluster, so two points at the same spot show
     * one pin labelled 2 instead of two markers.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ClusterDhlPoint>): Boolean {
        return cluster.size > 1
    }
}
