// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the CVV check of a saved card. No CVV can be given here, so
// the listener hears CANCEL_PAYMENT at once.
package com.payu.android.front.sdk.payment_add_card_module.service;

import androidx.fragment.app.FragmentManager;

import com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus;
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails;

public final class CvvValidationService {
    private CvvValidationService() {
    }

    public static void validateCvv(FragmentManager fragmentManager, AuthorizationDetails details, CvvValidationListener listener) {
        listener.onValidationCompleted(CvvPaymentStatus.CANCEL_PAYMENT);
    }

    public interface CvvValidationListener {
        void onValidationCompleted(CvvPaymentStatus status);
    }
}
