// Plain stand-in for Huawei Mobile Services' map kit (HMS, not served by any registry): what a new marker shows.
package com.huawei.hms.maps.model;

public class MarkerOptions {
    LatLng position;
    String snippet;
    String title;
    BitmapDescriptor icon;
    boolean clusterable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions clusterable(boolean clusterable) {
        this.clusterable = clusterable;
        return this;
    }
}
