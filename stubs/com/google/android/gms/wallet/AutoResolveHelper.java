// Plain stand-in for Google Pay's client library (play-services-wallet, a payment service not served here): hands a payment task's outcome to the activity's
// onActivityResult under the given request code. Nothing is paid here: the stand-in screen it opens answers
// RESULT_CANCELED at once, with no PaymentData.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PaymentStandInActivity.class), requestCode);
    }
}
