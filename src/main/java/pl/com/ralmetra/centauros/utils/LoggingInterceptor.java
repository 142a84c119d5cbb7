/*
 * Times each OkHttp call and logs under the "OkHttp" tag: the request URL, connection and headers
 * before the call proceeds, then the response URL, elapsed time and headers after it.
 */
package pl.com.ralmetra.centauros.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pl.com.ralmetra.centauros.basic.utils.Log;

/**
 * Interceptor dodający logi do requestów na debug
 */

public class LoggingInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();
        // chain.connection() is null unless this runs as a network interceptor; %s then prints
        // "null".
        Log.d("OkHttp", String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));

        okhttp3.Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        // The nanosecond difference divided by 1e6 gives milliseconds, so 2,500,000 ns prints as
        // 2.5ms.
        Log.d("OkHttp", String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        return response;
    }

}
