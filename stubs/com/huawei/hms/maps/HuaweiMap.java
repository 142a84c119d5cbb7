// Plain stand-in for Huawei Mobile Services' map kit (HMS, not served by any registry): the map. It keeps the camera and the markers added to it
// and draws nothing.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class HuaweiMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;
    private boolean markersClustering;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(cameraPosition);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMarkersClustering(boolean clustering) {
        markersClustering = clustering;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    /**
     * The idle listener is called at once, on the caller's thread, before this returns; the map
     * kit reports idle only after the move ends.
     */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /**
     * Jumps straight to the target with no animation, unlike the map kit.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The listener is stored but never called in this stub.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public static class Projection {
        private final CameraPosition cameraPosition;

        Projection(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
        }

        // The visible region is taken as the span that a zoom level shows across a phone screen.
        public VisibleRegion getVisibleRegion() {
            double span = 360.0 / Math.pow(2, cameraPosition.zoom);
            LatLng target = cameraPosition.target;
            return new VisibleRegion(new LatLngBounds(
                    new LatLng(target.latitude - span / 2, target.longitude - span / 2),
                    new LatLng(target.latitude + span / 2, target.longitude + span / 2)));
        }
    }
}
