/*
 * Reads and writes the client's token, UUID and push token in one private SharedPreferences file,
 * through a lazily created single instance bound to the application context. A missing token or
 * push token comes back as null, while the UUID is made on first read and kept. Writes use apply,
 * so they return before the data reaches disk.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

/**
 * Keeps the client's UUID, token and push registration in the SDK's own preferences.
 */
public class TokenStore {

    private static TokenStore instance;
    private final SharedPreferences preferences;

    private TokenStore(Context context) {
        preferences = context.getSharedPreferences("ixlera_token_store", Context.MODE_PRIVATE);
    }

    public static synchronized TokenStore getInstance() {
        if (instance == null) {
            // The instance is built from Ixlera's application context, so that context must be
            // available on the first call.
            instance = new TokenStore(Ixlera.getApplicationContext());
        }
        return instance;
    }

    public Token getToken() {
        String rawJwt = preferences.getString("token", null);
        // A missing token key gives null rather than a Token wrapping null.
        return rawJwt != null ? new Token(rawJwt) : null;
    }

    public void clearToken() {
        preferences.edit().remove("token").apply();
    }

    /**
     * A UUID is made and kept on first use, so the client keeps one identity across starts.
     */
    public synchronized String getClientUuid() {
        String uuid = preferences.getString("client_uuid", null);
        if (uuid == null) {
            uuid = IdGenerator.generateUuid();
            setClientUuid(uuid);
        }
        return uuid;
    }

    public void setClientUuid(String clientUuid) {
        preferences.edit().putString("client_uuid", clientUuid).apply();
    }

    public String getPushToken() {
        return preferences.getString("push_token", null);
    }

    public void setPushToken(String pushToken) {
        preferences.edit().putString("push_token", pushToken).apply();
    }
}
