// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): an error of card tokenizing.
package com.payu.android.front.sdk.payment_add_card_module.service;

public class Error {
    private final String errorLiteral;
    private final int errorCode;

    public Error(String errorLiteral, int errorCode) {
        this.errorLiteral = errorLiteral;
        this.errorCode = errorCode;
    }

    public String getErrorLiteral() {
        return errorLiteral;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
