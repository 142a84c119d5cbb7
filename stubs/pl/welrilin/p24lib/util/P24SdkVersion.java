// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): the
// version the library reports to the shop's payment API. It is this stand-in's own version.
package pl.welrilin.p24lib.util;

public final class P24SdkVersion {
    private static final String VERSION = "stand-in";

    private P24SdkVersion() {
    }

    public static String value() {
        return VERSION;
    }
}
