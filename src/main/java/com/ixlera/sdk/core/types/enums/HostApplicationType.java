package com.ixlera.sdk.core.types.enums;

/**
 * The platform the SDK runs under.
 */
public enum HostApplicationType {
    UNKNOWN, NATIVE_ANDROID
}
