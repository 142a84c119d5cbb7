/*
 * Adds a Mobile-Info header to every outgoing OkHttp request. The value is built once per
 * interceptor from Build fields joined by semicolons in a fixed order: platform, API level,
 * incremental build, release, model, manufacturer and SDK version.
 */
package com.ixlera.sdk;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MobileInfoInterceptor implements Interceptor {

    private final String mobileInfo = "android;" + Build.VERSION.SDK_INT + ";" + Build.VERSION.INCREMENTAL + ";"
            + Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + Build.MANUFACTURER + ";"
            + "5.10.2";


    private Request addMobileInfoHeader(Request original) {

        // header replaces any existing Mobile-Info value rather than adding a second one.
        return original.newBuilder()
                .header("Mobile-Info", mobileInfo)
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = addMobileInfoHeader(chain.request());
        return chain.proceed(request);
    }
}
