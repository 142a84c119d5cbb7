/*
 * Central localization service that reads comma-separated language lists from AppSettings and
 * builds from them the display-language, catalog-language and target-group providers. From these
 * providers it derives default and current identifiers, a Locale, a combined external identifier
 * and the group ids used to filter content. Settings and bus must be set before initProvider,
 * because each provider constructor picks its start language at once and may persist it and post
 * events. The providers receive this localizer and call its getDefault*Identifier methods during
 * their own construction; those only read settings, so they work even while the provider fields
 * are still unassigned. reinit rebuilds all three providers from the current settings.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.content.Context;

import com.squareup.otto.Bus;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageProvider;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.CatalogLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.DisplayLanguageProvider;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.LocalizationSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupProvider;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Translator;
import de.syritia.blaetterkatalog.android.codebase.app.model.CatalogLanguage;
import de.syritia.blaetterkatalog.android.codebase.app.model.DisplayLanguage;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;
import de.syritia.blaetterkatalog.android.codebase.app.translation.BkTranslator;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

public class BkLocalizer implements Localizer {

    /**
     * Splits every configured list and is also handed to the target group provider for its own
     * lists.
     */
    protected static final String PROPERTY_LIST_SEPARATOR = ",";

    // regexp that matches a groupId parameter. the matched value can be retrieved with group(1)
    private static final Pattern GROUP_ID_PATTERN = Pattern.compile("(?:&|\\?)groupId=(.*?)(?:&|$)");


    /**
     * Assigned in initProvider and replaced by new instances on each reinit, so references taken
     * earlier keep pointing at the old providers.
     */
    protected CatalogLanguageProvider catalogLanguageProvider;
    protected DisplayLanguageProvider displayLanguageProvider;
    protected TargetGroupProvider targetGroupProvider;

    protected final AppSettings settings;

    protected final Bus eventBus;

    private final Translator translator;

    @Inject
    public BkLocalizer(final Context androidContext, final AppSettings settings, @Named("localizationStoragePlace") final File localizationStoragePlace, final Bus eventBus) {
        super();

        this.settings = settings;

        this.eventBus = eventBus;

        // Runs before the translator exists, so nothing the providers trigger during construction
        // can use getTranslator yet.
        initProvider();

        // Built after the providers and given this localizer.
        this.translator = new BkTranslator(androidContext, this, localizationStoragePlace);
    }

    @Override
    public String getDefaultDisplayLanguageIdentifier() {
        String defaultLanguage = null;

        // "language.gui.default" is taken as is, but a "language.default" of the form
        // lowercase_UPPERCASE overrides it with its first part: "de_AT" gives "de". A value such
        // as "de" or "DE_at" does not match and is ignored.
        if (settings.getSetting("language.gui.default", null) != null) {
            defaultLanguage = settings.getSetting("language.gui.default");
        }

        if (settings.getSetting("language.default", null) != null && settings.getSetting("language.default").matches("[a-z]+_[A-Z]+")) {
            defaultLanguage = settings.getSetting("language.default").split("_")[0];
        }

        return defaultLanguage;
    }

    @Override
    public String getDefaultCatalogLanguageIdentifier() {
        String defaultLanguage = null;

        if (settings.getSetting("language.catalog.default", null) != null) {
            defaultLanguage = settings.getSetting("language.catalog.default");
        }

        // Same override as for the display default, but with the second part: "de_AT" gives "AT".
        if (settings.getSetting("language.default", null) != null && settings.getSetting("language.default").matches("[a-z]+_[A-Z]+")) {
            defaultLanguage = settings.getSetting("language.default").split("_")[1];
        }

        return defaultLanguage;
    }

    @Override
    public String getDefaultTargetgroupIdentifier() {
        String defaultTargetgroup = null;

        // The first of the provider's current target groups is the default; with no provider or an
        // empty or null list the result is null.
        if (this.targetGroupProvider != null) {
            if (this.targetGroupProvider.provideCurrentTargetGroups() != null && !this.targetGroupProvider.provideCurrentTargetGroups().isEmpty()) {
                defaultTargetgroup = this.targetGroupProvider.provideCurrentTargetGroups().get(0).getIdentifier();
            }
        }

        return defaultTargetgroup;
    }

    @Override
    public String getCurrentCatalogLanguageIdentifier() {
        // Without a provider or a selected language this falls back to the configured default,
        // which may itself be null.
        if (this.catalogLanguageProvider != null) {
            if (this.catalogLanguageProvider.getCurrentCatalogLanguage() != null) {
                return this.catalogLanguageProvider.getCurrentCatalogLanguage().getIdentifier();
            }
        }

        return getDefaultCatalogLanguageIdentifier();
    }

    @Override
    public String getCurrentCatalogTargetgroupIdentifier() {
        // Falls back to the first current target group when none is selected.
        if (this.targetGroupProvider != null) {
            if (this.targetGroupProvider.getCurrentTargetGroup() != null) {
                return this.targetGroupProvider.getCurrentTargetGroup().getIdentifier();
            }
        }

        return getDefaultTargetgroupIdentifier();
    }

    @Override
    public CatalogLanguageProvider getCatalogLanguageProvider() {
        return this.catalogLanguageProvider;
    }

    @Override
    public DisplayLanguageProvider getDisplayLanguageProvider() {
        return this.displayLanguageProvider;
    }

    @Override
    public TargetGroupProvider getTargetGroupProvider() {
        return this.targetGroupProvider;
    }

    @Override
    public Translator getTranslator() {
        return this.translator;
    }

    @Override
    public String getExternalIdentifier() {
        // Both providers must have a current language here; both are dereferenced without a null
        // check.
        final LocalizationSpec displayLanguage = this.displayLanguageProvider.getCurrentDisplayLanguage();
        final LocalizationSpec catalogLanguage = this.catalogLanguageProvider.getCurrentCatalogLanguage();

        String localWebExternalIdentifier = displayLanguage.getIdentifier();
        // Display "de" and catalog "AT" give "de_AT"; a null catalog id leaves just "de".
        if (localWebExternalIdentifier != null && catalogLanguage.getIdentifier() != null) {
            // combine as <displayLanguage>_<catalogLanguage>
            localWebExternalIdentifier += "_" + catalogLanguage.getIdentifier();
        }

        return localWebExternalIdentifier;
    }

    @Override
    public Locale getLocale() {
        final LocalizationSpec displayLanguage = this.displayLanguageProvider.getCurrentDisplayLanguage();
        final LocalizationSpec catalogLanguage = this.catalogLanguageProvider.getCurrentCatalogLanguage();

        final Locale locale;

        // Display "de" with catalog "AT" gives the locale de_AT; without a catalog language only
        // the language part is set, and with no display language the result is null.
        if (displayLanguage != null && catalogLanguage != null && catalogLanguage.getIdentifier() != null) {
            locale = new Locale(displayLanguage.getIdentifier(), catalogLanguage.getIdentifier());
        } else if (displayLanguage != null) {
            locale = new Locale(displayLanguage.getIdentifier());
        } else {
            locale = null;
        }

        return locale;
    }

    protected void initProvider() {
        // Entries of "language.list" that contain "_" define both a catalog and a display
        // language, each built by createFromSettings with the same entry; entries without "_" are
        // skipped here.
        final String configuredLanguageList = this.settings.getSetting("language.list");
        // Keeps first-seen order and drops an entry equal to one already added, so a language
        // named in several lists is kept once.
        final Set<CatalogLanguage> catalogLanguages = new LinkedHashSet<CatalogLanguage>();
        final Set<DisplayLanguage> displayLanguages = new LinkedHashSet<DisplayLanguage>();

        if (configuredLanguageList != null) {
            final String[] rawLanguages = configuredLanguageList.split(PROPERTY_LIST_SEPARATOR);
            for (final String rawLanguage : rawLanguages) {
                // Quotes are removed and the entry trimmed: ' "de_AT"' becomes de_AT. split never
                // yields null, so the result is not null.
                final String languageNr = sanitizeIdListEntry(rawLanguage);

                if (languageNr.contains("_")) {

                    // Add new CatalogLanguage
                    final CatalogLanguage newCatalogLanguage = CatalogLanguage.createFromSettings(this.settings, languageNr);
                    if (newCatalogLanguage != null) {
                        catalogLanguages.add(newCatalogLanguage);
                    }

                    // Add new DisplayLanguage
                    final DisplayLanguage newDisplayLanguage = DisplayLanguage.createFromSettings(this.settings, languageNr);
                    if (newDisplayLanguage != null) {
                        displayLanguages.add(newDisplayLanguage);
                    }
                }
            }
        }

        // Separate definition for gui languages
        final String configuredGuiLanguageList = this.settings.getSetting("language.gui.list");
        // Entries here are taken with or without "_" and only add display languages.
        if (configuredGuiLanguageList != null) {
            final String[] rawLanguages = configuredGuiLanguageList.split(PROPERTY_LIST_SEPARATOR);
            for (final String rawLanguage : rawLanguages) {
                final String languageNr = sanitizeIdListEntry(rawLanguage);
                final DisplayLanguage newDisplayLanguage = DisplayLanguage.createFromSettings(this.settings, languageNr);
                if (newDisplayLanguage != null) {
                    displayLanguages.add(newDisplayLanguage);
                }
            }
        }

        // Separate definition for catalog languages
        final String configuredCatalogLanguageList = this.settings.getSetting("language.catalog.list");
        // Only adds catalog languages; order after the combined list is kept.
        if (configuredCatalogLanguageList != null) {
            final String[] rawLanguages = configuredCatalogLanguageList.split(PROPERTY_LIST_SEPARATOR);
            for (final String rawLanguage : rawLanguages) {
                final String languageNr = sanitizeIdListEntry(rawLanguage);
                final CatalogLanguage newCatalogLanguage = CatalogLanguage.createFromSettings(this.settings, languageNr);
                if (newCatalogLanguage != null) {
                    catalogLanguages.add(newCatalogLanguage);
                }
            }
        }

        // Display before catalog, and catalog before target groups, since the target group
        // provider is given the catalog provider.
        this.displayLanguageProvider = new BkDisplayLanguageProvider(this.settings, new ArrayList<DisplayLanguage>(displayLanguages), this, this.eventBus);

        this.catalogLanguageProvider = new BkCatalogLanguageProvider(this.settings, new ArrayList<CatalogLanguage>(catalogLanguages), this, this.eventBus);

        this.targetGroupProvider = new BkTargetGroupProvider(this.settings, this.catalogLanguageProvider, PROPERTY_LIST_SEPARATOR, this.eventBus);
    }

    @Override
    public void reinit() {
        initProvider();
    }

    /**
     * Null in gives null out; otherwise every double quote is removed and surrounding whitespace
     * trimmed.
     */
    protected String sanitizeIdListEntry(final String rawIdEntry) {
        String result = null;

        if (rawIdEntry != null) {
            result = rawIdEntry.replace("\"", "").trim();
        }

        return result;
    }

    @Override
    public List<String> getActiveGroupIds() {
        // collect groupIds in an ordered list
        final List<String> groupIds = new ArrayList<String>();
        // A selected target group takes precedence; catalog language group ids are used only when
        // no target group is selected, and with neither the list is empty.
        if (hasTargetgroup()) {
            // add groupIds from current targetgroup
            groupIds.addAll(getGroupIdsByTargetgroup(this.targetGroupProvider.getCurrentTargetGroup()));
        } else if (hasCatalogLanguage()) {
            // add groupId from current catalog language
            groupIds.addAll(getGroupIdsByCatalogLanguage(this.catalogLanguageProvider.getCurrentCatalogLanguage()));
        }
        return groupIds;
    }

    protected Boolean hasTargetgroup() {
        return this.targetGroupProvider != null && this.targetGroupProvider.getCurrentTargetGroup() != null;
    }

    /**
     * Example: groupId "7" and a specials path ending in "?groupId=9" give ["7", "9"]; without a
     * groupId the xml path is parsed instead. The specials id is added in both cases, so the same
     * id can appear twice.
     */
    protected List<String> getGroupIdsByTargetgroup(final TargetGroupSpec targetGroup) {
        final List<String> groupIds = new ArrayList<String>();

        // If the targetgroupspec has a groupId set, we can use that
        // Otherwise we must extract the groupId from the URLs
        if (targetGroup.getGroupId() != null && !targetGroup.getGroupId().isEmpty()) {
            // groupId is set, use it
            groupIds.add(targetGroup.getGroupId());
        } else {
            // groupId is not set: try to extract groupId from URLs
            String groupId = parseGroupIdFromUrl(targetGroup.getXmlPath());
            // An empty result means the path had no groupId parameter and is not added.
            if (!groupId.isEmpty()) {
                groupIds.add(groupId);
            }
        }

        // Try to extract groupId from Special path (it is a URL)
        String groupId = parseGroupIdFromUrl(targetGroup.getSpecialsPath());
        if (!groupId.isEmpty()) {
            groupIds.add(groupId);
        }

        return groupIds;
    }

    protected Boolean hasCatalogLanguage() {
        return this.catalogLanguageProvider != null && this.catalogLanguageProvider.getCurrentCatalogLanguage() != null;
    }

    protected List<String> getGroupIdsByCatalogLanguage(final CatalogLanguageSpec catalogLanguageSpec) {
        final List<String> groupIds = new ArrayList<String>();

        // Try to extract groupId from magazine XML path
        String groupId = parseGroupIdFromUrl(catalogLanguageSpec.getXmlPath());
        // Xml path id comes first, then the specials path id, each only when found.
        if (!groupId.isEmpty()) {
            groupIds.add(groupId);
        }

        groupId = parseGroupIdFromUrl(catalogLanguageSpec.getSpecialsPath());
        if (!groupId.isEmpty()) {
            groupIds.add(groupId);
        }

        return groupIds;
    }

    /**
     * Parse the groupId from the URL string specified.
     *
     * @param url the URL to use
     * @return the groupId specified or empty string if url invalid or does not contain the groupId parameter
     */
    private String parseGroupIdFromUrl(final String url) {
        // Returned when the url is null, empty or has no groupId parameter, so callers test
        // isEmpty instead of null.
        String groupId = "";

        if (url != null && !url.isEmpty()) {
            final Matcher matcher = GROUP_ID_PATTERN.matcher(url);
            // Finds the first groupId parameter right after "?" or "&"; the lazy match stops at
            // the next "&" or the end. "catalog.xml?lang=de&groupId=42&v=2" gives "42", while
            // "groupId=" at the end gives "". This pattern has one group, so groupCount is 1
            // whenever it is compiled unchanged.
            if (matcher.find() && matcher.groupCount() > 0) {
                groupId = matcher.group(1);
            }
        }

        return groupId;
    }

}
