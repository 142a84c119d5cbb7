package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

/**
 * Runs a catalogue search for a query, or stops the one running.
 */
public interface SearchQueryProcessor {
    void doSearch(String query, String searchUrl, boolean appendSearchQuery);

    void cancelSearch();
}
