/*
 * Gets the page list from the core's initialisation, plus a Context.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public interface XCoreInitHandler {
    void handleInit(PageArray pageList, Context context);
}
