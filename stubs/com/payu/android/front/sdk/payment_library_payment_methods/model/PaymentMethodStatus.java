// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the state of a saved card.
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public enum PaymentMethodStatus {
    ENABLED,
    DISABLED,
    EXPIRED
}
