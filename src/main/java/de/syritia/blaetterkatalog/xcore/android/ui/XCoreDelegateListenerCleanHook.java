/*
 * Resets an XCoreDelegateListener by setting fourteen of its handler slots to null. getSortOrder
 * returns Integer.MIN_VALUE, the lowest Integer. That puts it at the opposite end from
 * XCoreDelegateListenerSetupHook, which returns Integer.MAX_VALUE and fills empty slots with
 * defaults.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListener;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;

import javax.inject.Inject;

public class XCoreDelegateListenerCleanHook implements XCoreDelegateListenerHook {

    @Inject
    public XCoreDelegateListenerCleanHook() {

    }

    @Override
    public Integer getSortOrder() {
        return Integer.MIN_VALUE;
    }

    @Override
    public void init(final XCoreDelegateListener xCoreDelegateListener) {
        // A slot set to null here counts as empty for XCoreDelegateListenerSetupHook, which only
        // fills slots whose getter returns null.
        xCoreDelegateListener.setXCoreInitHandler(null);
        xCoreDelegateListener.setXCorePageHandler(null);
        xCoreDelegateListener.setXCoreInitErrorHandler(null);
        xCoreDelegateListener.setXCoreZoomChangedHandler(null);
        xCoreDelegateListener.setXCoreTocLoadedHandler(null);
        xCoreDelegateListener.setXCoreSearchFinishedHandler(null);
        xCoreDelegateListener.setXCoreGotoLinkHandler(null);
        xCoreDelegateListener.setXCoreJump2PageHandler(null);
        xCoreDelegateListener.setXCoreImageGalleryHandler(null);
        xCoreDelegateListener.setXCorePopupVideoHandler(null);
        xCoreDelegateListener.setXCoreCustomLinkClickBehaviourHandler(null);
        xCoreDelegateListener.setXCoreYouTubeHandler(null);
        xCoreDelegateListener.setXCoreArticleLinkHandler(null);
        xCoreDelegateListener.setXCoreAnnotationHandler(null);
    }
}
