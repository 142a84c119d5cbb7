// Plain stand-in for Google Pay's client library (play-services-wallet, a payment service not served here): the Google Pay payment sheet. It shows nothing and finishes at
// once with RESULT_CANCELED.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.os.Bundle;

public class PaymentStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
