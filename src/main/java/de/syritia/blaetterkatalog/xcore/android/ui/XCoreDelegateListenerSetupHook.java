/*
 * Fills each still-empty handler slot of an XCoreDelegateListener with one shared
 * XCoreDefaultHandler and leaves any handler that is already set in place. getSortOrder returns
 * Integer.MAX_VALUE, the opposite extreme to the Integer.MIN_VALUE of
 * XCoreDelegateListenerCleanHook. The constructor is package-private and has no @Inject, so
 * instances are created by code in this package.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListener;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;

public class XCoreDelegateListenerSetupHook implements XCoreDelegateListenerHook {

    private final Context context;
    /**
     * This one object is passed to all fifteen setters below, so it must be assignable to every
     * handler type. It receives every callback whose slot had no handler.
     */
    private final XCoreDefaultHandler xCoreDefaultHandler;

    XCoreDelegateListenerSetupHook(final Context context, final XCoreDefaultHandler xCoreDefaultHandler) {
        this.context = context;
        this.xCoreDefaultHandler = xCoreDefaultHandler;
    }

    @Override
    public Integer getSortOrder() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void init(final XCoreDelegateListener xCoreDelegateListener) {
        // Each check replaces only a null slot, so a handler installed earlier wins. For example,
        // a custom goto-link handler stays, while a null init handler gets the default.
        if (xCoreDelegateListener.getXCoreCustomLinkClickBehaviourHandler() == null) {
            xCoreDelegateListener.setXCoreCustomLinkClickBehaviourHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreGotoLinkHandler() == null) {
            xCoreDelegateListener.setXCoreGotoLinkHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreInitErrorHandler() == null) {
            xCoreDelegateListener.setXCoreInitErrorHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreInitHandler() == null) {
            xCoreDelegateListener.setXCoreInitHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreJump2PageHandler() == null) {
            xCoreDelegateListener.setXCoreJump2PageHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCorePageHandler() == null) {
            xCoreDelegateListener.setXCorePageHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreSearchFinishedHandler() == null) {
            xCoreDelegateListener.setXCoreSearchFinishedHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreTocLoadedHandler() == null) {
            xCoreDelegateListener.setXCoreTocLoadedHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreZoomChangedHandler() == null) {
            xCoreDelegateListener.setXCoreZoomChangedHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreImageGalleryHandler() == null) {
            xCoreDelegateListener.setXCoreImageGalleryHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCorePopupVideoHandler() == null) {
            xCoreDelegateListener.setXCorePopupVideoHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreYouTubeHandler() == null) {
            xCoreDelegateListener.setXCoreYouTubeHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreArticleLinkHandler() == null) {
            xCoreDelegateListener.setXCoreArticleLinkHandler(xCoreDefaultHandler);
        }

        if (xCoreDelegateListener.getXCoreAnnotationHandler() == null) {
            xCoreDelegateListener.setXCoreAnnotationHandler(xCoreDefaultHandler);
        }

        // The cart slot is filled the same way, as the fifteenth default assigned here.
        if (xCoreDelegateListener.getxCoreCartHandler() == null) {
            xCoreDelegateListener.setXCoreCartHandler(xCoreDefaultHandler);
        }


    }

}
