// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the card number field
// of the card entry form, which a scanned card fills in.
package com.payu.android.front.sdk.payment_add_card_module.view;

import android.content.Context;
import android.widget.EditText;

public class CardNumberView extends EditText {
    public CardNumberView(Context context) {
        super(context);
    }

    public void setCardNumber(String cardNumber) {
        setText(cardNumber);
    }
}
