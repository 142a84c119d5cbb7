/*
 * Reads catalog and viewer configuration from the app-settings map of the XCoreData held by the
 * injected bundle, and exposes it through typed accessors. The constructor copies each entry once
 * into a string field, using a default when the key is absent; boolean accessors later compare
 * those strings with "true" and numeric ones parse them on each call. A second store, a private
 * SharedPreferences file named by the shared_preferences_name entry, is opened lazily by
 * initSharedPreferences. It holds user choices such as font, colours and bookmark disabling, plus
 * the additional-data values. A few setters write back into the XCoreData map instead, so later
 * readers of that map see the change.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;
import android.content.SharedPreferences;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import timber.log.Timber;

/**
 * Cached access to the app settings. While the data is coming from xCoreBundle, the fields are cached
 * for quick access. Other sources are directly read from Android's SharedPreferences.
 */
@SuppressWarnings("JavaDoc")
public class XCoreAppSettings {

    /**
     * Keys into the XCoreData app-settings map, each read once in the constructor through
     * nullSafeEntry. The bookmarks-disabled key and the four additional-data keys are also reused
     * as keys inside SharedPreferences.
     */
    public static final String XCORE_CATALOG_URL = "catalog_url";
    public static final String XCORE_CATALOG_VERSION = "catalog_version";
    public static final String XCORE_CATALOG_NAME = "catalog_name";
    public static final String XCORE_CATALOG_IDENTIFIER = "catalog_identifier";
    public static final String XCORE_CATALOG_SEARCHURL = "catalog_searchurl";
    public static final String XCORE_CATALOG_INITIALSEARCHQUERY = "catalog_initialsearchquery";
    public static final String XCORE_CATALOG_INITIALTOC = "catalog_initialtoc";
    public static final String XCORE_CATALOG_APPENDSEARCHQUERY = "catalog_appendsearchquery";
    public static final String XCORE_CATALOG_LASTOPENEDPAGEID = "catalog_lastopenedpageid";
    public static final String XCORE_CATALOG_TIMEOUTINMS = "catalog_timeoutinms";
    public static final String XCORE_KIOSK_ENABLED = "kiosk_enabled";
    public static final String XCORE_PREVIEW_ENABLED = "preview_enabled";
    public static final String XCORE_LOGIN_ENABLED = "login_enabled";
    public static final String XCORE_LEGACY_SEARCH_HIGHLIGHT_URL_ENABLED = "legacy.search.highlight.url.enabled";
    public static final String XCORE_FIRST_ACTIVE_GROUP_ID = "first_active_group_id";
    public static final String XCORE_CATALOG_LANGUAGE_IDENTIFIER = "catalog_language_identifier";
    public static final String XCORE_TARGET_GROUP_IDENTIFIER = "target_group_identifier";
    public static final String XCORE_DISPLAY_LANGUAGE_NAME = "display_language_name";
    public static final String XCORE_ADD_2_CART_TARGET = "add_2_cart_target";
    public static final String XCORE_ADD_2_CART_DETAIL_ENABLED = "add_2_cart_detail_enabled";
    public static final String XCORE_CART_URI = "cart_uri";
    public static final String XCORE_CART_BADGE_URI = "cart_badge_uri";
    public static final String XCORE_CART_DETAIL_URI = "cart_detail_uri";
    public static final String XCORE_IS_FIREBASE_ENABLED = "is_firebase_enabled";
    /**
     * Its value is the file name passed to getSharedPreferences in initSharedPreferences, not a
     * setting stored inside that file.
     */
    public static final String XCORE_SHAREDPREFS_ID = "shared_preferences_name";
    public static final String XCORE_SHARING_LEFT_PAGE_ENABLED = "sharing_left_page_enabled";
    public static final String XCORE_SHARING_RIGHT_PAGE_ENABLED = "sharing_right_page_enabled";
    public static final String XCORE_SHARING_DOUBLE_PAGE_ENABLED = "sharing_double_page_enabled";
    public static final String XCORE_SHARING_CURRENT_PAGE_ENABLED = "sharing_current_page_enabled";
    public static final String XCORE_SHARING_PAGE_RANGE_ENABLED = "sharing_page_range_enabled";
    public static final String XCORE_SHARING_COMPLETE_PAGE_ENABLED = "sharing_complete_page_enabled";
    public static final String XCORE_SHARING_APPLINK_ENABLED = "sharing_applink_enabled";
    public static final String XCORE_SHARING_PDF_FILE_ENABLED = "sharing_pdf_file_enabled";
    public static final String XCORE_SHARING_PRINTSAVE_URL = "sharing_printsave_url";
    public static final String XCORE_PAGE_RANGE_MAX_PAGES = "page.range.max.pages";
    public static final String XCORE_MENU_OVERVIEW_ENABLED = "menu_overview_enabled";
    public static final String XCORE_MENU_TOC_ENABLED = "menu_toc_enabled";
    public static final String XCORE_MENU_BOOKMARKS_ENABLED = "menu_bookmarks_enabled";
    /**
     * Used in both stores: the XCoreData value gives the initial fallback, and the
     * SharedPreferences value written by setMenuBookmarksDisabled takes precedence when present.
     */
    public static final String XCORE_MENU_BOOKMARKS_DISABLED = "menu_bookmarks_disabled";
    public static final String XCORE_MENU_SEARCH_ENABLED = "menu_search_enabled";
    public static final String XCORE_MENU_CART_ENABLED = "menu_cart_enabled";
    public static final String XCORE_MENU_CART_GLOBALLY_ENABLED = "menu_cart_globally_enabled";
    public static final String XCORE_MENU_SETTINGS_ENABLED = "menu_settings_enabled";
    public static final String XCORE_MENU_SHARE_ENABLED = "menu_share_enabled";
    public static final String XCORE_MENU_ARTICLEVIEW_ENABLED = "menu_articleview_enabled";
    public static final String XCORE_MENU_ADDITIONALCONTENT_ENABLED = "menu_additionalcontent_enabled";
    public static final String XCORE_MENU_ANNOTATIONS_ENABLED = "menu_annotations_enabled";
    public static final String XCORE_MENU_ADD2CART_LIST_ENABLED = "menu_add2cart_list_enabled";
    public static final String XCORE_MENU_ADD2CART_DETAIL_ENABLED = "menu_add2cart_detail_enabled";
    public static final String XCORE_TOC_AUTOEXPAND_LEVEL = "toc_autoexpand_level";
    public static final String XCORE_TOC_FILENAME = "toc_filename";

    /**
     * Besides being read from XCoreData, these four values are written into SharedPreferences by
     * their setters, including the setter calls made during construction.
     */
    public static final String XCORE_ADDITIONAL_DATA_URL = "additional_data_url";
    public static final String XCORE_ADDITIONAL_DATA_HEADER_KEY = "additional_data_header_key";
    public static final String XCORE_ADDITIONAL_DATA_HEADER_VALUE = "additional_data_header_value";
    public static final String XCORE_ADDITIONAL_DATA_HEADER_USER_AGENT = "additional_data_header_user_agent";

    public static final String XCORE_SHARING_ENABLED = "sharing_enabled";
    public static final String XCORE_CART_ENABLED = "cart_enabled";
    public static final String XCORE_CART_OPEN_BROWSER = "cart_open_browser";
    public static final String XCORE_CART_OPEN_WEBVIEW = "cart_open_webview";
    public static final String XCORE_PREFER_PDF = "prefer_pdf";

    public static final String XCORE_ENABLE_RASTER_FALLBACK = "raster_fallback";
    public static final String XCORE_CURL_EFFECT_ENABLED = "curl_effect.enabled";
    public static final String XCORE_TWO_SIDED_LAYOUT_ENABLED = "two_sided_layout.enabled";
    public static final String XCORE_BKBO_MODE_ENABLED = "bkbo_mode_enabled";
    public static final String XCORE_IN_FRAGMENT_MODE = "in_fragment_mode";
    public static final String XCORE_BOOKMARKS_SHAREDPREFS_ID = "bookmarks_sharedprefs_id";
    public static final String XCORE_BOOKMARKS_SHAREDPREFS_NAME = "bookmarks_sharedprefs_name";


    /**
     * Kept after construction because setInitialSearchQuery, setInitialToc and setLastOpenedPageId
     * write back into its app-settings map.
     */
    @Nonnull
    private final XCoreData xCoreData;
    /**
     * Used only by isShadowEnabled, to turn "pref_shadow" into the actual preference key.
     */
    @Nonnull
    private final XCoreTranslator xCoreTranslator;
    /**
     * Needed only to open the SharedPreferences file on first use.
     */
    @Nonnull
    private final Context context;

    /**
     * Final fields are fixed after construction; one-argument nullSafeEntry gives them "" when the
     * key is missing.
     */
    @Nonnull
    private final String catalogURL;
    @Nonnull
    private final String catalogVersion;
    @Nonnull
    private final String catalogName;
    @Nonnull
    private final String catalogIdentifier;
    /**
     * Nullable because its default is null, so an absent key leaves it null.
     */
    @Nullable
    private final String searchURL;
    /**
     * Changed at runtime by setInitialSearchQuery; getInitialSearchQuery maps an empty value to
     * null.
     */
    @Nullable
    private String initialSearchQuery;
    @Nonnull
    private String initialToc;
    @Nonnull
    private final String appendSearchQuery;
    /**
     * Null until a value is configured or setLastOpenedPageId is called.
     */
    @Nullable
    private String lastOpenedPageId;
    /**
     * Kept as text and parsed on each getTimeoutInMS call; defaults to "-1".
     */
    @Nonnull
    private final String timeoutInMS;
    @Nonnull
    private final String isKioskEnabled;
    @Nonnull
    private final String isPreviewEnabled;
    @Nonnull
    private final String isLoginEnabled;
    @Nonnull
    private final String isLegacySearchHighlightUrl;
    @Nonnull
    private final String firstActiveGroupId;
    @Nonnull
    private final String catalogLanguageIdentifier;
    @Nonnull
    private final String targetGroupIdentifier;
    @Nonnull
    private final String displayLanguageName;
    @Nonnull
    private final String add2CartTarget;
    @Nonnull
    private final String add2CartDetailEnabled;
    @Nonnull
    private final String cartUri;
    @Nonnull
    private final String cartBadgeUri;
    @Nonnull
    private final String cartDetailUri;
    @Nonnull
    private final String isFirebaseTrackingEnabled;
    @Nonnull
    private final String sharedPreferencesId;
    @Nonnull
    private final String sharingLeftPageEnabled;
    @Nonnull
    private final String sharingRightPageEnabled;
    @Nonnull
    private final String sharingDoublePageEnabled;
    @Nonnull
    private final String sharingCurrentPageEnabled;
    @Nonnull
    private final String sharingPageRangeEnabled;
    @Nonnull
    private final String sharingCompletePageEnabled;
    @Nonnull
    private final String sharingApplinkEnabled;
    @Nonnull
    private final String sharingPdfFileEnabled;
    @Nonnull
    private final String sharingPrintsaveUrl;
    /**
     * Raw text with a default of "20"; callers must parse it themselves.
     */
    @Nonnull
    private final String pageRangeMaxPages;

    @Nonnull
    private final String menuOverviewEnabled;
    @Nonnull
    private final String menuTocEnabled;
    @Nonnull
    private final String menuBookmarksEnabled;
    /**
     * Not final: setMenuBookmarksDisabled replaces it so it can serve as the up-to-date fallback
     * in isBookmarksDisabled.
     */
    @Nonnull
    private String menuBookmarksDisabled;
    @Nonnull
    private final String menuSearchEnabled;
    @Nonnull
    private final String menuCartEnabled;
    @Nonnull
    private final String menuCartGloballyEnabled;
    @Nonnull
    private final String menuSettingsEnabled;
    @Nonnull
    private final String menuShareEnabled;
    @Nonnull
    private final String menuArticleviewEnabled;
    @Nonnull
    private final String menuAdditionalcontentEnabled;
    @Nonnull
    private final String menuAnnotationsEnabled;
    @Nonnull
    private final String menuAdd2CartListEnabled;
    @Nonnull
    private final String menuAdd2CartDetailEnabled;
    /**
     * Parsed on demand by getTocAutoExpandLevel; defaults to "0".
     */
    @Nonnull
    private final String tocAutoExpandLevel;
    @Nonnull
    private final String tocFilename;

    @Nonnull
    private final String sharingEnabled;
    @Nonnull
    private final String cartEnabled;
    @Nonnull
    private final String cartOpenBrowser;
    @Nonnull
    private final String cartOpenWebview;
    @Nonnull
    private final String preferPdf;
    @Nonnull
    private final String enableRasterFallback;
    @Nonnull
    private final String curlEffectEnabled;
    @Nonnull
    private final String twoSidedLayoutEnabled;
    @Nonnull
    private final String bkboModeEnabled;
    @Nonnull
    private final String inFragmentMode;

    /**
     * Set only through the setters below, which also persist each value to SharedPreferences.
     */
    @Nullable
    private String additionalDataUrl;
    @Nullable
    private String additionalDataHeaderKey;
    @Nullable
    private String additionalDataHeaderValue;
    @Nullable
    private String additionalDataHeaderUserAgent;

    @Nonnull
    private String bookmarksPrefsId;
    @Nonnull
    private String bookmarksPrefsName;

    /**
     * Keys that exist only in SharedPreferences, never in the XCoreData map.
     */
    private static final String XCORE_SETTINGS_SELECTED_FONT_ID = "APP_SETTINGS_FONT_ID";
    private static final String XCORE_SETTINGS_FONT_SIZE_STEP = "APP_SETTINGS_FONT_SIZE_STEP";
    private static final String XCORE_SETTINGS_COLORS_ID = "APP_SETTINGS_COLORS_ID";
    /**
     * Null until initSharedPreferences runs; every method that reads or writes preferences calls
     * it first.
     */
    @Nullable
    private SharedPreferences sharedPreferences;
    /**
     * Fallbacks returned when SharedPreferences has no stored value. The setters update them as
     * well, so within one instance the fallback matches the last written value; on a fresh install
     * getSelectedFontId returns 4.
     */
    private int selectedFontId = 4;
    private float fontSizeStep = 0.0f;
    private int selectedColorOrdinal = 0;

    @Inject
    public XCoreAppSettings(
            @Nonnull final XCoreDataBundle xCoreDataBundle,
            @Nonnull final XCoreTranslator xCoreTranslator,
            @Nonnull final Context context
            ) {
        // If the bundle cannot supply XCoreData the error is logged and rethrown as
        // IllegalStateException, so no instance ever exists without a settings map.
        try {
            this.xCoreData = xCoreDataBundle.getXCoreData();
        } catch (InvalidArgumentException e) {
            Timber.e(e, "XCoreData is missing!");
            throw new IllegalStateException(e);
        }

        this.xCoreTranslator = xCoreTranslator;
        this.context = context;

        // Each field takes the map value for its key or the given default; the one-argument form
        // defaults to "". For example, with no catalog_version entry catalogVersion becomes "1".
        catalogURL = nullSafeEntry(XCORE_CATALOG_URL);
        catalogVersion = nullSafeEntry(XCORE_CATALOG_VERSION, "1");
        catalogName = nullSafeEntry(XCORE_CATALOG_NAME);
        catalogIdentifier = nullSafeEntry(XCORE_CATALOG_IDENTIFIER);
        // These three use a null default, so an absent key leaves the field null rather than "".
        searchURL = nullSafeEntry(XCORE_CATALOG_SEARCHURL, null);
        initialSearchQuery = nullSafeEntry(XCORE_CATALOG_INITIALSEARCHQUERY, null);
        initialToc = nullSafeEntry(XCORE_CATALOG_INITIALTOC, "false");
        appendSearchQuery = nullSafeEntry(XCORE_CATALOG_APPENDSEARCHQUERY, "true");
        lastOpenedPageId = nullSafeEntry(XCORE_CATALOG_LASTOPENEDPAGEID, null);
        // "-1" is what getTimeoutInMS returns when the value is absent.
        timeoutInMS = nullSafeEntry(XCORE_CATALOG_TIMEOUTINMS, "-1");
        isKioskEnabled = nullSafeEntry(XCORE_KIOSK_ENABLED, "false");
        isPreviewEnabled = nullSafeEntry(XCORE_PREVIEW_ENABLED, "false");
        isLoginEnabled = nullSafeEntry(XCORE_LOGIN_ENABLED, "false");
        isLegacySearchHighlightUrl = nullSafeEntry(XCORE_LEGACY_SEARCH_HIGHLIGHT_URL_ENABLED, "false");

        firstActiveGroupId = nullSafeEntry(XCORE_FIRST_ACTIVE_GROUP_ID);
        catalogLanguageIdentifier = nullSafeEntry(XCORE_CATALOG_LANGUAGE_IDENTIFIER);
        targetGroupIdentifier = nullSafeEntry(XCORE_TARGET_GROUP_IDENTIFIER);
        displayLanguageName = nullSafeEntry(XCORE_DISPLAY_LANGUAGE_NAME);
        add2CartTarget = nullSafeEntry(XCORE_ADD_2_CART_TARGET);
        add2CartDetailEnabled = nullSafeEntry(XCORE_ADD_2_CART_DETAIL_ENABLED);
        cartUri = nullSafeEntry(XCORE_CART_URI);
        cartBadgeUri = nullSafeEntry(XCORE_CART_BADGE_URI);
        cartDetailUri = nullSafeEntry(XCORE_CART_DETAIL_URI);
        isFirebaseTrackingEnabled = nullSafeEntry(XCORE_IS_FIREBASE_ENABLED);
        // Must be assigned before any SharedPreferences access, because initSharedPreferences uses
        // it as the file name; the setter calls at the end of the constructor depend on this
        // order.
        sharedPreferencesId = nullSafeEntry(XCORE_SHAREDPREFS_ID, "XCoreSharedPreferences");
        sharingLeftPageEnabled = nullSafeEntry(XCORE_SHARING_LEFT_PAGE_ENABLED);
        sharingRightPageEnabled = nullSafeEntry(XCORE_SHARING_RIGHT_PAGE_ENABLED);
        sharingDoublePageEnabled = nullSafeEntry(XCORE_SHARING_DOUBLE_PAGE_ENABLED);
        sharingCurrentPageEnabled = nullSafeEntry(XCORE_SHARING_CURRENT_PAGE_ENABLED);
        sharingPageRangeEnabled = nullSafeEntry(XCORE_SHARING_PAGE_RANGE_ENABLED);
        sharingCompletePageEnabled = nullSafeEntry(XCORE_SHARING_COMPLETE_PAGE_ENABLED);
        sharingApplinkEnabled = nullSafeEntry(XCORE_SHARING_APPLINK_ENABLED);
        sharingPdfFileEnabled = nullSafeEntry(XCORE_SHARING_PDF_FILE_ENABLED);
        sharingPrintsaveUrl = nullSafeEntry(XCORE_SHARING_PRINTSAVE_URL);
        // Absent key gives "20"; the value is passed on as text.
        pageRangeMaxPages = nullSafeEntry(XCORE_PAGE_RANGE_MAX_PAGES, "20");

        menuOverviewEnabled = nullSafeEntry(XCORE_MENU_OVERVIEW_ENABLED);
        menuTocEnabled = nullSafeEntry(XCORE_MENU_TOC_ENABLED);
        menuBookmarksEnabled = nullSafeEntry(XCORE_MENU_BOOKMARKS_ENABLED);
        menuBookmarksDisabled = nullSafeEntry(XCORE_MENU_BOOKMARKS_DISABLED);
        menuSearchEnabled = nullSafeEntry(XCORE_MENU_SEARCH_ENABLED);
        menuCartEnabled = nullSafeEntry(XCORE_MENU_CART_ENABLED);
        menuCartGloballyEnabled = nullSafeEntry(XCORE_MENU_CART_GLOBALLY_ENABLED);
        menuSettingsEnabled = nullSafeEntry(XCORE_MENU_SETTINGS_ENABLED);
        menuShareEnabled = nullSafeEntry(XCORE_MENU_SHARE_ENABLED);
        menuArticleviewEnabled = nullSafeEntry(XCORE_MENU_ARTICLEVIEW_ENABLED);
        menuAdditionalcontentEnabled = nullSafeEntry(XCORE_MENU_ADDITIONALCONTENT_ENABLED);
        menuAnnotationsEnabled = nullSafeEntry(XCORE_MENU_ANNOTATIONS_ENABLED);
        menuAdd2CartListEnabled = nullSafeEntry(XCORE_MENU_ADD2CART_LIST_ENABLED);
        menuAdd2CartDetailEnabled = nullSafeEntry(XCORE_MENU_ADD2CART_DETAIL_ENABLED);
        // TOC entries: auto-expand level "0" and an empty file name when unconfigured.
        tocAutoExpandLevel = nullSafeEntry(XCORE_TOC_AUTOEXPAND_LEVEL, "0");
        tocFilename = nullSafeEntry(XCORE_TOC_FILENAME, "");

        sharingEnabled = nullSafeEntry(XCORE_SHARING_ENABLED, "false");
        cartEnabled = nullSafeEntry(XCORE_CART_ENABLED, "false");
        cartOpenBrowser = nullSafeEntry(XCORE_CART_OPEN_BROWSER, "false");
        cartOpenWebview = nullSafeEntry(XCORE_CART_OPEN_WEBVIEW, "false");
        preferPdf = nullSafeEntry(XCORE_PREFER_PDF, "false");
        enableRasterFallback = nullSafeEntry(XCORE_ENABLE_RASTER_FALLBACK, "false");
        // Unlike the neighbouring flags, curl effect and two-sided layout default to "true", so
        // they are on unless configured off.
        curlEffectEnabled = nullSafeEntry(XCORE_CURL_EFFECT_ENABLED, "true");
        twoSidedLayoutEnabled = nullSafeEntry(XCORE_TWO_SIDED_LAYOUT_ENABLED, "true");
        bkboModeEnabled = nullSafeEntry(XCORE_BKBO_MODE_ENABLED, "false");
        inFragmentMode = nullSafeEntry(XCORE_IN_FRAGMENT_MODE, "false");

        // Names for bookmark storage, only exposed through getters; defaults apply when the keys
        // are missing.
        bookmarksPrefsId = nullSafeEntry(XCORE_BOOKMARKS_SHAREDPREFS_ID, "XCoreBookmarksPreferences");
        bookmarksPrefsName = nullSafeEntry(XCORE_BOOKMARKS_SHAREDPREFS_NAME, "prefs_bm_storage");

        // Routed through the setters, so construction opens the preferences file and overwrites
        // any stored additional-data values with the current XCoreData values, or "" when a key is
        // absent.
        setAdditionalDataUrl(nullSafeEntry(XCORE_ADDITIONAL_DATA_URL));
        setAdditionalDataHeaderKey(nullSafeEntry(XCORE_ADDITIONAL_DATA_HEADER_KEY));
        setAdditionalDataHeaderValue(nullSafeEntry(XCORE_ADDITIONAL_DATA_HEADER_VALUE));
        setAdditionalDataHeaderUserAgent(nullSafeEntry(XCORE_ADDITIONAL_DATA_HEADER_USER_AGENT));
    }


    @Nonnull
    public String getCatalogURL() { return catalogURL; }

    @Nonnull
    public String getCatalogVersion() { return catalogVersion; }

    @Nonnull
    public String getCatalogName() { return catalogName; }

    @Nonnull
    public String getCatalogIdentifier() { return catalogIdentifier; }

    @Nullable
    public String getSearchURL() { return searchURL; }

    @Nullable
    public String getInitialSearchQuery() {
        // An empty query, whether from XCoreData or from setInitialSearchQuery, is reported as
        // null, so callers need only a null check.
        if (initialSearchQuery != null && initialSearchQuery.isEmpty()) return null;

        return initialSearchQuery;
    }

    @Nonnull
    public String getFirstActiveGroupId() { return firstActiveGroupId; }

    @Nonnull
    public String getCatalogLanguageIdentifier() { return catalogLanguageIdentifier; }

    @Nonnull
    public String getTargetGroupIdentifier() { return targetGroupIdentifier; }

    @Nonnull
    public String getDisplayLanguageName() {
        return displayLanguageName;
    }

    @Nonnull
    public String getAdd2CartTarget() {
        return add2CartTarget;
    }

    /**
     * Returns the raw configured text instead of a boolean; it is "" when the key is absent.
     */
    @Nonnull
    public String isAdd2CartDetailEnabled() {
        return add2CartDetailEnabled;
    }

    @Nonnull
    public String getCartUri() {
        return cartUri;
    }

    @Nonnull
    public String getCartBadgeUri() {
        return cartBadgeUri;
    }

    @Nonnull
    public String getCartDetailUri() {
        return cartDetailUri;
    }

    @Nonnull
    public String getSharedPreferencesId() { return sharedPreferencesId; }

    @Nonnull
    public String getSharingPrintsaveUrl() { return sharingPrintsaveUrl; }

    /**
     * Text form; with no entry this is "20".
     */
    @Nonnull
    public String getPageRangeMaxPages() { return pageRangeMaxPages; }

    /**
     * Parses the configured level on each call. Text that is not an integer is logged and yields
     * 0: "2" gives 2, while "two" or "" gives 0.
     */
    public int getTocAutoExpandLevel() {
        int tocexpand;

        try {
            tocexpand = Integer.parseInt(tocAutoExpandLevel);
        } catch (NumberFormatException e) {
            tocexpand = 0;
            Timber.e("Invalid toc auto-expand level: '" + tocAutoExpandLevel + "'. Falling back to default.");
        }

        return tocexpand;
    }

    /**
     * Reads the stored font id from SharedPreferences and falls back to the in-memory field when
     * nothing is stored.
     */
    public int getSelectedFontId() {
        // Required before the read below, since sharedPreferences is null until this has run once.
        initSharedPreferences();

        return sharedPreferences.getInt(XCORE_SETTINGS_SELECTED_FONT_ID, selectedFontId);
    }

    /**
     * Stored step when present, otherwise the field, which starts at 0.0 and follows
     * setFontSizeStep.
     */
    public float getFontSizeStep() {
        initSharedPreferences();

        return sharedPreferences.getFloat(XCORE_SETTINGS_FONT_SIZE_STEP, fontSizeStep);
    }

    /**
     * Stored colour ordinal when present, otherwise the field, which starts at 0.
     */
    public int getSelectedColorOrdinal() {
        initSharedPreferences();

        return sharedPreferences.getInt(XCORE_SETTINGS_COLORS_ID, selectedColorOrdinal);
    }

    @Nonnull
    public String getTocFilename() {return tocFilename;}

    @Nonnull
    public String getBookmarksPrefsId() { return bookmarksPrefsId; }

    @Nonnull
    public String getBookmarksPrefsName() { return bookmarksPrefsName; }

    @Nullable
    public String getLastOpenedPageId() {
        return lastOpenedPageId;
    }

    @Nullable
    public String getAdditionalDataUrl() {
        return additionalDataUrl;
    }

    @Nullable
    public String getAdditionalDataHeaderKey() {
        return additionalDataHeaderKey;
    }

    @Nullable
    public String getAdditionalDataHeaderValue() {
        return additionalDataHeaderValue;
    }

    @Nullable
    public String getAdditionalDataHeaderUserAgent() {
        return additionalDataHeaderUserAgent;
    }

    /**
     * Integer.valueOf is auto-unboxed into the int. A missing key yields "-1" and unparsable text
     * such as "abc" or "" also leaves -1, so callers can treat -1 as unset.
     */
    public int getTimeoutInMS() {
        int timeout = -1;
        try {
            timeout = Integer.valueOf(timeoutInMS);
        } catch (NumberFormatException e) {
            // keep the default of -1
        }
        return timeout;
    }

    /**
     * Enables/ disables the bookmark functionality in runtime
     *
     * @param disabled "true" to disable bookmarks
     */
    public void setMenuBookmarksDisabled(@Nonnull final String disabled) {
        // The field is updated first so that the fallback in isBookmarksDisabled matches the new
        // value. The stored string then wins over the XCoreData value for later instances as well,
        // because isBookmarksDisabled reads SharedPreferences first.
        this.menuBookmarksDisabled = disabled;
        initSharedPreferences();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate read sees the new value.
        sharedPreferences.edit().putString(XCORE_MENU_BOOKMARKS_DISABLED, disabled).apply();
    }

    /**
     * These three setters update both the fallback field and the stored preference, so the getters
     * return the new value whether or not the preference is found.
     */
    public void setSelectedFontId(int selectedFontId) {
        initSharedPreferences();
        this.selectedFontId = selectedFontId;
        sharedPreferences.edit().putInt(XCORE_SETTINGS_SELECTED_FONT_ID, selectedFontId).apply();
    }

    public void setFontSizeStep(float fontSizeStep) {
        initSharedPreferences();
        this.fontSizeStep = fontSizeStep;
        sharedPreferences.edit().putFloat(XCORE_SETTINGS_FONT_SIZE_STEP, fontSizeStep).apply();
    }

    public void setSelectedColorOrdinal(int selectedColorOrdinal) {
        initSharedPreferences();
        this.selectedColorOrdinal = selectedColorOrdinal;
        sharedPreferences.edit().putInt(XCORE_SETTINGS_COLORS_ID, selectedColorOrdinal).apply();
    }

    /**
     * Updates the cached field and the shared XCoreData map, so code that later reads that map
     * sees this query. Nothing is written to SharedPreferences.
     */
    public void setInitialSearchQuery(@Nonnull final String query) {
        initialSearchQuery = query;

        xCoreData.getAppSettings().put(XCORE_CATALOG_INITIALSEARCHQUERY, query);
    }

    /**
     * Same pattern as setInitialSearchQuery: the cached field drives isInitialToc, and the map
     * entry is replaced for later readers.
     */
    public void setInitialToc(@Nonnull final String initialToc) {
        this.initialToc = initialToc;

        xCoreData.getAppSettings().put(XCORE_CATALOG_INITIALTOC, initialToc);
    }

    /**
     * Changes the cached id and the map entry; it is not persisted to SharedPreferences.
     */
    public void setLastOpenedPageId(@Nonnull final String lastOpenedPageId) {
        this.lastOpenedPageId = lastOpenedPageId;

        xCoreData.getAppSettings().put(XCORE_CATALOG_LASTOPENEDPAGEID, lastOpenedPageId);
    }

    /**
     * The constructor calls this with the XCoreData value. Later calls change both the field and
     * the persisted entry, which the constructor overwrites again on the next construction.
     */
    public void setAdditionalDataUrl(@Nullable final String additionalDataUrl) {
        this.additionalDataUrl = additionalDataUrl;

        initSharedPreferences();
        sharedPreferences.edit().putString(XCORE_ADDITIONAL_DATA_URL, additionalDataUrl).apply();
    }

    public void setAdditionalDataHeaderKey(@Nullable final String additionalDataHeaderKey) {
        this.additionalDataHeaderKey = additionalDataHeaderKey;

        initSharedPreferences();
        sharedPreferences.edit().putString(XCORE_ADDITIONAL_DATA_HEADER_KEY, additionalDataHeaderKey).apply();
    }

    public void setAdditionalDataHeaderValue(@Nullable final String additionalDataHeaderValue) {
        this.additionalDataHeaderValue = additionalDataHeaderValue;

        initSharedPreferences();
        sharedPreferences.edit().putString(XCORE_ADDITIONAL_DATA_HEADER_VALUE, additionalDataHeaderValue).apply();
    }

    public void setAdditionalDataHeaderUserAgent(@Nullable final String additionalDataHeaderUserAgent) {
        this.additionalDataHeaderUserAgent = additionalDataHeaderUserAgent;

        initSharedPreferences();
        sharedPreferences.edit().putString(XCORE_ADDITIONAL_DATA_HEADER_USER_AGENT, additionalDataHeaderUserAgent).apply();
    }

    /**
     * True only for the exact lowercase text "true"; an absent key gives "" and therefore false.
     */
    public boolean isFirebaseTrackingEnabled() {
        return "true".equals(isFirebaseTrackingEnabled);
    }

    /**
     * The preference key is whatever the translator returns for "pref_shadow", so it must match
     * the key the settings screen writes; with nothing stored the result is true.
     */
    public boolean isShadowEnabled() {
        initSharedPreferences();

        return sharedPreferences.getBoolean(xCoreTranslator.translate("pref_shadow"), true);
    }

    /**
     * Like every flag below, this compares case-sensitively with "true", so "TRUE", "1" or "yes"
     * count as false.
     */
    public boolean isSharingLeftPageEnabled() {
        return "true".equals(sharingLeftPageEnabled);
    }

    public boolean isSharingRightPageEnabled() {
        return "true".equals(sharingRightPageEnabled);
    }

    public boolean isSharingDoublePageEnabled() {
        return "true".equals(sharingDoublePageEnabled);
    }

    public boolean isSharingCurrentPageEnabled() {
        return "true".equals(sharingCurrentPageEnabled);
    }

    public boolean isSharingPageRangeEnabled() {
        return "true".equals(sharingPageRangeEnabled);
    }

    public boolean isSharingCompletePageEnabled() {
        return "true".equals(sharingCompletePageEnabled);
    }

    public boolean isSharingApplinkEnabled() {
        return "true".equals(sharingApplinkEnabled);
    }

    public boolean isSharingPdfFileEnabled() {
        return "true".equals(sharingPdfFileEnabled);
    }

    public boolean isMenuOverviewEnabled() {
        return "true".equals(menuOverviewEnabled);
    }

    public boolean isMenuTocEnabled() {
        return "true".equals(menuTocEnabled);
    }

    /**
     * Needs both the menu flag and bookmarks not being disabled; for example, menu "true" with a
     * stored disabled value of "true" gives false.
     */
    public boolean isMenuBookmarksEnabled() {
        return "true".equals(menuBookmarksEnabled) &&
                !this.isBookmarksDisabled();
    }

    /**
     * Prefers the SharedPreferences value written by setMenuBookmarksDisabled; without one it
     * falls back to the field, meaning the XCoreData value or the last setter argument.
     */
    public boolean isBookmarksDisabled() {
        initSharedPreferences();
        return "true".equals(sharedPreferences.getString(XCORE_MENU_BOOKMARKS_DISABLED,
                this.menuBookmarksDisabled));

    }

    public boolean isMenuSearchEnabled() {
        return "true".equals(menuSearchEnabled);
    }

    /**
     * The cart menu is shown only when both the menu flag and the global cart-menu flag are
     * "true".
     */
    public boolean isMenuCartEnabled() {
        return "true".equals(menuCartEnabled) &&
                "true".equals(menuCartGloballyEnabled);
    }

    public boolean isMenuSettingsEnabled() {
        return "true".equals(menuSettingsEnabled);
    }

    public boolean isMenuShareEnabled() {
        return "true".equals(menuShareEnabled);
    }

    public boolean isMenuArticleviewEnabled() {
        return "true".equals(menuArticleviewEnabled);
    }

    public boolean isMenuAdditionalContentEnabled() {
        return "true".equals(menuAdditionalcontentEnabled);
    }

    public boolean isMenuAnnotationsEnabled() {
        return "true".equals(menuAnnotationsEnabled);
    }

    public boolean isMenuAdd2CartListEnabled() {
        return "true".equals(menuAdd2CartListEnabled);
    }

    public boolean isMenuAdd2CartDetailEnabled() {
        return "true".equals(menuAdd2CartDetailEnabled);
    }

    public boolean isSharingEnabled() {
        return "true".equals(sharingEnabled);
    }

    /**
     * Also requires a cart URI: cart_enabled "true" with no cart_uri entry gives false, because
     * cartUri defaults to "".
     */
    public boolean isCartEnabled() {
        return "true".equals(cartEnabled) && !cartUri.isEmpty();
    }

    public boolean isCartOpenBrowser() {
        return "true".equals(cartOpenBrowser);
    }

    public boolean isCartOpenWebview() {
        return "true".equals(cartOpenWebview);
    }

    public boolean isPreferPdf() {
        return "true".equals(preferPdf);
    }

    public boolean isEnableRasterFallback() {
        return "true".equals(enableRasterFallback);
    }

    public boolean isCurlEffectEnabled() {
        return "true".equals(curlEffectEnabled);
    }

    public boolean isTwoSidedLayoutEnabled() {
        return "true".equals(twoSidedLayoutEnabled);
    }

    public boolean isBkboModeEnabled() {
        return "true".equals(bkboModeEnabled);
    }

    public boolean isInFragmentMode() {
        return "true".equals(inFragmentMode);
    }

    /**
     * Reflects the latest setInitialToc call, since the field is replaced there.
     */
    public boolean isInitialToc() {
        return "true".equals(initialToc);
    }

    public boolean isAppendSearchQuery() {
        return "true".equals(appendSearchQuery);
    }

    public boolean isKioskEnabled() {
        return "true".equals(isKioskEnabled);
    }

    public boolean isPreviewEnabled() {
        return "true".equals(isPreviewEnabled);
    }

    public boolean isLoginEnabled() {
        return "true".equals(isLoginEnabled);
    }

    /**
     * If the catalog URL starts with a '/' it means that we are in offline mode.
     *
     * @return true if the catalog URL is a local path
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean isCatalogOffline() {
        // Only a leading slash counts as offline. An http URL, a relative path such as "catalog/",
        // or an empty URL from a missing key all count as online.
        if (catalogURL.startsWith("/")) {
            return true;
        }

        return false;
    }

    public boolean isLegacySearchHighlightUrl() {
        return "true".equals(isLegacySearchHighlightUrl);
    }

    /**
     * Opens the private preferences file on first use and reuses it afterwards. Because the file
     * name comes from sharedPreferencesId, this must not run before the constructor has set that
     * field.
     */
    private void initSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(sharedPreferencesId, Context.MODE_PRIVATE);
        }
    }

    @Nonnull
    private String nullSafeEntry(@Nonnull String entryKey) {
        // Default of "" so that the @Nonnull fields above get a value even when the key is
        // missing.
        return nullSafeEntry(entryKey, "");
    }

    @Nonnull
    private String nullSafeEntry(@Nonnull String entryKey, String defaultValue) {
        // The map value is cast to String, so each key read here must hold a String or null.
        String entryValue = (String) xCoreData.getAppSettings().get(entryKey);

        // Only a missing entry falls back; an empty string stored under the key is returned as is.
        if (entryValue != null) {
            return entryValue;
        } else {
            return defaultValue;
        }
    }
}
