/*
 * Receives add-to-cart requests: article number, hotspot data and long-press flag.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import de.syritia.blaetterkatalog.xcore.binding.StringMap;

public interface XCoreCartHandler {
    void handleAdd2Cart(String artno, StringMap additionalData, boolean longClick);
}
