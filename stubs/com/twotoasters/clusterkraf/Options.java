// Stand-in for Two Toasters' Clusterkraf (map marker clustering), which no registry serves: the members the app calls.
package com.twotoasters.clusterkraf;

import com.google.android.gms.maps.model.Marker;

/**
 * How Clusterkraf groups and draws points.
 */
public class Options {

    private int pixelDistanceToJoinCluster = 100;
    private MarkerOptionsChooser markerOptionsChooser;
    private OnMarkerClickDownstreamListener onMarkerClickDownstreamListener;

    public interface OnMarkerClickDownstreamListener {
        /**
         * Returns true when the app has handled the click; otherwise a cluster is zoomed into.
         */
        boolean onMarkerClick(Marker marker, ClusterPoint clusterPoint);
    }

    public int getPixelDistanceToJoinCluster() {
        return pixelDistanceToJoinCluster;
    }

    public MarkerOptionsChooser getMarkerOptionsChooser() {
        return markerOptionsChooser;
    }

    public void setMarkerOptionsChooser(MarkerOptionsChooser markerOptionsChooser) {
        this.markerOptionsChooser = markerOptionsChooser;
    }

    public OnMarkerClickDownstreamListener getOnMarkerClickDownstreamListener() {
        return onMarkerClickDownstreamListener;
    }

    public void setOnMarkerClickDownstreamListener(OnMarkerClickDownstreamListener listener) {
        this.onMarkerClickDownstreamListener = listener;
    }
}
