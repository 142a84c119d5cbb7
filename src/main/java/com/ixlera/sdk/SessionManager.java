/*
 * Ending a session removes the stored token from TokenStore and logs the reason while debug mode
 * is on; the single instance is created lazily.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

/**
 * Ends the client's session when the server rejects it.
 */
public class SessionManager {

    private static SessionManager instance;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void endSession(ClientSessionEndReason reason) {
        TokenStore.getInstance().clearToken();
        DebugMode.log("Session ended: " + reason);
    }
}
