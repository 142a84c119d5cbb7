// Stand-in for Two Toasters' Clusterkraf (map marker clustering), which no registry serves: the members the app calls.
package com.twotoasters.clusterkraf;

import android.graphics.Point;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the points on the map, joining those drawn closer than the option's pixel distance into one
 * marker, and regroups them whenever the camera stops moving. Built with no map (one not ready yet), it
 * listens to nothing and draws nothing, as the library does.
 */
public class Clusterkraf {

    private final GoogleMap map;
    private final Options options;
    private final ArrayList<InputPoint> points;
    private final Map<Marker, ClusterPoint> markers = new HashMap<>();

    public Clusterkraf(GoogleMap map, Options options, ArrayList<InputPoint> points) {
        this.map = map;
        this.options = options;
        this.points = points;
        if (map != null) {
            map.setOnCameraIdleListener(this::showClusters);
            map.setOnMarkerClickListener(this::onMarkerClick);
            showClusters();
        }
    }

    /**
     * Removes the markers; the map no longer calls back into this instance.
     */
    public void clear() {
        removeMarkers();
        if (map != null) {
            map.setOnCameraIdleListener(null);
            map.setOnMarkerClickListener(null);
        }
    }

    private void removeMarkers() {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
    }

    private void showClusters() {
        boolean transition = !markers.isEmpty();
        removeMarkers();
        for (ClusterPoint cluster : buildClusters(map.getProjection(), transition)) {
            MarkerOptions markerOptions = new MarkerOptions().position(cluster.getMapPosition());
            if (options.getMarkerOptionsChooser() != null) {
                options.getMarkerOptionsChooser().choose(markerOptions, cluster);
            }
            Marker marker = map.addMarker(markerOptions);
            if (marker != null) {
                markers.put(marker, cluster);
            }
        }
    }

    /**
     * Each point joins the first cluster whose first point lies within the pixel distance on screen.
     */
    private List<ClusterPoint> buildClusters(Projection projection, boolean transition) {
        int distance = options.getPixelDistanceToJoinCluster();
        List<ClusterPoint> clusters = new ArrayList<>();
        List<Point> anchors = new ArrayList<>();
        for (InputPoint point : points) {
            Point screen = projection.toScreenLocation(point.getMapPosition());
            int found = -1;
            for (int i = 0; i < anchors.size() && found < 0; i++) {
                Point anchor = anchors.get(i);
                long dx = screen.x - anchor.x, dy = screen.y - anchor.y;
                if (dx * dx + dy * dy <= (long) distance * distance) {
                    found = i;
                }
            }
            if (found < 0) {
                clusters.add(new ClusterPoint(transition));
                anchors.add(screen);
                found = clusters.size() - 1;
            }
            clusters.get(found).add(point);
        }
        return clusters;
    }

    private boolean onMarkerClick(Marker marker) {
        ClusterPoint cluster = markers.get(marker);
        Options.OnMarkerClickDownstreamListener listener = options.getOnMarkerClickDownstreamListener();
        if (listener != null && listener.onMarkerClick(marker, cluster)) {
            return true;
        }
        if (cluster != null && cluster.size() > 1) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getMapPosition(), map.getCameraPosition().zoom + 2));
            return true;
        }
        return false;
    }
}
