// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): how a payment is authorised.
package com.payu.android.front.sdk.payment_library_core_android.events;

public enum PaymentAuthorization {
    _3DS,
    PAY_BY_LINK
}
