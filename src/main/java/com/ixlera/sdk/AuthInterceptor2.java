/*
 * Adds authentication and client-identification headers to every outgoing OkHttp request and
 * reacts to the server's 401 and 410 replies. intercept rewrites the request through addHeaders,
 * passes it down the chain, then checks the status code. Both codes clear the stored token and end
 * the SDK session, and 410 also stores a freshly generated client UUID. The TokenStore given to
 * the constructor is shared state: it is read for the bearer token before the call and written
 * after it.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor2 implements Interceptor {

    /**
     * Built once when the class loads, so the application context must already be available from
     * Ixlera at that point.
     */
    private final static String userAgent =
            "Ixlera Android SDK 5.10.2 " + DeviceInfo.getPackageName2(Ixlera.getApplicationContext());
    private final TokenStore tokenStore;
    private final String apiVersion;
    private final String applicationId;

    public AuthInterceptor2(TokenStore tokenStore, String apiVersion, String applicationId) {
        this.tokenStore = tokenStore;
        this.apiVersion = apiVersion;
        this.applicationId = applicationId;
    }

    private void endSession() {
        SessionManager.getInstance().endSession(ClientSessionEndReason.CLIENT_REJECTED);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request request = addHeaders(original);
        Response response = chain.proceed(request);

        // The status checks run after the response arrives, and the response is returned to the
        // caller unchanged whatever its code.
        if (response != null && response.code() == 401) {
            tokenStore.clearToken();
            endSession();
        }
        if (response != null && response.code() == 410) {
            tokenStore.clearToken();
            endSession();
            // Only 410 replaces the stored client UUID; a 401 keeps the existing identity and only
            // drops the token and the session.
            String clientUuid = IdGenerator.generateUuid();
            tokenStore.setClientUuid(clientUuid);
        }

        return response;
    }

    private Request addHeaders(Request original) throws UnsupportedEncodingException {
        Request.Builder requestBuilder = original.newBuilder();
        Token token = tokenStore.getToken();
        // Authorization is set only when a token with a raw JWT exists; otherwise the request goes
        // out with no Authorization header at all, rather than an empty bearer value.
        if (token != null) {
            String rawJwt = token.getRawJwt();
            if (rawJwt != null) {
                requestBuilder.header("Authorization", "Bearer " + rawJwt);
            }
        }

        //set Api-Version header
        requestBuilder.header("Api-Version", apiVersion);

        //set Application-Id header
        requestBuilder.header("Application-Id", URLEncoder.encode(applicationId, "UTF-8"));

        //set User-Agent header
        requestBuilder.header("User-Agent", userAgent);

        //set Accept header
        requestBuilder.header("Accept", "application/json");

        //set Content-Type header
        requestBuilder.header("Content-Type", "application/json");

        //set Connection header
        requestBuilder.header("Connection", "close");

        return requestBuilder.build();
    }
}
