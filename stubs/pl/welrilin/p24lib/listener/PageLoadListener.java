// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): what a payment screen does when its page is to be loaded.
package pl.welrilin.p24lib.listener;

public interface PageLoadListener {
    void loadPage();
}
