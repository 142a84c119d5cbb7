package de.syritia.blaetterkatalog.xcore.android;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * Creates the core and chooses between local and online loading based on the base url.
 */
public class XCoreStartup {
    private static final String LOG_TAG = "XCoreStartup";


    /**
     * Create and load document.
     *
     * @param _baseUrl Should be the base url to add to all relative paths: a local path starting with "/" or an online url.
     * @param cfg      Contains initial settings e.g. the files directory
     * @return An instance of the Application class, or null if the base url is missing.
     */
    public static Application startup(String _baseUrl, ApplicationConfig cfg) {


        // The caller, XCoreRenderer, treats null as failed initialization and skips its remaining
        // setup.
        if (_baseUrl == null) {
            Log.error(LOG_TAG, "fatal error base missing");
            return null;
        }

        // Sets the files directory on cfg, so it runs before cfg is passed to the Application
        // constructor.
        final String baseUrl = detectUrlsAndDirectories(_baseUrl, cfg);

        Application xCore = new Application(cfg);

        xCore.loadCatalog(baseUrl);
        return xCore;
    }

    /**
     * @return BaseUrl of local or online document.
     */
    private static String detectUrlsAndDirectories(String baseUrl, ApplicationConfig cfg) {
        // find out if we need to load directly from files or online
        if (baseUrl.startsWith("http")) {
            // startsWith("http") also matches "https" urls.
            return getBaseUrlFromOnline(baseUrl, cfg);
        } else if (baseUrl.startsWith("/")) {
            // Only a leading "/" selects local loading.
            return getBaseUrlFromOffline(baseUrl, cfg);
        } else {
            // Assume the catalog is stored in the remote base folder.
            return getBaseUrlFromOnline(baseUrl, cfg);
        }
    }

    /**
     * @return BaseUrl of local document.
     */
    private static String getBaseUrlFromOffline(String baseUrl, ApplicationConfig cfg) {
        // The catalog will be stored in the local file system.
        // Set the path to the file system
        cfg.setFilesDirectory(baseUrl + "/blaetterkatalog/blaetterkatalog/");
        // For example, "/data/cat" gives the files directory
        // "/data/cat/blaetterkatalog/blaetterkatalog/", and loadCatalog receives "/".
        return "/";
    }

    /**
     * @return BaseUrl of online document.
     */
    private static String getBaseUrlFromOnline(String baseUrl, ApplicationConfig cfg) {
        // The catalog will be loaded from the remote server

        // Set the file system path to null -> the catalog will be loaded from the remote server
        cfg.setFilesDirectory(null); // This stops the loader from loading resources locally from the file system
        // Returned unchanged, including for the fallback case with neither prefix.
        return baseUrl;
    }
}
