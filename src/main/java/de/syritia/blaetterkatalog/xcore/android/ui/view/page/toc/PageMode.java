package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

/**
 * Whether the catalogue shows one page or a double-page spread at a time.
 */
public enum PageMode {
    SINGLE_PAGE,
    DOUBLE_PAGE
}
