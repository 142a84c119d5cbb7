// Plain stand-in for Huawei Mobile Services' map kit (HMS, not served by any registry): the factory of camera moves.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraUpdateParam;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        CameraUpdateParam param = new CameraUpdateParam();
        param.setNewLatLngZoom(new CameraUpdateParam.NewLatLngZoom(latLng, zoom));
        return new CameraUpdate(param);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        CameraUpdateParam param = new CameraUpdateParam();
        param.setLatLng(latLng);
        return new CameraUpdate(param);
    }

    /**
     * Padding is ignored and the zoom kept, unlike the map kit, which zooms to fit the bounds
     * within the padding.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        CameraUpdateParam param = new CameraUpdateParam();
        param.setBounds(bounds);
        return new CameraUpdate(param);
    }
}
