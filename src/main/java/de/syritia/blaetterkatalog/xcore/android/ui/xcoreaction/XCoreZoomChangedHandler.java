/*
 * Gets whether the catalogue is now zoomed in, plus a Context.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

public interface XCoreZoomChangedHandler {
    void handleZoomChanged(boolean zoomed, Context context);
}
