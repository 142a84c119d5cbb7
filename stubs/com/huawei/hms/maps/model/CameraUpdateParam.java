// Plain stand-in for Huawei Mobile Services' map kit (HMS, not served by any registry): the parameters of a camera move.
package com.huawei.hms.maps.model;

public class CameraUpdateParam {
    private NewLatLngZoom newLatLngZoom;
    private LatLng latLng;
    private LatLngBounds bounds;

    public NewLatLngZoom getNewLatLngZoom() {
        return newLatLngZoom;
    }

    public void setNewLatLngZoom(NewLatLngZoom newLatLngZoom) {
        this.newLatLngZoom = newLatLngZoom;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static class NewLatLngZoom {
        private final LatLng latLng;
        private final float zoom;

        public NewLatLngZoom(LatLng latLng, float zoom) {
            this.latLng = latLng;
            this.zoom = zoom;
        }

        public LatLng getLatLng() {
            return latLng;
        }

        public float getZoom() {
            return zoom;
        }
    }
}
