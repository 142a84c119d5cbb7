/*
 * Answers translation lookups from one XML file, loaded once when the provider is built. A file
 * that cannot be read leaves the map empty, so every lookup misses. Each lookup accepts a key in
 * three forms: as given, without the string/ prefix, and with underscores turned into dots.
 */
package de.syritia.blaetterkatalog.android.codebase.app.translation.provider;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TranslationProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * TranslationProvider service to return translations from Hx XML-files.
 */
public class HxTranslationProvider implements TranslationProvider {

  private static final String RESOURCE_PREFIX = "string/";

  private final Map<String, String> translationMap = new HashMap<>();

  /**
   * @param absoluteLanguageFilePath The absolute path to the language XML file, eg. /data/some/folder.xml.
   */
  public HxTranslationProvider(final String absoluteLanguageFilePath) {

    HxTranslationLoader loader = new HxTranslationLoader();

    translationMap.putAll(loader.loadTranslationMap(absoluteLanguageFilePath));
  }

  @Override
  public boolean hasTranslation(String key) {

    return translationMap.containsKey(key)
            ||
            translationMap.containsKey(removeResourcePrefix(key))
            ||
            translationMap.containsKey(resanitize(key));

  }

  @Override
  public String getTranslation(String key) {
    return getTranslation(key, null);
  }

  @Override
  public String getTranslation(String key, String fallbackKey) {
    // Checks run in a different order from hasTranslation. For "string/app_title" the exact key is
    // tried, then "app.title", then "app_title", so when both of the latter exist the dotted one
    // wins. No match returns fallbackKey unchanged.
    String result = fallbackKey;
    if(translationMap.containsKey(key)){
      result = translationMap.get(key);
    } else if(translationMap.containsKey(resanitize(key))){
      result = translationMap.get(resanitize(key));
    } else if(translationMap.containsKey(removeResourcePrefix(key))){
      result = translationMap.get(removeResourcePrefix(key));
    }
    return result;
  }

  // --- Internal helper methods

  private static String removeResourcePrefix(String keyWithPrefix){
    if (null != keyWithPrefix && !keyWithPrefix.isEmpty() && keyWithPrefix.startsWith(RESOURCE_PREFIX)) {
      return keyWithPrefix.substring(RESOURCE_PREFIX.length());
    }
    return keyWithPrefix;
  }

  private static String resanitize(String key){
    if (null != key && !key.isEmpty()) {
      // Dots replace underscores before the prefix is stripped; the prefix has no underscore, so
      // it is still found.
      return removeResourcePrefix(key.replace("_", "."));
    }

    return key;
  }
}
