/*
 * Draws map markers for clustered points: groups of two or more become a count badge, and a single
 * point becomes an image chosen by its pointType. Two IconGenerators turn views into bitmaps. One
 * shared count TextView and one shared ImageView are changed just before each makeIcon call, so
 * the view must be set first, and the bitmap is copied into MarkerOptions before the next item
 * reuses that view.
 */
package pl.com.ralmetra.centauros.dhlPoints.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import com.google.android.gms.maps.GoogleMap

import com.google.android.gms.maps.model.BitmapDescriptorFactory

import pl.com.ralmetra.centauros.R

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import com.google.maps.android.ui.IconGenerator

class DhlPointsClusterRenderer(
        context: Context,
        googleMap: GoogleMap,
        clusterManager: ClusterManager<ClusterDhlPoint>
) : DefaultClusterRenderer<ClusterDhlPoint>(context, googleMap, clusterManager) {

    private val iconGenerator = IconGenerator(context)
    private val clusterIconGenerator = IconGenerator(context)
    private val clusterCountText: TextView
    private val singleMarkerImage: ImageView


    init {
        // Null backgrounds drop the generator's default frame, so only the inflated layout or the
        // image is drawn.
        iconGenerator.setBackground(null)
        clusterIconGenerator.setBackground(null)

        // The layout is inflated without a parent. The count label is looked up once and reused
        // for every cluster.
        val clusterView = LayoutInflater.from(context).inflate(R.layout.view_orlen_cluster, null)
        clusterIconGenerator.setContentView(clusterView)

        clusterCountText = clusterView.findViewById(R.id.clusterCountLabel)

        singleMarkerImage = ImageView(context)

        singleMarkerImage.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        iconGenerator.setContentView(singleMarkerImage)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ClusterDhlPoint>, markerOptions: MarkerOptions) {
        // This must run before makeIcon, which renders the view's current state into the bitmap;
        // for example, a cluster of 12 shows "12".
        clusterCountText.text = cluster.size.toString()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusterDhlPoint>): Boolean {
        // Two nearby points already merge into one badge, and a cluster of one is always drawn as
        // its own marker.
        return cluster.size > 1
    }

    override fun onBeforeClusterItemRendered(item: ClusterDhlPoint, markerOptions: MarkerOptions) {
        // This is a plain string match against the enum ids; DhlPop, DhlPopBox and any unknown
        // type fall through to the default marker.
        when (item.dhlPoint.pointType) {
            DhlPointType.DhlPopLidl.id -> singleMarkerImage.setImageResource(R.drawable.marker_lidl)
            DhlPointType.DhlPopShell.id -> singleMarkerImage.setImageResource(R.drawable.marker_shell)
            DhlPointType.DhlPopZabka.id -> singleMarkerImage.setImageResource(R.drawable.marker_zabka)
            DhlPointType.DhlPopStokrotkaExpress.id -> singleMarkerImage.setImageResource(R.drawable.marker_stokrotka_express)
            DhlPointType.DhlPopAbc.id -> singleMarkerImage.setImageResource(R.drawable.marker_abc)
            DhlPointType.DhlPopKaufland.id -> singleMarkerImage.setImageResource(R.drawable.marker_kaufland)
            DhlPointType.DhlPopInmedia.id -> singleMarkerImage.setImageResource(R.drawable.marker_inmedia)
            else -> singleMarkerImage.setImageResource(R.drawable.marker_dhlpop)
        }
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
    }
}
