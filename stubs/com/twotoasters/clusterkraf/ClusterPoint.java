// Stand-in for Two Toasters' Clusterkraf (map marker clustering), which no registry serves: the members the app calls.
package com.twotoasters.clusterkraf;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One marker on the map: the input points drawn close enough on screen to be shown together.
 */
public class ClusterPoint {

    private final List<InputPoint> points = new ArrayList<>();
    private final boolean transition;

    ClusterPoint(boolean transition) {
        this.transition = transition;
    }

    void add(InputPoint point) {
        points.add(point);
    }

    public int size() {
        return points.size();
    }

    public boolean isTransition() {
        return transition;
    }

    public InputPoint getPointAtOffset(int index) {
        return points.get(index);
    }

    /**
     * The mean position of the points.
     */
    public LatLng getMapPosition() {
        double lat = 0, lng = 0;
        for (InputPoint point : points) {
            lat += point.getMapPosition().latitude;
            lng += point.getMapPosition().longitude;
        }
        return new LatLng(lat / points.size(), lng / points.size());
    }
}
