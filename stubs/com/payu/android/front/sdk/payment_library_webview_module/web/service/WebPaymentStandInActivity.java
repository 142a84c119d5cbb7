// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the screen that shows PayU's payment page.
// It shows nothing and finishes at once with CANCEL_PAYMENT in "INTENT_WEB_PAYMENT_EXTRA".
package com.payu.android.front.sdk.payment_library_webview_module.web.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus;
import com.payu.android.front.sdk.payment_library_webview_module.web.event.PaymentDetails;

public class WebPaymentStandInActivity extends Activity {
    static final String EXTRA_LINK = "link";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("INTENT_WEB_PAYMENT_EXTRA", new PaymentDetails(WebPaymentStatus.CANCEL_PAYMENT));
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
