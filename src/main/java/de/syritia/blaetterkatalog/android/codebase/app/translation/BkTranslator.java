package de.syritia.blaetterkatalog.android.codebase.app.translation;

import android.content.Context;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.DisplayLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TranslationProvider;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Translator;
import de.syritia.blaetterkatalog.android.codebase.app.translation.provider.HxTranslationProvider;
import de.syritia.blaetterkatalog.android.codebase.app.translation.provider.ResourceTranslationProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * This implementation of the Translator interface uses Hx Xml translation files (stored in the lang folder)
 * and the app resources to provide several translations.
 */
public class BkTranslator implements Translator {


  private final Localizer localizer;

  private final Context appContext;
  private final File storagePlace;

  /**
   * Maps a language id to its providers in lookup order. The map is filled lazily on the first
   * translate call that passes the language check.
   */
  private final Map<String, List<TranslationProvider>> translatorMap = new HashMap<>();


  public BkTranslator(final Context applicationContext,
                      final Localizer localizer,
                      final File preferredStoragePlace) {
    // Use application context
    this.appContext = applicationContext.getApplicationContext();
    this.localizer = localizer;
    this.storagePlace = preferredStoragePlace;
  }


  /**
   * Returns a string for the requested key in the current display language or
   * null if not available.
   * @param aKey The language key - in 'some.thing' notation.
   * @return The translation.
   */
  @Override
  public String translate(String aKey) {
    return translate(aKey, null);
  }

  /**
   * Overload for providing a fall-back text.
   *
   * @param aKey         The translation key.
   * @param fallbackText A fall-back value, used if the requested key could not be found.
   * @return The localized value for the requested key or the fallback one.
   */
  @Override
  public String translate(String aKey, String fallbackText) {
    DisplayLanguageSpec currentLanguage = localizer.getDisplayLanguageProvider().getCurrentDisplayLanguage();

    // Without an initialized current language, the fallback is returned and no lookup happens.
    if (null != currentLanguage) {
      return translate(aKey, fallbackText, currentLanguage.getIdentifier());
    } else {
      Timber.e("Trying to get a translation while current display language is not initialized properly.");
      return fallbackText;
    }
  }


  @Override
  public String translate(String aKey, String fallbackText, String languageId) {

    DisplayLanguageSpec languageForId = localizer.getDisplayLanguageProvider().getLanguageById(languageId);

    // An unknown language id returns the fallback before the mapping is ever built.
    if (null == languageForId) {
      Timber.w("No display-language provider found for locale '%s'.", languageId);
      return fallbackText;
    }

    // The rebuild runs whenever the map is empty. If the language provider lists no languages,
    // setup is retried on every call. Languages added after the first build are never picked up,
    // because the map is then non-empty.
    if (null == translatorMap || translatorMap.size() == 0) {
      Timber.i("Initializing translator-mapping.");
      setupTranslationMapping();
    }

    if (null != translatorMap && translatorMap.size() > 0) {
      List<TranslationProvider> translationProviders = translatorMap.get(languageId);

      if (null != translationProviders) {
        // The first provider that has the key wins. Hx file translations therefore override app
        // string resources for the same key.
        for (TranslationProvider providerCandidate : translationProviders) {
          if (null != providerCandidate) {
            if (providerCandidate.hasTranslation(aKey)) {
              return providerCandidate.getTranslation(aKey);
            }
          }
        }

      }
    }

    // Also reached when the language has no provider list or no provider knows the key.
    return fallbackText;
  }

  /**
   * Overload for explicitly providing a string resource id instead of the key.
   *
   * @param aResourceId The string resource id.
   * @return The value from the string resource.
   */
  @Override
  public String translate(int aResourceId) {
    // getResourceName yields "package:type/entry", e.g. "com.example:string/app_name". The
    // substring keeps "string/app_name", which the providers strip or convert. The id must name a
    // string resource, otherwise indexOf returns -1 and substring throws.
    String resourceName = appContext.getResources().getResourceName(aResourceId);
    return translate(resourceName.substring(resourceName.indexOf("string/")));
  }

  private void setupTranslationMapping() {

    // Cleared first so a rebuild never mixes old and new provider lists.
    translatorMap.clear();

    for (DisplayLanguageSpec languageSpec : localizer.getDisplayLanguageProvider().getLanguages()) {
      translatorMap.put(languageSpec.getIdentifier(), setupTranslationProvidersForLanguage(languageSpec.getIdentifier()));
    }
  }

  private List<TranslationProvider> setupTranslationProvidersForLanguage(final String languageKey) {

    List<TranslationProvider> result = new ArrayList<>();

    // Each file path is <storagePlace>/lang/<id>.xml, e.g. ".../lang/de.xml". The file is read
    // once here, and a missing file leaves that provider empty.
    result.add(new HxTranslationProvider(storagePlace.getAbsolutePath()
                                                 + File.separator
                                                 + "lang"
                                                 + File.separator
                                                 + languageKey
                                                 + ".xml"));
    result.add(new ResourceTranslationProvider(appContext));

    return result;
  }

}
