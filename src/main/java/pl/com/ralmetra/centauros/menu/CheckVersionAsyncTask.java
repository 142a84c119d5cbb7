/*
 * Checks in the background whether a newer app version is published. It fetches an HTML page with
 * Jsoup and reads the text of its App_version and Android_critical elements. doInBackground fills
 * a CheckVersionModel, comparing the page's version with BuildConfig.VERSION_NAME through
 * compareVersions, and any failure is logged and reported to Crashlytics. onPostExecute then calls
 * the listener, set beforehand through the chainable setter, with either newVersionAvailable plus
 * the critical flag or actualVersion.
 */
package pl.com.ralmetra.centauros.menu;

import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import pl.com.ralmetra.centauros.BuildConfig;
import pl.com.ralmetra.centauros.basic.utils.Log;
import pl.com.ralmetra.centauros.menu.model.CheckVersionModel;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class CheckVersionAsyncTask extends AsyncTask<Void, Void, CheckVersionModel> {

    CheckVersionActionListener checkVersionActionListener;

    public CheckVersionAsyncTask setCheckVersionActionListener(CheckVersionActionListener checkVersionActionListener) {
        this.checkVersionActionListener = checkVersionActionListener;
        return this;
    }

    @Override
    protected CheckVersionModel doInBackground(Void... arg0) {
        // Both values stay empty when the request or parsing fails, and the comparison below then
        // reports no newer version.
        String marketVersionName = "", criticalSection = "";
        CheckVersionModel checkVersionModel = new CheckVersionModel();
        try {
            Document doc;

            // The connect and read timeout is 15000 ms.
            Connection connection = Jsoup.connect("http://www.shop.example/app_version").timeout(15000);
            Connection.Response response = connection.execute();

            Log.e("Jsoup.connect", String.valueOf(response.statusCode()));

            if (response.statusCode() == 200) {
                // get() sends the request again and parses that response, so the first response
                // only supplies the status code.
                doc = connection.get();

                // A page without App_version makes this throw a NullPointerException, which the
                // Exception branch catches.
                Elements elements = doc.getElementById("App_version").getAllElements();

                // getAllElements includes the element itself, so a size of 1 means it has no child
                // elements and its first child node is taken as the text.
                if (elements.size() == 1) {
                    // An element with no child nodes makes childNode(0) throw, which is caught
                    // below and leaves marketVersionName empty.
                    marketVersionName = elements.get(0).childNode(0).toString();
                }

                Element criticalElement = doc.getElementById("Android_critical");

                if (criticalElement != null) {

                    elements = criticalElement.getAllElements();

                    if (elements.size() == 1) {
                        criticalSection = elements.get(0).childNode(0).toString();
                    }
                    criticalSection = criticalSection.trim();
                    // Any 1 in the text marks the update as critical, for example "1" or "10",
                    // while "0" or an empty string does not.
                    checkVersionModel.setCritical(criticalSection.contains("1"));
                }

                marketVersionName = marketVersionName.trim();

                Log.e("Jsoup.connect",
                        "marketVersionName " + marketVersionName +
                                " existingVersionName 5.90.2 " + BuildConfig.VERSION_NAME.compareTo(marketVersionName) +
                                " criticalSection " + criticalSection);
            }
        } catch (IOException ioException) {
            // Failures are logged rather than rethrown, so the comparison after the try always
            // runs.
            Timber.w(ioException);
            FirebaseCrashlytics.getInstance().recordException(ioException);
        } catch (Exception exception) {
            Timber.w(exception);
            FirebaseCrashlytics.getInstance().recordException(exception);
        } catch (Error error) {
            Timber.w(error);
            FirebaseCrashlytics.getInstance().recordException(error);
        }

        // The comparison is on the dot-separated numbers, falling back to the strings when a part
        // is not a number. It only reports newer when marketVersionName is after "5.90.2", e.g. "5.91.0".
        checkVersionModel.setNewVersionAvailable(compareVersions(BuildConfig.VERSION_NAME, marketVersionName) < 0);

        return checkVersionModel;
    }

    /**
     * Compares the dot-separated parts as numbers, with a missing part counting as 0. For example,
     * "5.90.2" against "5.91.0" stops at 90 < 91 and gives -1, while "5.90" against "5.90.0" gives
     * 0.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            try {
                long na = i < pa.length ? Long.parseLong(pa[i]) : 0;
                long nb = i < pb.length ? Long.parseLong(pb[i]) : 0;
                if (na != nb) {
                    return na < nb ? -1 : 1;
                }
            } catch (NumberFormatException e) {
                // A part that is not a number, including the single empty part of "", switches to
                // whole-string order. With b = "" this is positive for a non-empty a, so no update
                // is reported.
                return a.compareTo(b);
            }
        }
        return 0;
    }

    @Override
    protected void onPostExecute(CheckVersionModel checkVersionModel) {
        super.onPostExecute(checkVersionModel);

        if (checkVersionActionListener != null) {
            // doInBackground always returns a model, even after failures.
            if (checkVersionModel.isNewVersionAvailable()) {
                checkVersionActionListener.newVersionAvailable(checkVersionModel.isCritical());
            } else {
                checkVersionActionListener.actualVersion();
            }
        }
    }

    /**
     * When a listener is set, exactly one of these methods runs per completed task, on the main
     * thread.
     */
    public interface CheckVersionActionListener {
        void newVersionAvailable(boolean critical);

        void actualVersion();
    }
}
