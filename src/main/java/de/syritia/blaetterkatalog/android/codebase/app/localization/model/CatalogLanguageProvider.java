/*
 * Lists catalog languages, looks them up by id, and reads or sets the current one.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

import java.util.List;

public interface CatalogLanguageProvider {
    /**
     * Settings key for the stored catalog language.
     */
    String SETTINGS_KEY_CATALOGLANGUAGE = "bkcataloglanguage";

    List<CatalogLanguageSpec> getLanguages();

    boolean setCurrentLanguage(CatalogLanguageSpec languageSpec);

    CatalogLanguageSpec getLanguageById(String id);

    CatalogLanguageSpec getCurrentCatalogLanguage();
}
