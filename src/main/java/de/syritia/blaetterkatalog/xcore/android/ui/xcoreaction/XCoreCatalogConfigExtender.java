package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import de.syritia.blaetterkatalog.xcore.android.ui.CatalogConfig;

/**
 * Adds to a catalogue's configuration before the catalogue opens.
 */
public interface XCoreCatalogConfigExtender {
    CatalogConfig extend(CatalogConfig cfg);
}
