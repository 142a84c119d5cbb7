// Plain stand-in for Google Play services' Pay API (Google Wallet, a payment service that is not served and not
// rebuilt here): it hands out a client for which the Wallet is never available.
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {

    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new PayClient();
    }
}
