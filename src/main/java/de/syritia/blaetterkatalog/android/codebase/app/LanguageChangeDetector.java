/*
 * Broadcast receiver that reacts only to locale-change broadcasts by injecting its dependencies,
 * mapping the new default locale's language to a DisplayLanguage, and storing it in the
 * localizer's language settings. If no DisplayLanguage matches, it falls back to the localizer's
 * default language.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.syritia.blaetterkatalog.android.codebase.app.config.LanguageSource;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLocalizer;
import de.syritia.blaetterkatalog.android.codebase.app.model.DisplayLanguage;

import java.util.Locale;

import javax.inject.Inject;

/**
 *
 * Monitors device language changes and updates the display language of the localizer,
 * which will then adapt the app to this new language
 *
 */
public class LanguageChangeDetector extends BroadcastReceiver {

    @Inject LanguageSource languageSource;
    @Inject CatalogLocalizer localizer;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
            // Fields are filled on every matching broadcast, before any of them is read, because
            // the receiver starts with no injected state.
            AppInjector.getInstance().getComponent().inject(this);
            Locale current = Locale.getDefault();

            if (localizer != null) {

                DisplayLanguage display = DisplayLanguage.find(languageSource, current.getLanguage());
                if (display == null) {
                    // This fallback lookup can also return null, and that null is then passed on
                    // unchanged to setDisplayLanguage.
                    display = DisplayLanguage.find(languageSource, localizer.getDefaultLanguage());
                }

                localizer.getLanguageSettings().setDisplayLanguage(display);
            } else {
                h2.a.a.c("Error updating display-language. Injection failed and/or Localizer is not accessible.");
            }

            h2.a.a.a("External language change handled.");
        }
    }

}
