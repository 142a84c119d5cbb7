// Plain stand-in for Huawei Mobile Services' location kit (HMS, not served by any registry): told of location results.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
