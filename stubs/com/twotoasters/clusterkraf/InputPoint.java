// Stand-in for Two Toasters' Clusterkraf (map marker clustering), which no registry serves: the members the app calls.
package com.twotoasters.clusterkraf;

import com.google.android.gms.maps.model.LatLng;

/**
 * A point to show on the map, with the app's object behind it.
 */
public class InputPoint {

    private final LatLng mapPosition;
    private final Object tag;

    public InputPoint(LatLng mapPosition, Object tag) {
        this.mapPosition = mapPosition;
        this.tag = tag;
    }

    public LatLng getMapPosition() {
        return mapPosition;
    }

    public Object getTag() {
        return tag;
    }
}
