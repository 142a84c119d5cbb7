package de.syritia.blaetterkatalog.xcore.android.ui;

/**
 * Tells the listeners added to it when the pages on show change.
 */
public interface PageChangeUpdateDispatcher {
    void addListener(PageChangeListener listener);

    void removeListener(PageChangeListener listener);
}
