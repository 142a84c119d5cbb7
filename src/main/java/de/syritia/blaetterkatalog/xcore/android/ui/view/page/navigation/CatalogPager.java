/*
 * Turns the catalogue by index, id or name, to either end, or one step back or forward.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation;

/**
 * Turns the catalogue to a page.
 */
public interface CatalogPager {
    void showPageWithIndex(int pageIndex);

    void showPageWithId(String pageId);

    void showPageWithName(String pageName);

    void showFirstPage();

    void showLastPage();

    void showPreviousPage();

    void showNextPage();
}
