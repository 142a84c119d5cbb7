/*
 * The reason passed to SessionManager.endSession, written into its debug log.
 */
package com.ixlera.sdk.core.types.enums;

public enum ClientSessionEndReason {
    CLIENT_REJECTED
}
