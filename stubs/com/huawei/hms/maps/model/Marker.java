// Plain stand-in for Huawei Mobile Services' map kit (HMS, not served by any registry): a marker on the map.
package com.huawei.hms.maps.model;

public class Marker {
    private final LatLng position;
    private final String snippet;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        snippet = options.snippet;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }
}
