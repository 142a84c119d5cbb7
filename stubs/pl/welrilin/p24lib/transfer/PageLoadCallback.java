// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): the callback of a payment page's load; it keeps the screen that asked for it.
package pl.welrilin.p24lib.transfer;

import pl.welrilin.p24lib.listener.PageLoadListener;

public class PageLoadCallback {
    private final PageLoadListener listener;

    public PageLoadCallback(final PageLoadListener listener) {
        this.listener = listener;
    }
}
