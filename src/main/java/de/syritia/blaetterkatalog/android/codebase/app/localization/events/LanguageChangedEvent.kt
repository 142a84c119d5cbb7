package de.syritia.blaetterkatalog.android.codebase.app.localization.events

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.LocalizationSpec

/**
 * Every argument may be null; a null language makes the difference check false, and a null type
 * makes both affected flags false.
 */
class LanguageChangedEvent(previousLanguage: LocalizationSpec?, newLanguage: LocalizationSpec?, languageType: LanguageType?) {
    /**
     * Determines whether the current [newLanguage] from [LanguageChangedEvent] is different from the [previousLanguage].
     */
    val isNewLanguageDifferentFromPreviousLanguage = previousLanguage != null && newLanguage != null && previousLanguage != newLanguage

    /**
     * Determines whether the newest change affected the catalog-language.
     */
    val isCatalogLanguageAffected = languageType != null && languageType == LanguageType.CATALOG_LANGUAGE

    /**
     * Determines whether the newest change affected the display-language.
     */
    val isDisplayLanguageAffected = languageType != null && languageType == LanguageType.DISPLAY_LANGUAGE

    /**
     * Null when the matching language was not given.
     */
    val previousLanguageIdentifier = previousLanguage?.identifier
    val newLanguageIdentifier = newLanguage?.identifier

    enum class LanguageType {
        DISPLAY_LANGUAGE,
        CATALOG_LANGUAGE
    }

}
