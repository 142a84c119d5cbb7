// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): builds the payment page's address of a request.
package pl.welrilin.p24lib.request;

import android.net.Uri;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static Uri build(final P24TransferRequest request) {
        return Uri.parse(request.getUrl());
    }
}
