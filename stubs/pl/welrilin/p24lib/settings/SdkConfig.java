// Plain stand-in for the Przelewy24 (P24) payment library (a billing service, not served by any registry): its global settings.
package pl.welrilin.p24lib.settings;

public final class SdkConfig {
    private static boolean finishOnBackButtonEnabled;

    private SdkConfig() {
    }

    public static void setFinishOnBackButtonEnabled(final boolean enabled) {
        finishOnBackButtonEnabled = enabled;
    }

    public static boolean isFinishOnBackButtonEnabled() {
        return finishOnBackButtonEnabled;
    }
}
