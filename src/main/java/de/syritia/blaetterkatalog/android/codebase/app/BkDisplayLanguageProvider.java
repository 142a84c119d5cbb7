package de.syritia.blaetterkatalog.android.codebase.app;

import com.squareup.otto.Bus;

import de.syritia.blaetterkatalog.android.codebase.app.localization.events.LanguageChangedEvent;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.DisplayLanguageProvider;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.DisplayLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.model.DisplayLanguage;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the display (user interface) languages, indexed by identifier, and the one currently
 * selected. The constructor fills the index and picks a start language: the id saved under
 * "bkdisplaylanguage", the system locale's language code, the localizer's default display id, the
 * saved id once more, then the first list entry. setCurrentLanguage persists the id and posts a
 * LanguageChangedEvent only on a real change. getLanguageById is not a pure lookup: on a miss it
 * falls back to the localizer's default and makes that the current language, which can already
 * happen during construction.
 */
public class BkDisplayLanguageProvider implements DisplayLanguageProvider {

    private DisplayLanguageSpec currentDisplayLanguage;

    private final List<DisplayLanguageSpec> languages = new ArrayList<DisplayLanguageSpec>();
    /**
     * Filled in init from the list; if two specs share an identifier the later one wins here while
     * the list keeps both.
     */
    private final Map<String, DisplayLanguageSpec> languageMap = new HashMap<String, DisplayLanguageSpec>();

    private final AppSettings settings;

    private final Localizer localizer;

    private final Bus eventBus;

    public BkDisplayLanguageProvider(final AppSettings settings, final ArrayList<DisplayLanguage> languages, final Localizer localizer, final Bus eventBus) {
        super();
        this.settings = settings;
        this.languages.addAll(languages);
        this.localizer = localizer;
        this.eventBus = eventBus;

        // Must run after all fields are set, since the lookup it uses reads localizer and the
        // change it may make writes settings and posts on the bus.
        init();
    }

    @Override
    public DisplayLanguageSpec getCurrentDisplayLanguage() {
        return this.currentDisplayLanguage;
    }

    @Override
    public boolean setCurrentLanguage(final DisplayLanguageSpec newLanguageSpec) {
        boolean updateNeeded = false;

        final DisplayLanguageSpec oldDisplayLanguage = getCurrentDisplayLanguage();

        // A null spec or one equal to the current one is ignored and false is returned, so no
        // event is posted for a repeated choice.
        if (newLanguageSpec != null && !newLanguageSpec.equals(oldDisplayLanguage)) {
            this.currentDisplayLanguage = newLanguageSpec;

            this.settings.putString("bkdisplaylanguage", newLanguageSpec.getIdentifier(), AppSettings.PersistenceMode.SHARED_PREFS);

            // Written to settings first, so a subscriber reading the setting during the
            // synchronous Otto dispatch sees the new id.
            this.eventBus.post(new LanguageChangedEvent(oldDisplayLanguage, this.currentDisplayLanguage, LanguageChangedEvent.LanguageType.DISPLAY_LANGUAGE));

            updateNeeded = true;

        }

        return updateNeeded;
    }

    @Override
    public DisplayLanguageSpec getLanguageById(final String identifier) {
        final DisplayLanguageSpec languageSpec;

        // A known id is returned directly; an unknown or null id falls through to the localizer's
        // default display id.
        if (this.languageMap.containsKey(identifier)) {
            languageSpec = this.languageMap.get(identifier);
        } else if ((this.localizer.getDefaultDisplayLanguageIdentifier() != null) && this.languageMap.containsKey(this.localizer.getDefaultDisplayLanguageIdentifier())) {
            languageSpec = this.languageMap.get(this.localizer.getDefaultDisplayLanguageIdentifier());
            // Side effect: the default becomes current, is persisted and announced. Example:
            // nothing saved, locale language "fr", languages "de" and "en", default "en": the
            // lookup for "fr" misses, "en" is selected and an event posted, and init later finds
            // it equal to the current language and does not set it again.
            setCurrentLanguage(languageSpec);
        } else {
            // Neither the id nor the default is known, so the caller gets null and no state
            // changes.
            languageSpec = null;
        }

        return languageSpec;
    }

    @Override
    public List<DisplayLanguageSpec> getLanguages() {
        return this.languages;
    }

    private void init() {

        // Prefill map for fast id access
        for (final DisplayLanguageSpec displayLanguageSpec : this.languages) {
            this.languageMap.put(displayLanguageSpec.getIdentifier(), displayLanguageSpec);
        }

        // Order of choice: the saved id, then system locale language (for example "de"), then the
        // localizer's default, then the first listed language.
        DisplayLanguageSpec initialLanguage = null;

        // First try the saved id from settings storage
        initialLanguage = this.languageMap.get(this.settings.getSetting("bkdisplaylanguage"));

        // Then try if system language is available in language settings
        final Locale currentLocale = Locale.getDefault();
        if (initialLanguage == null) {
            // Uses the language code, for example "de" from a de_AT locale, unlike the catalog
            // provider which uses the country.
            initialLanguage = getLanguageById(currentLocale.getLanguage());
        }
        if (initialLanguage == null && this.localizer != null) {
            initialLanguage = getLanguageById(this.localizer.getDefaultDisplayLanguageIdentifier());
        }

        // Now try to reload from settings storage
        if (initialLanguage == null) {
            final String languageId = this.settings.getSetting("bkdisplaylanguage");
            initialLanguage = getLanguageById(languageId);
        }

        // Last resort when no id matched: the first entry in configuration order.
        if (initialLanguage == null && this.languages.size() > 0) {
            initialLanguage = this.languages.get(0);
        }

        // Only reached with an empty list; the stale saved id is removed.
        if (initialLanguage == null) {
            this.currentDisplayLanguage = null;
            this.settings.removeString("bkdisplaylanguage", AppSettings.PersistenceMode.SHARED_PREFS);
        } else if (!initialLanguage.equals(this.currentDisplayLanguage)) {
            this.setCurrentLanguage(initialLanguage);
        }
    }

}
