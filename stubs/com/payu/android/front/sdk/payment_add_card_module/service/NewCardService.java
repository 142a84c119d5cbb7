// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the service that tokenizes the card typed into a NewCardView.
// No card can be tokenized without PayU: a card is never valid, and adding one answers onError.
package com.payu.android.front.sdk.payment_add_card_module.service;

import android.content.Context;

import com.payu.android.front.sdk.payment_add_card_module.view.NewCardView;

public final class NewCardService implements CardServiceTokenizer {
    private final NewCardCallback callback;

    private NewCardService(NewCardCallback callback) {
        this.callback = callback;
    }

    public static CardServiceTokenizer newInstance(NewCardView view, Context context, NewCardCallback callback) {
        return new NewCardService(callback);
    }

    @Override
    public void addCardWithAgreement(String posId) {
        callback.onError(new Error("PayU is not available", -1));
    }

    @Override
    public void addCardWithoutAgreement(String posId) {
        callback.onError(new Error("PayU is not available", -1));
    }

    @Override
    public boolean isCardValid() {
        return false;
    }
}
