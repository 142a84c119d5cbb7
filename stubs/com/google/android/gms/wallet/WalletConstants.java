// Plain stand-in for Google Pay's client library (play-services-wallet, a payment service not served here): the environments a payments client runs against.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
