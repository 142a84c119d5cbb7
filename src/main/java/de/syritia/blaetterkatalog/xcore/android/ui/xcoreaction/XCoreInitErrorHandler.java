/*
 * Gets the core's init error code, plus a Context to report it in.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

public interface XCoreInitErrorHandler {
    void handleInitError(String errorCode, Context context);
}
