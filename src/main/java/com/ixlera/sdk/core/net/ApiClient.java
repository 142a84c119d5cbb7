/*
 * Turns a path, an optional body and a response type into a cold Observable that performs one HTTP
 * call on an IO thread each time it is subscribed. A null body makes a GET, and any other body is
 * sent as JSON in a POST. All calls share one lazily built OkHttpClient whose interceptors add
 * auth and mobile info, and Gson handles both directions.
 */
package com.ixlera.sdk.core.net;

import com.google.gson.Gson;
import com.ixlera.sdk.AuthInterceptor2;
import com.ixlera.sdk.MobileInfoInterceptor;
import com.ixlera.sdk.TokenStore;
import com.ixlera.sdk.core.Ixlera;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON requests to the server set by Ixlera.Builder.baseUrl (Ixlera.getBaseUrl's default address when none is set).
 */
public class ApiClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson gson = new Gson();
    private static OkHttpClient client;

    /**
     * The client is built on the first request, so the app id is read at that moment. synchronized
     * keeps two threads from building two clients.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new AuthInterceptor2(TokenStore.getInstance(), "4.4", Ixlera.getAppId()))
                    .addInterceptor(new MobileInfoInterceptor())
                    .build();
        }
        return client;
    }

    public static <T> Observable<T> get(String path, Type responseType) {
        return call(path, null, responseType);
    }

    public static <T> Observable<T> post(String path, Object body, Type responseType) {
        return call(path, body, responseType);
    }

    /**
     * The request runs on an IO thread when subscribed; a non-2xx answer fails with an IOException.
     */
    private static <T> Observable<T> call(final String path, final Object body, final Type responseType) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String baseUrl = Ixlera.getBaseUrl();
                if (baseUrl == null) {
                    throw new IllegalStateException("Ixlera base URL is not set");
                }
                // Trailing slashes of the base are removed so they don't double the path's leading
                // slash: a base ending in "api//" joined with "/v2/x" ends in "api/v2/x".
                Request.Builder request = new Request.Builder().url(baseUrl.replaceAll("/+$", "") + path);
                if (body != null) {
                    request.post(RequestBody.create(gson.toJson(body), JSON));
                }
                // try-with-resources closes the response, and with it the body, on every exit,
                // including the thrown IOException.
                try (Response response = getClient().newCall(request.build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + path);
                    }
                    // A missing body becomes the empty string, which Gson parses to null, so it
                    // ends in the empty-object fallback below.
                    String json = response.body() != null ? response.body().string() : "";
                    T result = gson.fromJson(json, responseType);
                    // Observable does not carry null, so an empty answer is turned into an empty object
                    return result != null ? result : gson.<T>fromJson("{}", responseType);
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
