/*
 * Pairs an Android BLE ScanResult with a long timestamp chosen by the caller, in an immutable
 * holder whose two values are set once in the constructor.
 */
package pl.com.ralmetra.centauros.ble.model;

import android.bluetooth.le.ScanResult;

public class MyScanResult {

    private final long timestamp;
    private final ScanResult result;

    public MyScanResult(long timestamp, ScanResult result) {
        this.timestamp = timestamp;
        this.result = result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ScanResult getResult() {
        return result;
    }
}
