/*
 * Gets a finished search's SearchResult, plus a Context to show it in.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.binding.SearchResult;

public interface XCoreSearchFinishedHandler {
    void handleSearchFinished(SearchResult searchResult, Context context);
}
