// Plain stand-in for Huawei Mobile Services' instance id (see ../api/HuaweiApiAvailability.java): an id made on
// the device and kept for the app's run.
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

public class HmsInstanceId {

    private static final String ID = UUID.randomUUID().toString();

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getId() {
        return ID;
    }
}
