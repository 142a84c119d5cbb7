// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the card tokenizer behind a NewCardView.
package com.payu.android.front.sdk.payment_add_card_module.service;

public interface CardServiceTokenizer {
    void addCardWithAgreement(String posId);

    void addCardWithoutAgreement(String posId);

    boolean isCardValid();
}
