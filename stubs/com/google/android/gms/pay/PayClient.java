// Plain stand-in for Google Play services' Pay API client (Google Wallet is not served here): the Pay API reports
// itself not available, so no pass is ever offered or saved.
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {

    /** PayApiAvailabilityStatus.NOT_ELIGIBLE: the Wallet cannot be used on this device. */
    static final int NOT_ELIGIBLE = 2;

    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(NOT_ELIGIBLE);
    }

    public void savePasses(String json, Activity activity, int requestCode) {
    }
}
