/*
 * When an offline file exists for the URL, the content type is taken from the file's bytes first,
 * then from the URL name, and then from the extension table in guessOwnFromUrl. The whole file is
 * then read into memory as the response body. Otherwise the request goes to the network, or, for
 * the placeholder host, gets a synthetic 404 built here.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.net.TrafficStats;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import timber.log.Timber;

/** Interceptor for ok-http-clients.
 * If an offline file exists for the requested URL, it is served instead of
 * doing a request to the server. If there is none and the URL contains
 * "www.ignore.me", a 404 response is returned without a request. */

public class XCoreRequestInterceptor implements Interceptor {

    /**
     * Captures the value of an f query parameter up to the next ampersand or the end of the URL;
     * for example, "?x=1&f=pages/p1.json&y=2" yields "pages/p1.json".
     */
    private static final Pattern bkboFilePattern = Pattern.compile("(?:&|\\?)f=(.*?)(?:&|$)");

    @Override
    public Response intercept(Chain chain) throws IOException {

        String url = chain.request().url().toString();
        Response response;

        File offlineFile = FileLoaderFactory.getOfflineFile(url);
        if (offlineFile != null && offlineFile.isFile()) {
            // The BufferedInputStream supports mark and reset. guessContentTypeFromStream needs
            // these to peek at the leading bytes and rewind before the buffer reads the whole
            // file; without them it returns null.
            InputStream fileStream = new BufferedInputStream(new FileInputStream(offlineFile));

            String mimeType = URLConnection.guessContentTypeFromStream(fileStream);
            if(mimeType == null) {
                mimeType = URLConnection.guessContentTypeFromName(url);
                if(mimeType == null) {
                    mimeType = guessOwnFromUrl(url);
                }
            }
            if(mimeType == null) {
                Timber.w("Could not determine mime-type from url and/or file.");
                // MediaType.parse returns null for an empty string, so such a body carries no
                // content type.
                mimeType = "";
            }
            // Copies the full file into memory, so the body owns its bytes and the stream can be
            // closed below without affecting the response.
            Buffer buffer = new Buffer().readFrom(fileStream);
            ResponseBody body = ResponseBody.create(MediaType.parse(mimeType), buffer.size(), buffer);
            response = new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .body(body)
                    .message("HTTP/1.1 200 OK")
                    .build();
            fileStream.close();
        } else if (!url.contains("www.ignore.me")) {
            // Tags socket traffic on this thread so that Android's traffic statistics attribute it
            // to that tag.
            TrafficStats.setThreadStatsTag(1);
            response = chain.proceed(chain.request());
        } else {
            // No network call happens here; the 404 tells the caller that the offline file is
            // absent.
            response = new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(404)
                    .body(ResponseBody.create(MediaType.parse("text/plain"), "Requesting offline-file that is not present."))
                    .message("HTTP/1.1 404 Not Found")
                    .build();
        }

        return response;
    }

    /**
     * Tries to guess the mime-type from the given url or request-parameter. Returns null if nothing could be determined.
     */
    private String guessOwnFromUrl(String fullURL) {
        String url;
        String type = null;

        Matcher matcher = bkboFilePattern.matcher(fullURL);
        if(matcher.find()) {
            url = matcher.group(1);
        } else {
            url = fullURL.substring(fullURL.lastIndexOf("/") + 1);
        }
        // With no dot, lastIndexOf returns -1 and the whole segment becomes the extension, which
        // then matches nothing. The comparisons are case-sensitive, so "JPG" also yields null.
        String extension = url.substring(url.lastIndexOf(".") + 1);

        if(extension.equals("json")) {
            type = "application/json";
        } else if(extension.equals("xml")) {
            type = "application/xml";
        } else if(extension.equals("jpg") || extension.equals("jpeg")) {
            type = "image/jpeg";
        }else if(extension.equals("gif")) {
            type = "image/gif";
        }
        else if(extension.equals("png")) {
            type = "image/png";
        }else if(extension.equals("txt")) {
            type = "text/plain";
        }
        return type;
    }
}
