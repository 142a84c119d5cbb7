// Stand-in for Huawei HMS Scan Kit's OnResultCallback (not served by Maven Central).
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
