// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the web payment (3-D Secure, pay-by-link).
// With no PayU here, pay opens WebPaymentStandInActivity for request code 501, which answers
// CANCEL_PAYMENT at once: nothing is ever paid.
package com.payu.android.front.sdk.payment_library_webview_module.web.service;

import android.app.Activity;
import android.content.Intent;

import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails;

public final class WebPaymentService {
    public static final int REQUEST_CODE = 501;

    private WebPaymentService() {
    }

    public static void pay(Activity activity, AuthorizationDetails details) {
        Intent intent = new Intent(activity, WebPaymentStandInActivity.class);
        intent.putExtra(WebPaymentStandInActivity.EXTRA_LINK, details.getLink());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
