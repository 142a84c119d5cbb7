/*
 * Keeps the list of catalog languages and the one currently selected. The constructor copies the
 * given languages and then picks a start language: first the id saved under "bkcataloglanguage",
 * then the system locale's country code, then the localizer's default catalog id, then the first
 * list entry. Each real change through setCurrentLanguage writes the new id to shared preferences
 * and posts a LanguageChangedEvent on the bus, so settings and eventBus must be assigned before
 * init runs.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import com.squareup.otto.Bus;

import de.syritia.blaetterkatalog.android.codebase.app.localization.events.LanguageChangedEvent;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageProvider;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.model.CatalogLanguage;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BkCatalogLanguageProvider implements CatalogLanguageProvider {

    private CatalogLanguageSpec currentCatalogLanguage;

    private final List<CatalogLanguageSpec> languages = new ArrayList<CatalogLanguageSpec>();

    private final AppSettings settings;

    private final Localizer localizer;

    private final Bus eventBus;

    public BkCatalogLanguageProvider(final AppSettings settings, final ArrayList<CatalogLanguage> languages, final Localizer localizer, final Bus eventBus) {
        super();

        this.settings = settings;
        // getLanguages hands out this internal list, so changes a caller makes to it also change
        // what getLanguageById finds.
        this.languages.addAll(languages);
        this.localizer = localizer;
        this.eventBus = eventBus;

        // Runs last because it reads settings, localizer and languages and may post on the bus.
        init();
    }

    @Override
    public CatalogLanguageSpec getCurrentCatalogLanguage() {
        return this.currentCatalogLanguage;
    }

    @Override
    public boolean setCurrentLanguage(final CatalogLanguageSpec newLanguageSpec) {
        boolean updateNeeded = false;

        final CatalogLanguageSpec oldCatalogLanguage = getCurrentCatalogLanguage();

        // A null spec or one equal to the current selection changes nothing, writes nothing and
        // returns false, so choosing the same language again posts no event.
        if (newLanguageSpec != null && !newLanguageSpec.equals(oldCatalogLanguage)) {
            this.currentCatalogLanguage = newLanguageSpec;

            this.settings.putString("bkcataloglanguage", newLanguageSpec.getIdentifier(), AppSettings.PersistenceMode.SHARED_PREFS);

            // Settings are written before posting, and Otto dispatches on the posting thread, so a
            // subscriber that reads the setting already sees the new id.
            this.eventBus.post(new LanguageChangedEvent(oldCatalogLanguage, this.currentCatalogLanguage, LanguageChangedEvent.LanguageType.CATALOG_LANGUAGE));

            updateNeeded = true;

        }

        return updateNeeded;
    }

    @Override
    public CatalogLanguageSpec getLanguageById(final String identifier) {
        // A null or empty id returns null without scanning; otherwise a linear scan returns the
        // first match, so of two specs with the same id only the earlier is ever found.
        if (identifier != null && !identifier.isEmpty()) {
            for (final CatalogLanguageSpec spec : this.languages) {
                if (spec.getIdentifier().equals(identifier)) {
                    return spec;
                }
            }
        }

        return null;
    }

    @Override
    public List<CatalogLanguageSpec> getLanguages() {
        return this.languages;
    }

    private void init() {
        CatalogLanguageSpec initialLanguage = null;

        // First try to load active language from App Settings, if not available try to take default language from system settings
        String savedLanguageId = this.settings.getSetting("bkcataloglanguage");
        initialLanguage = getLanguageById(savedLanguageId);
        if (initialLanguage == null) {
            Locale currentLocale = Locale.getDefault();
            // The country, not the language, is used: a default locale of de_AT yields "AT", so
            // this step only succeeds if a catalog id equals that country code.
            savedLanguageId = currentLocale.getCountry();
            initialLanguage = getLanguageById(savedLanguageId);
        }

        // The localizer may be null, in which case this step is skipped.
        if (initialLanguage == null && this.localizer != null) {
            initialLanguage = getLanguageById(this.localizer.getDefaultCatalogLanguageIdentifier());
        }

        // With no saved, locale or default match, the first configured language is used.
        if (initialLanguage == null && this.languages.size() > 0) {
            initialLanguage = this.languages.get(0);
        }

        // Only reached with an empty list; the saved id is removed so it is not offered again on
        // the next start.
        if (initialLanguage == null) {
            this.currentCatalogLanguage = null;
            this.settings.removeString("bkcataloglanguage", AppSettings.PersistenceMode.SHARED_PREFS);
        } else if (!initialLanguage.equals(this.currentCatalogLanguage)) {
            // During construction the current language is still null, so any found language goes
            // through setCurrentLanguage, which rewrites the setting and posts an event with a
            // null old language.
            this.setCurrentLanguage(initialLanguage);
        }
    }

}
