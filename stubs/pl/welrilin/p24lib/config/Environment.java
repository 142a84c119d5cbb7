// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): its settings (no close button is shown).
package pl.welrilin.p24lib.config;

public final class Environment {
    private Environment() {
    }

    public static boolean isCloseButtonVisible() {
        return false;
    }
}
