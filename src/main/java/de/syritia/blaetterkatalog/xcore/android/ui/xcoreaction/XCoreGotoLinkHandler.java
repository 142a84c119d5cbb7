/*
 * Gets a goto link's url and type, as XCoreListener.onGotoLink has them, plus a Context.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

public interface XCoreGotoLinkHandler {
    void handleGotoLink(String url, String type, Context context);
}
