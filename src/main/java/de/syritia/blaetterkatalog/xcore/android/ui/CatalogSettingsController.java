/*
 * Keeps the application config and the catalog's display configuration in step with four user
 * settings stored in a private SharedPreferences file. The constructor applies the stored values
 * once and registers the controller, so later edits to those keys are applied as they happen.
 * dispose unregisters it. At startup, two-page layout and page curling are forced off when the app
 * settings disable those features.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

public class CatalogSettingsController implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Obtained from Application.getConfig() at construction. Link visibility, link highlighting
     * and curling are written to it.
     */
    private final ApplicationConfig xCoreConfiguration = Application.getConfig();

    private final Resources res;

    /**
     * Keys are read from string resources once. onSharedPreferenceChanged compares each changed
     * key against them.
     */
    private final String prefKeyLinksActivated;
    private final String prefKeyLinksHighlighted;
    private final String prefKeyTwoSidedLayout;
    private final String prefKeyPageCurling;

    private final SharedPreferences prefs;

    private final CatalogDisplayConfiguration displayConfiguration;

    public CatalogSettingsController(final Context context,
            final Application xCore,
            final CatalogDisplayConfiguration displayConfiguration, XCoreAppSettings xCoreAppSettings)
    {
        this.displayConfiguration = displayConfiguration;

        res = context.getResources();
        prefKeyLinksActivated = res.getString(R.string.pref_links_activated);
        prefKeyLinksHighlighted = res.getString(R.string.pref_links_highlighted);
        prefKeyTwoSidedLayout = res.getString(R.string.pref_two_sided_layout);
        prefKeyPageCurling = res.getString(R.string.pref_curl_effect);

        // The listener is registered before the initial values are applied, so it is active from
        // here on.
        prefs = context.getSharedPreferences(res.getString(R.string.shared_preferences_file_name_settings),
                Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);

        // Set configuration from shared preferences
        xCoreConfiguration.setDrawLinks(prefs.getBoolean(prefKeyLinksHighlighted, false));
        // Defaults when nothing is stored are: links enabled, highlighting off, two pages on and
        // curling on.
        xCoreConfiguration.setLinksEnabled(prefs.getBoolean(prefKeyLinksActivated, true));
        // The app-level switch wins here. If two-sided layout is disabled, one page is shown
        // whatever the stored preference says.
        if (xCoreAppSettings.isTwoSidedLayoutEnabled())
        {
            displayConfiguration.showTwoPages(prefs.getBoolean(prefKeyTwoSidedLayout, true), context);
        }
        else
        {
            displayConfiguration.showTwoPages(false, context);
        }

        if (xCoreAppSettings.isCurlEffectEnabled())
        {
            xCoreConfiguration.setPageCurlingEnabled(prefs.getBoolean(prefKeyPageCurling, true));
        }
        else
        {
            xCoreConfiguration.setPageCurlingEnabled(false);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {
        // Each matching key re-reads its value with the same default as the constructor. Any other
        // key is ignored.
        if (key.equals(prefKeyLinksActivated))
        {
            xCoreConfiguration.setLinksEnabled(prefs.getBoolean(prefKeyLinksActivated, true));
        }
        else if (key.equals(prefKeyLinksHighlighted))
        {
            xCoreConfiguration.setDrawLinks(prefs.getBoolean(prefKeyLinksHighlighted, false));
        }
        else if (key.equals(prefKeyTwoSidedLayout))
        {
            displayConfiguration.showTwoPages(prefs.getBoolean(prefKeyTwoSidedLayout, true), null);
        }
        else if (key.equals(prefKeyPageCurling))
        {
            xCoreConfiguration.setPageCurlingEnabled(prefs.getBoolean(prefKeyPageCurling, true));
        }
    }

    /**
     * Call this when the controller is no longer needed, so the preferences object stops notifying
     * it.
     */
    public void dispose()
    {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }
}
