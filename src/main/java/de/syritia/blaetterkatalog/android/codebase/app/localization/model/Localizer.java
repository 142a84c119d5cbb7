/*
 * Central access to localization, giving the current locale, the current and default language and
 * target group identifiers, the three providers and the translator.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

import java.util.List;
import java.util.Locale;

public interface Localizer {

    void reinit();

    Locale getLocale();

    String getCurrentCatalogLanguageIdentifier();
    String getCurrentCatalogTargetgroupIdentifier();

    String getDefaultCatalogLanguageIdentifier();
    String getDefaultDisplayLanguageIdentifier();
    String getDefaultTargetgroupIdentifier();

    /**
     * The providers returned here hold the selectable options, and the translator turns keys into
     * text.
     */
    DisplayLanguageProvider getDisplayLanguageProvider();
    CatalogLanguageProvider getCatalogLanguageProvider();
    TargetGroupProvider getTargetGroupProvider();
    Translator getTranslator();
    String getExternalIdentifier();
    List<String> getActiveGroupIds();
}
