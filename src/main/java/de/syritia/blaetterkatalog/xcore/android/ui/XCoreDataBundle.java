/*
 * Wraps an Android Bundle that carries a catalog callback, the XCoreData and three handlers as
 * Parcelables under fixed string keys. Setters put values into the bundle, and getters read them
 * back, returning null for a missing optional entry. getXCoreData instead treats a missing value
 * as an error. getDataBundle hands out the bundle itself, so it can be passed on and later wrapped
 * again with the Bundle constructor.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.os.Bundle;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback;
import de.syritia.blaetterkatalog.xcore.android.XCoreData;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.XCoreConfigExtensionHandler;

import javax.annotation.Nonnull;

public class XCoreDataBundle {
    /**
     * Any bundle built elsewhere must use these exact key strings for this class to read its
     * values back.
     */
    public static final String BUNDLEKEY_CATALOGCALLBACK = "BUNDLE_XCORE_CATALOGCALLBACK";
    public static final String BUNDLEKEY_XCOREDATA = "BUNDLE_XCORE_XCOREDATA";
    public static final String BUNDLEKEY_XCOREADD2CARTHANDLER = "BUNDLE_XCORE_XCOREADD2CARTHANDLER";
    public static final String BUNDLEKEY_XCOREGOTOLINKHANDLER = "BUNDLE_XCORE_XCOREGOTOLINKHANDLER";
    public static final String BUNDLEKEY_XCORECATALOGCONFIGEXTENSIONHANDLER = "BUNDLE_XCORE_XCORECATALOGCONFIGEXTENSIONHANDLER";

    private Bundle dataBundle;

    /**
     * Starts from a new, empty bundle and copies every entry from data into it, so later setters
     * change this wrapper's bundle and not data.
     */
    public XCoreDataBundle(Bundle data) {
        setupWithDefaults();
        // Entries copied from data keep their keys; a later setter with the same key replaces the
        // copied value.
        dataBundle.putAll(data);
    }

    public XCoreDataBundle() {
        setupWithDefaults();
    }

    /**
     * Returns the live bundle, not a copy, so changes made through it and through the setters show
     * up in each other.
     */
    public Bundle getDataBundle() {
        return this.dataBundle;
    }

    /**
     * Creates a bundle only when none exists; both constructors call it, so dataBundle is non-null
     * after construction.
     */
    private void setupWithDefaults(){
        if (null == this.dataBundle){
            this.dataBundle = new Bundle();
        }
    }

    public void setCatalogCallback(BlaetterkatalogCallback catalogCallback) {
        this.dataBundle.putParcelable(BUNDLEKEY_CATALOGCALLBACK, catalogCallback);
    }

    public void setXCoreData(XCoreData xCoreData) {
        this.dataBundle.putParcelable(BUNDLEKEY_XCOREDATA, xCoreData);
    }

    public void setXCoreAdd2CartHandler(Add2CartHandler add2CartHandler) {
        this.dataBundle.putParcelable(BUNDLEKEY_XCOREADD2CARTHANDLER, add2CartHandler);
    }

    public Add2CartHandler getXCoreAdd2CartHandler() {
        // An absent key gives null, and a key stored with a null value also gives null.
        if ((null != this.dataBundle && this.dataBundle.containsKey(BUNDLEKEY_XCOREADD2CARTHANDLER))) {
            return this.dataBundle.getParcelable(BUNDLEKEY_XCOREADD2CARTHANDLER);
        } else {
            return null;
        }
    }

    public void setXCoreGotolinkHandler(GotolinkHandler gotoLinkHandler) {
        this.dataBundle.putParcelable(BUNDLEKEY_XCOREGOTOLINKHANDLER, gotoLinkHandler);
    }

    public GotolinkHandler getXCoreGotolinkHandler() {
        if ((null != this.dataBundle && this.dataBundle.containsKey(BUNDLEKEY_XCOREGOTOLINKHANDLER))) {
            return this.dataBundle.getParcelable(BUNDLEKEY_XCOREGOTOLINKHANDLER);
        } else {
            return null;
        }
    }

    public void setXCoreConfigExtensionHandler(XCoreConfigExtensionHandler xCoreConfigExtensionHandler) {
        this.dataBundle.putParcelable(BUNDLEKEY_XCORECATALOGCONFIGEXTENSIONHANDLER, xCoreConfigExtensionHandler);
    }

    public XCoreConfigExtensionHandler getXCoreConfigExtensionHandler() {
        if ((null != this.dataBundle && this.dataBundle.containsKey(BUNDLEKEY_XCORECATALOGCONFIGEXTENSIONHANDLER))) {
            return this.dataBundle.getParcelable(BUNDLEKEY_XCORECATALOGCONFIGEXTENSIONHANDLER);
        } else {
            return null;
        }
    }

    public BlaetterkatalogCallback getCatalogCallback() {
        if ((null != this.dataBundle && this.dataBundle.containsKey(BUNDLEKEY_CATALOGCALLBACK))) {
            return  this.dataBundle.getParcelable(BUNDLEKEY_CATALOGCALLBACK);
        } else {
            return null;
        }
    }

    /**
     * Throws InvalidArgumentException when the key is absent or holds null, so callers either get
     * a value or handle the exception.
     */
    @Nonnull
    public XCoreData getXCoreData() throws InvalidArgumentException {
        if (null == this.dataBundle) {
            throw new InvalidArgumentException(BUNDLEKEY_XCOREDATA, null);
        }
        XCoreData data = this.dataBundle.getParcelable(BUNDLEKEY_XCOREDATA);
        if (null == data) {
            throw new InvalidArgumentException(BUNDLEKEY_XCOREDATA, null);
        }

        return data;
    }
}
