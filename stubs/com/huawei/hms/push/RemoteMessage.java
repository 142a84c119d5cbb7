// Plain stand-in for Huawei Push Kit's RemoteMessage (see ../api/HuaweiApiAvailability.java): a push's data, as
// a JSON text and as a map.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getDataOfMap() {
        return new HashMap<>(data);
    }

    public String getData() {
        return new JSONObject(data).toString();
    }
}
