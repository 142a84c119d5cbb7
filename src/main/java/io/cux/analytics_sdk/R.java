package io.cux.analytics_sdk;

public final class R {

    private R() {
    }
}
