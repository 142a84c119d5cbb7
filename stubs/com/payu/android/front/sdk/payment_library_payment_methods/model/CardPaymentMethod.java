// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): a tokenized card.
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public class CardPaymentMethod {
    private final String value;
    private final String cardNumberMasked;
    private final String cardExpirationYear;
    private final String cardExpirationMonth;
    private final String brandImageUrl;
    private final PaymentMethodStatus status;

    public CardPaymentMethod(String value, String cardNumberMasked, String cardExpirationYear,
                             String cardExpirationMonth, String brandImageUrl, PaymentMethodStatus status) {
        this.value = value;
        this.cardNumberMasked = cardNumberMasked;
        this.cardExpirationYear = cardExpirationYear;
        this.cardExpirationMonth = cardExpirationMonth;
        this.brandImageUrl = brandImageUrl;
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public String getCardNumberMasked() {
        return cardNumberMasked;
    }

    public String getCardExpirationYear() {
        return cardExpirationYear;
    }

    public String getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public PaymentMethodStatus getStatus() {
        return status;
    }
}
