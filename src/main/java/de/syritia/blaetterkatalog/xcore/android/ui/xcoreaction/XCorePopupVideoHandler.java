/*
 * Gets a PopupVideo from the core, plus a Context to act in.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.binding.PopupVideo;

public interface XCorePopupVideoHandler {
    void handlePopupVideo(PopupVideo popupVideo, Context context);
}
