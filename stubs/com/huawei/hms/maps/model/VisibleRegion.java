// Plain stand-in for Huawei Mobile Services' map kit (HMS, not served by any registry): the part of the map on screen.
package com.huawei.hms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
