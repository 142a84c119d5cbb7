/*
 * Runtime-retained qualifier annotation whose value() selects among several bindings of the same
 * type. The constants are the qualifier strings. A binding and its injection point match only when
 * their string values are equal, so both sides should use the same constant.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Injection qualifier with constants for the qualifier names in use.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
    String value() default "";

    /**
     * Matching uses the string value, not the constant name. COVER_STORAGE_PLACE_OFFLINE, for
     * example, carries "coverStoragePlace".
     */
    String EXTERNAL_STORAGE_PLACE = "externalStoragePlace";
    String INTERNAL_STORAGE_PLACE = "internalStoragePlace";
    String CATALOG_STORAGE_PLACE = "catalogStoragePlace";
    String LOCALIZATION_STORAGE_PLACE = "localizationStoragePlace";
    String COVER_STORAGE_PLACE_OFFLINE = "coverStoragePlace";
    String COVER_STORAGE_PLACE_ONLINE = "coverStoragePlaceOnline";
    String SHOPPING_PANEL_TITLE = "shoppingPanelTitle";
    String BKBO_MODE = "bkboMode";
    String OAUTH_MODE = "oAuthMode";
    String GLOBALSEARCH_ENABLED = "globalsearchEnabled";
    String ELEMENT_INTERACTOR = "elementInteractor";
    String BOOKMARK_PREFERENCES_NAME = "bookmarkPreferencesName";
    String BOOKMARK_PREFERENCES_ID = "bookmarkPreferencesId";
    String DEVELOPER_MODE = "developerMode";
    String KIOSK_MODE = "kioskMode";
}
