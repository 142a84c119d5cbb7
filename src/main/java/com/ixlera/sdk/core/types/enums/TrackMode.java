package com.ixlera.sdk.core.types.enums;

/**
 * How much automatic tracking records: clicks only (PLAIN) or every interaction (FINE).
 */
public enum TrackMode {
    PLAIN, FINE
}
