package de.syritia.blaetterkatalog.xcore.android.api;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidCatalogURLException;
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreData;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.XCoreConfigExtensionHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.CatalogActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class Blaetterkatalog {

    /**
     * Configures a catalog and builds it as an {@link Intent} or a {@link Fragment}.
     **/
    public static class Builder {
        @Nonnull
        protected final XCoreDataBundle xCoreDataBundle;
        @Nonnull
        protected final XCoreData xCoreData;
        @Nonnull
        protected final Context parentContext;
        protected XCoreCatalogConfigExtender xCoreCatalogConfigExtender;

        /**
         * Validates context, identifier and path in that order and throws on the first bad one. A
         * builder is only returned once all three pass.
         */
        public Builder(@Nonnull Context context, @Nonnull String catalogIdentifier, @Nonnull String catalogPath) throws InvalidArgumentException {
            xCoreDataBundle = new XCoreDataBundle();
            xCoreData = new XCoreData();

            throwIfContextInvalid(context);
            parentContext = context;
            throwIfCatalogIdentifierInvalid(catalogIdentifier);
            xCoreData.getAppSettings().put("catalog_identifier", catalogIdentifier);
            // parentContext must already be assigned here: for http(s) paths, the host check reads
            // resources through it.
            throwIfCatalogPathInvalid(catalogPath);
            xCoreData.getAppSettings().put("catalog_url", catalogPath);
        }

        /**
         * Build an {@link Intent} running {@link CatalogActivity}. The returned {@link Intent} can
         * be passed to the <code>startActivity</code> method.
         * <p/>
         * {@link #withCallback} should be called beforehand to get notified about events happening
         * in the Blaetterkatalog.
         *
         * @return an {@link Intent} to open Blaetterkatalog.
         **/
        public Intent buildIntent() {
            // Written on every build, so if the same builder builds both ways, the last call
            // decides the mode stored in the shared settings.
            xCoreData.getAppSettings().put("in_fragment_mode", "false");
            xCoreDataBundle.setXCoreData(xCoreData);

            return CatalogActivity.createFromBundle(parentContext, xCoreDataBundle.getDataBundle());
        }

        /**
         * Instantiate {@link XCoreAndroidUi}.
         * <p/>
         * {@link #withCallback} should be called beforehand to get notified about events happening
         * in the Blaetterkatalog.
         *
         * @return The {@link Fragment} representing Blaetterkatalog.
         **/
        public Fragment buildFragment() {
            // The fragment receives the settings with in_fragment_mode set to "true". buildIntent
            // writes "false" instead.
            xCoreData.getAppSettings().put("in_fragment_mode", "true");
            xCoreDataBundle.setXCoreData(xCoreData);

            return XCoreAndroidUi.createFromBundle(xCoreDataBundle.getDataBundle());
        }

        /**
         * Set a version for this catalog
         *
         * @param catalogVersion the catalog version
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withCatalogVersion(String catalogVersion) {
            // Not validated, so null or blank values are stored as given.
            xCoreData.getAppSettings().put("catalog_version", catalogVersion);

            return this;
        }

        /**
         * Set the catalog name.
         *
         * @param catalogName The catalog name
         * @return instance of {@link Builder} to continue configuration
         * @throws InvalidArgumentException is thrown if catalogName is <code>null</code> or a blank {@link String}.
         */
        public Builder withCatalogName(String catalogName) throws InvalidArgumentException {
            if (isCatalogNameInvalid(catalogName)) {
                throw new InvalidArgumentException("catalog_name", catalogName);
            }

            xCoreData.getAppSettings().put("catalog_name", catalogName);

            return this;
        }

        /**
         * Set the id of the last opened page of this catalog.
         *
         * @param pageId The last page the user has opened
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withPageId(String pageId) {
            // Not validated. A null pageId is stored as given.
            xCoreData.getAppSettings().put("catalog_lastopenedpageid", pageId);

            return this;
        }

        /**
         * Enables or disables the search menu entry.
         *
         * @param searchEnabled <code>true</code> if the user should have the ability to search the catalog.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withSearchEnabled(boolean searchEnabled) {
            // All flags are stored as the strings "true" or "false", like every other setting in
            // this map.
            xCoreData.getAppSettings().put("menu_search_enabled", String.valueOf(searchEnabled));

            return this;
        }

        /**
         * Set the url of a search server side script as answer to a search request.
         * <p/>
         * Please set {@link #withSearchEnabled(boolean)} to <code>true</code> as well.
         * <p/>
         * If URL is <code>null</code>, empty or malformed, it is ignored.
         *
         * @param searchURL A search server side script.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withSearchURL(String searchURL) {
            // Uses the same rules as isURLValid, so a plain path is kept only if the catalog.xml
            // file exists below it. Otherwise the earlier value, if any, stays.
            if (isURLValid(searchURL)) {
                xCoreData.getAppSettings().put("catalog_searchurl", searchURL);
            }

            return this;
        }

        /**
         * Sets the query string performed directly after starting the {@link Blaetterkatalog}.
         * Blank queries are ignored.
         * <p/>
         * Please set {@link #withSearchEnabled(boolean)} to <code>true</code> as well.
         *
         * @param query The query to search for.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withSearchInitialQuery(String query) {
            // Only the blank test trims; a non-blank query is stored as given, with its
            // surrounding spaces.
            if (query != null && !query.trim().isEmpty()) {
                xCoreData.getAppSettings().put("catalog_initialsearchquery", query);
            }

            return this;
        }

        /**
         * Controls whether the search query is appended to the search url.
         *
         * @param appendSearchQuery <code>true</code> to append the search query.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withAppendSearchQuery(boolean appendSearchQuery) {
            xCoreData.getAppSettings().put("catalog_appendsearchquery", String.valueOf(appendSearchQuery));

            return this;
        }

        /**
         * Table of content can be accessed by the user via menu button.
         *
         * @param tocEnabled <code>true</code> if the user should be able to open the table of content.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withTOCEnabled(boolean tocEnabled) {
            xCoreData.getAppSettings().put("menu_toc_enabled", String.valueOf(tocEnabled));

            return this;
        }

        /**
         * Set if the initial toc should be shown.
         *
         * @param initial <code>true</code> if the toc should be shown initially.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withInitialToc(boolean initial) {
            xCoreData.getAppSettings().put("catalog_initialtoc", String.valueOf(initial));

            return this;
        }

        /**
         * Bookmarks can be accessed by the user via menu button.
         *
         * @param bookmarksEnabled <code>true</code> if the user should be able to open/create/change/delete bookmarks.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withBookmarksEnabled(boolean bookmarksEnabled) {
            xCoreData.getAppSettings().put("menu_bookmarks_enabled", String.valueOf(bookmarksEnabled));

            return this;
        }

        /**
         * Blaetterkatalog settings can be accessed by the user via menu button.
         *
         * @param settingsEnabled <code>true</code> if the user should be able to change settings.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withSettingsEnabled(boolean settingsEnabled) {
            xCoreData.getAppSettings().put("menu_settings_enabled", String.valueOf(settingsEnabled));

            return this;
        }

        /**
         * List of annotations can be accessed by the user via menu button.
         *
         * @param annotationsEnabled <code>true</code> if the user should be able to
         *                           display/create/edit/delete annotations.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withAnnotationsEnabled(boolean annotationsEnabled) {
            xCoreData.getAppSettings().put("menu_annotations_enabled", String.valueOf(annotationsEnabled));

            return this;
        }

        /**
         * Show catalog 'add 2 cart' list button.
         *
         * @param add2CartListEnabled <code>true</code> to show catalog 'add 2 cart' list button in menu
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withAdd2CartListEnabled(boolean add2CartListEnabled) {
            xCoreData.getAppSettings().put("menu_add2cart_list_enabled", String.valueOf(add2CartListEnabled));

            return this;
        }

        /**
         * Show catalog 'add 2 cart' detail button.
         *
         * @param add2CartDetailEnabled <code>true</code> to show catalog 'add 2 cart' detail button in menu
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withAdd2CartDetailEnabled(boolean add2CartDetailEnabled) {
            xCoreData.getAppSettings().put("menu_add2cart_detail_enabled", String.valueOf(add2CartDetailEnabled));

            return this;
        }

        /**
         * Enable curl effect during page flipping.
         *
         * @param curlEffectEnabled <code>true</code> if the curl effect should be activated
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withCurlEffectEnabled(boolean curlEffectEnabled) {
            xCoreData.getAppSettings().put("curl_effect.enabled", String.valueOf(curlEffectEnabled));

            return this;
        }

        /**
         * Enable two sided layout.
         *
         * @param twoSidedLayoutEnabled <code>true</code> if two sided layout should be activated
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withTwoSidedLayoutEnabled(boolean twoSidedLayoutEnabled) {
            xCoreData.getAppSettings().put("two_sided_layout.enabled", String.valueOf(twoSidedLayoutEnabled));

            return this;
        }

        /**
         * Call this method to specify a timeout in milliseconds.
         *
         * @param timeoutInMilliseconds - A timeout in milliseconds.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withTimeout(final int timeoutInMilliseconds) {
            // Stored as a decimal string, for example 5000 becomes "5000". No range check, so zero
            // or negative values are stored as well.
            xCoreData.getAppSettings().put("catalog_timeoutinms", String.valueOf(timeoutInMilliseconds));

            return this;
        }

        /**
         * Sets the callback that gets notified about catalog events.
         *
         * @param callback A {@link BlaetterkatalogCallback}.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withCallback(BlaetterkatalogCallback callback) {
            // Held on the bundle rather than in the string settings, like the handlers below.
            xCoreDataBundle.setCatalogCallback(callback);

            return this;
        }

        /**
         * Add a handler that takes care of adding pages to the cart.
         *
         * @param add2CartHandler The {@link Add2CartHandler} instance to take care of cart additions.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withAdd2CartHandler(Add2CartHandler add2CartHandler) {
            xCoreDataBundle.setXCoreAdd2CartHandler(add2CartHandler);

            return this;
        }

        /**
         * Add a handler that takes care of opening links.
         *
         * @param gotolinkHandler The {@link GotolinkHandler}
         *                        implementation to handle the gotolink callback.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withGotolinkHandler(GotolinkHandler gotolinkHandler) {
            xCoreDataBundle.setXCoreGotolinkHandler(gotolinkHandler);

            return this;
        }

        /**
         * Add a handler to config xcore programmatically.
         *
         * @param xCoreConfigExtensionHandler the handler extending the xcore configuration
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withXCoreConfigExtensionHandler(XCoreConfigExtensionHandler xCoreConfigExtensionHandler) {
            xCoreDataBundle.setXCoreConfigExtensionHandler(xCoreConfigExtensionHandler);

            return this;
        }

        /**
         * Set a String for saving the state in SharedPreferences.
         *
         * @param sharedPreferencesName the name String
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withSharedPreferences(String sharedPreferencesName) {
            xCoreData.getAppSettings().put("shared_preferences_name", sharedPreferencesName);

            return this;
        }

        /**
         * Sets the SharedPreferences id and name used to persist bookmarks.
         *
         * @param bookmarksSharedPrefsId   id
         * @param bookmarksSharedPrefsName name
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withBookmarksPersistenceInfo(String bookmarksSharedPrefsId, String bookmarksSharedPrefsName) {
            // Both values are stored unchecked under separate keys and may be null.
            xCoreData.getAppSettings().put("bookmarks_sharedprefs_id", bookmarksSharedPrefsId);
            xCoreData.getAppSettings().put("bookmarks_sharedprefs_name", bookmarksSharedPrefsName);

            return this;
        }

        /**
         * Replaces all translations with the given ones.
         *
         * @param map - The {@link Map} for all translations.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withTranslations(Map<String, String> map) {
            // Clears first, so a null map throws from putAll after the old translations are
            // already gone.
            xCoreData.getTranslations().clear();
            xCoreData.getTranslations().putAll(map);

            return this;
        }

        /**
         * Adds the given settings, overwriting existing settings with the same keys.
         *
         * @param settings A {@link Map} of settings.
         * @return instance of {@link Builder} to continue configuration
         */
        public Builder withSettings(Map<String, String> settings) {
            // Entries overwrite any key already set, including catalog_url and catalog_identifier
            // from the constructor, without their checks. Call order decides which value wins.
            xCoreData.getAppSettings().putAll(settings);

            return this;
        }

        private void throwIfContextInvalid(Context context) throws InvalidArgumentException {
            if (context == null) {
                throw new InvalidArgumentException("Context", String.valueOf(context));
            }
        }

        /**
         * Rejects null and whitespace-only identifiers. The exception always reports "null", even
         * for a blank string.
         */
        private void throwIfCatalogIdentifierInvalid(String catalogIdentifier) throws InvalidArgumentException {
            if (catalogIdentifier == null || catalogIdentifier.trim().isEmpty()) {
                throw new InvalidArgumentException("CatalogIdentifier", "null");
            }
        }

        /**
         * Accepts only an existing local directory starting with "/" or an http(s) URL. A local
         * path is checked with isDirectory alone, unlike isURLValid, which looks for the
         * catalog.xml file below it.
         */
        private void throwIfCatalogPathInvalid(String catalogPath) throws InvalidArgumentException {
            if (catalogPath == null || catalogPath.trim().isEmpty()) {
                throw new InvalidArgumentException("CatalogPath", "null");
            }

            if (!catalogPath.startsWith("/") && !catalogPath.startsWith("http://") && !catalogPath.startsWith("https://")) {
                throw new InvalidArgumentException("CatalogPath", catalogPath, new InvalidParameterException("'CatalogPath' must either begin with '/', 'http://' or 'https://'."));
            }

            if (catalogPath.startsWith("/")) {
                if (!new File(catalogPath).isDirectory()) {
                    throw new InvalidArgumentException("CatalogPath", catalogPath, new FileNotFoundException("'" + catalogPath + "' is not a directory."));
                }
            } else if (isHostInvalidForCatalogURL(catalogPath) || !isURLValid(catalogPath)) {
                throw new InvalidArgumentException("CatalogPath", catalogPath, new InvalidCatalogURLException(catalogPath));
            }
        }

        /**
         * Returns true only when an http(s) URL's host misses every whitelist entry. Every other
         * scheme returns false before parsing.
         */
        private boolean isHostInvalidForCatalogURL(String catalogURL) throws InvalidArgumentException {
            if (shouldNotCheckForValidHost(catalogURL)) {
                return false;
            }

            URL url;
            // Parsing comes before the host-check switch, so a malformed http(s) URL throws even
            // when host checking is turned off.
            try {
                url = new URL(catalogURL);
            } catch (MalformedURLException e) {
                throw new InvalidArgumentException("catalogURL", catalogURL);
            }

            if (!parentContext.getResources().getBoolean(R.bool.xcore_config_hostcheck_enabled)) {
                return false;
            }

            // Looked up by name at runtime. 0 means the app defines no whitelist array, and then
            // any host is accepted.
            int resourceId = parentContext.getResources().getIdentifier("xcore_config_valid_hosts", "array", parentContext.getPackageName());

            // Host is invalid only if a whitelist exists and none of its entries matches
            if (resourceId != 0 && !catalogURL.startsWith("file://")) {
                for (String host : parentContext.getResources().getStringArray(resourceId)) {
                    if (stringWithWildcardsMatchesString(host, url.getHost())) {
                        return false;
                    }
                }

                // A whitelist that exists but is empty also ends here, so it rejects every host.
                return true;
            } else {
                return false;
            }
        }

        /**
         * null or empty is invalid. http, https and file strings only need to parse as a URL.
         * Anything else is treated as a local directory and counts as valid only if it holds
         * blaetterkatalog/blaetterkatalog/xml/catalog.xml.
         */
        private boolean isURLValid(String url) {
            boolean valid = !(url == null || url.isEmpty());

            if (valid && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://"))) {
                try {
                    new URL(url);
                } catch (MalformedURLException malformedException) {
                    valid = false;
                }
            } else if (valid) {
                valid = new File(url.concat("/blaetterkatalog/blaetterkatalog/xml/catalog.xml")).exists();
            }

            return valid;
        }

        private boolean shouldNotCheckForValidHost(String catalogURL) {
            return !catalogURL.startsWith("http://") && !catalogURL.startsWith("https://");
        }

        /**
         * An entry may begin and/or end with '*'. An entry without '*' matches only when
         * it equals the host. For example, "*.example.com" matches "cdn.example.com" by suffix but
         * not "example.com". "cdn.*" matches by prefix, and "*shop*" matches any host containing
         * "shop".
         */
        private boolean stringWithWildcardsMatchesString(String stringWithWildcards, String hostString) {
            if (stringWithWildcards == null || stringWithWildcards.isEmpty() || hostString == null || hostString.isEmpty()) {
                return false;
            }

            if (stringWithWildcards.length() > 1 && stringWithWildcards.startsWith("*") && stringWithWildcards.endsWith("*")) {
                String wildcardString = stringWithWildcards.substring(1, stringWithWildcards.length() - 1);
                return hostString.contains(wildcardString);
            } else if (stringWithWildcards.startsWith("*")) {
                String wildcardString = stringWithWildcards.substring(1);
                return hostString.endsWith(wildcardString);
            } else if (stringWithWildcards.endsWith("*")) {
                String wildcardString = stringWithWildcards.substring(0, stringWithWildcards.length() - 1);
                return hostString.startsWith(wildcardString);
            } else {
                return hostString.equals(stringWithWildcards);
            }
        }

        /**
         * Blank means empty after trimming, so "  " is rejected like null.
         */
        private boolean isCatalogNameInvalid(@Nullable String catalogName) {
            return catalogName == null || catalogName.trim().isEmpty();
        }
    }
}
