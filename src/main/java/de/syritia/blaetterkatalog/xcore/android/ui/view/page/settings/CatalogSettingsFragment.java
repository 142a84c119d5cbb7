/*
 * Inflates the catalog_settings_fragment layout as its whole view; Dagger injects the app settings
 * when the fragment attaches.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Inject;

/**
 * The catalogue settings screen that CatalogSettingsActivity hosts.
 */
public class CatalogSettingsFragment extends DaggerFragment {

    @Inject
    XCoreAppSettings xCoreAppSettings;

    public static CatalogSettingsFragment createInstance() {
        return new CatalogSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container is still passed so the layout's params are resolved
        // against it.
        return inflater.inflate(R.layout.catalog_settings_fragment, container, false);
    }
}
