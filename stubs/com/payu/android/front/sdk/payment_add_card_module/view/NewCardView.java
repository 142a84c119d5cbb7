// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the card entry form.
// It holds a card number field and an empty card selector (id cardSelector_view) and nothing else; no card
// is ever tokenized from it.
package com.payu.android.front.sdk.payment_add_card_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NewCardView extends LinearLayout {
    private final CardNumberView cardNumberView;

    public NewCardView(Context context) {
        this(context, null);
    }

    public NewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View cardSelector = new View(context);
        cardSelector.setId(getResources().getIdentifier("cardSelector_view", "id", context.getPackageName()));
        addView(cardSelector);
        cardNumberView = new CardNumberView(context);
        addView(cardNumberView);
    }

    public CardNumberView getCardNumberView() {
        return cardNumberView;
    }

    // The form shows no PayU terms, so there is nothing to hide.
    public void hidePayUTermsView() {
    }
}
