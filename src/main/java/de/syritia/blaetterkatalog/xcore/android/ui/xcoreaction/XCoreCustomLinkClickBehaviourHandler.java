/*
 * Gets a custom link's click behaviour name and its StringMap data, plus a Context to act in.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.binding.StringMap;

public interface XCoreCustomLinkClickBehaviourHandler {
    void handleCustomLinkClickBehaviour(String clickBehaviour, StringMap data, Context context);
}
