// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the outcome of a web payment.
package com.payu.android.front.sdk.payment_library_webview_module.web.authorization;

public enum WebPaymentStatus {
    SUCCESS,
    PAYMENT_ERROR,
    WARNING_CONTINUE_CVV,
    SSL_VALIDATION_ERROR,
    CANCEL_PAYMENT
}
