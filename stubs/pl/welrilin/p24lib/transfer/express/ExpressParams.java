// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): an express
// transfer, a payment page registered beforehand by its address.
package pl.welrilin.p24lib.transfer.express;

public final class ExpressParams {
    private final String url;

    private ExpressParams(final String url) {
        this.url = url;
    }

    public static ExpressParams create(final String url) {
        return new ExpressParams(url);
    }

    public String getUrl() {
        return url;
    }
}
