// Plain stand-in for PayU's Android SDK (a billing service, not served by any registry): the card entry form; it shows an empty frame.
package com.payu.android.front.sdk.payment_add_card_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NewCardView extends FrameLayout {
    public NewCardView(Context context) {
        super(context);
    }

    public NewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
