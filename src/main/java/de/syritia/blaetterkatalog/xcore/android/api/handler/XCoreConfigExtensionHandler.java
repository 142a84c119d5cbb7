package de.syritia.blaetterkatalog.xcore.android.api.handler;

import android.os.Parcelable;

import java.util.Map;

/**
 * Extends the xcore configuration programmatically: the values for the additional page xml's
 * markers, and a search highlight url (null keeps the configured one). It travels in the
 * catalogue's data bundle, hence Parcelable.
 */
public interface XCoreConfigExtensionHandler extends Parcelable {

    Map<String, String> getAdditionalPageMarkerValues();

    String getExtendedSearchHighlightUrl();
}
