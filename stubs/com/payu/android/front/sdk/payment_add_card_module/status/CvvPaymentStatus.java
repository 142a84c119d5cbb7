// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the outcome of a CVV check.
package com.payu.android.front.sdk.payment_add_card_module.status;

public enum CvvPaymentStatus {
    SUCCESS,
    PAYMENT_ERROR,
    CANCEL_PAYMENT
}
