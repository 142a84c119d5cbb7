package com.ixlera.sdk.client;

import com.ixlera.sdk.TokenStore;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.net.ApiClient;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.error.ApiError;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * The device's client: its identity and its push registration.
 */
public class Client {

    private static OnRegisterForPushListener pushListener = OnRegisterForPushListener.NULL;

    /**
     * Asks the host app for a push token when none has been registered yet.
     */
    public static void init(OnRegisterForPushListener listener) {
        pushListener = listener;
        if (TokenStore.getInstance().getPushToken() == null) {
            pushListener.onRegisterForPushRequired();
        }
    }

    /**
     * The client's UUID, made once and kept.
     */
    public static String getUuid() {
        return TokenStore.getInstance().getClientUuid();
    }

    /**
     * Sends the push token with the client's agreement to mobile pushes; the token is kept once the
     * server has it.
     */
    public static IApiCall<Object> registerForPush(final String registrationToken, boolean mobileAgreement) {
        Map<String, Object> body = new HashMap<>();
        body.put("clientUuid", getUuid());
        body.put("registrationToken", registrationToken);
        body.put("mobilePushAgreement", mobileAgreement);
        Observable<Object> request = ApiClient.post("/v4/clients/register-for-push", body, Object.class);
        return new BasicApiCall<Object>(request) {
            @Override
            protected void onSuccess(Object responseModel) {
                TokenStore.getInstance().setPushToken(registrationToken);
                super.onSuccess(responseModel);
            }
        };
    }
}
