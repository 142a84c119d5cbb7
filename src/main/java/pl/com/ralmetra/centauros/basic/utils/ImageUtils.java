/*
 * Caches bitmaps as PNG files in the app's private storage and turns image paths into absolute
 * URLs. The save and load methods derive the file name from the URL with removeSeparator, so both
 * must receive the same URL string to find the same file. fixUrl adds a scheme or host to relative
 * or scheme-less paths, then percent-encodes the result. generateYoutubePicture builds a thumbnail
 * URL on YouTube's image host.
 */
package pl.com.ralmetra.centauros.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

import timber.log.Timber;

public class ImageUtils {

    public static void saveToInternalSorage(Context context, Bitmap bitmapImage, String url) {
        //file name
        url = removeSeparator(url);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        byte[] bitmapData = bytes.toByteArray();

        FileOutputStream outputStream;

        try {
            // MODE_PRIVATE replaces any existing file with that name. openFileOutput rejects names
            // that contain a path separator, which is why slashes were replaced above.
            outputStream = context.openFileOutput(url, Context.MODE_PRIVATE);
            outputStream.write(bitmapData);
            outputStream.close();
        } catch (IOException ioe) {
            Timber.w(ioe);
        }
    }

    public static Bitmap loadImageFromStorage(String url, Context context) {
        //file name
        url = removeSeparator(url);

        Bitmap b = null;
        FileInputStream fis;
        try {
            fis = context.openFileInput(url);
            b = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (FileNotFoundException e) {
            Timber.w(e);
            b = null;
        } catch (IOException e) {
            Timber.w(e);
        }

        return b;
    }

    public static String removeSeparator(String url) {
        // Only "/" is replaced, so "a/b/c.png" becomes "a_b_c.png". Two URLs that differ only by
        // "/" versus "_" therefore share one file.
        url = url.replaceAll("/", "_");
        return url;
    }

    public static String fixUrl(String url2) {
        String url;
        // Null input skips every branch and returns null at the end.
        if (url2 != null) {
            if (url2.startsWith("https:") || url2.startsWith("http:")) {
                url = url2;
            } else if (url2.startsWith("//")) {
                // Protocol-relative paths get the https scheme in place of their first "//".
                url = url2.replaceFirst("//", "https://");
            } else if (url2.startsWith("www")) {
                url = "https://" + url2;
            } else if (url2.contains("/Nowosci/images")) {
                url = "https://www.shop.example" + url2;
            } else if (url2.contains("imagesrossnet/UserProfile")) {
                url = "https://www.shop.example" + url2;
            } else {
                if (url2.startsWith("/")) {
                    if (url2.startsWith("/www")) {
                        url = "https:/" + url2;
                    } else {
                        url = "https://www.images.example" + url2;
                    }
                } else {
                    url = "https://www.images.example/" + url2;
                }
            }
            URL urlImage;
            try {

                // "%20" is turned back into a space first, so the URI constructor encodes it once
                // instead of turning "%" into "%25".
                urlImage = new URL(url.replace("%20", " "));
                // encode spaces and other illegal characters of the URL
                String encodedUrl = new URI(urlImage.getProtocol(), urlImage.getUserInfo(),
                        urlImage.getHost(), urlImage.getPort(), urlImage.getPath(),
                        urlImage.getQuery(), urlImage.getRef()).toASCIIString();
                return encodedUrl;
            } catch (MalformedURLException | URISyntaxException e) {
                Timber.w(e);
            }

        }

        // Reached for null input and for any URL that fails parsing or URI building.
        return null;
    }

    public static String generateYoutubePicture(String hash) {
        // The id is inserted as-is into a fixed thumbnail path, with no encoding.
        return String.format(Locale.getDefault(), "https://img.youtube.com/vi/%s/mqdefault.jpg", hash);
    }
}
