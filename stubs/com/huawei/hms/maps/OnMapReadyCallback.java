// Plain stand-in for Huawei Mobile Services' map kit (HMS, not served by any registry): told when a map is ready.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
