/*
 * Adapts the CatalogPager navigation calls to the xCore Application. Each request is forwarded
 * one-to-one to the matching set method, with no checks or state of its own.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation;

import de.syritia.blaetterkatalog.xcore.Application;

public class XCoreCatalogPager implements CatalogPager {

    private final Application xCore;

    public XCoreCatalogPager(Application xCore) {
        this.xCore = xCore;
    }

    /**
     * The index, id and name are passed through unvalidated, so range and lookup handling rest
     * with Application.
     */
    @Override
    public void showPageWithIndex(int pageIdx) {
        xCore.setPageByIndex(pageIdx);
    }

    @Override
    public void showPageWithId(String pageId) {
        xCore.setPageById(pageId);
    }

    @Override
    public void showPageWithName(String pageName) {
        xCore.setPageByName(pageName);
    }

    @Override
    public void showFirstPage() {
        xCore.setFirstPage();
    }

    @Override
    public void showLastPage() {
        xCore.setLastPage();
    }

    @Override
    public void showPreviousPage() {
        xCore.setPreviousPage();
    }

    @Override
    public void showNextPage() {
        xCore.setNextPage();
    }
}
