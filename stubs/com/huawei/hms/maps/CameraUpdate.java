// Plain stand-in for Huawei Mobile Services' map kit (HMS, not served by any registry): a camera move, made from its parameters.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.CameraUpdateParam;

public class CameraUpdate {
    private final CameraUpdateParam param;

    public CameraUpdate(CameraUpdateParam param) {
        this.param = param;
    }

    CameraPosition apply(CameraPosition current) {
        if (param.getNewLatLngZoom() != null) {
            return new CameraPosition(param.getNewLatLngZoom().getLatLng(), param.getNewLatLngZoom().getZoom());
        }
        if (param.getLatLng() != null) {
            return new CameraPosition(param.getLatLng(), current.zoom);
        }
        if (param.getBounds() != null) {
            return new CameraPosition(param.getBounds().getCenter(), current.zoom);
        }
        return current;
    }
}
