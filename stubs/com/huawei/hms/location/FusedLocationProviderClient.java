// Plain stand-in for Huawei Mobile Services' location kit (HMS, not served by any registry): the fused location client. There is no HMS core on this host:
// the last location fails and location updates never come. Its tasks are Play services' served tasks.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return Tasks.forException(new IllegalStateException("HMS location is not available"));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }
}
