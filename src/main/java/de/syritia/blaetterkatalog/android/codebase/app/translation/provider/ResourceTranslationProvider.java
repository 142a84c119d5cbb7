/*
 * Looks up translations among the app's own string resources, turning dotted keys into resource
 * names by replacing dots with underscores. For example, "menu.title" becomes menu_title.
 */
package de.syritia.blaetterkatalog.android.codebase.app.translation.provider;

import android.content.Context;
import android.content.res.Resources;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TranslationProvider;

/**
 * A simple translation provider to get strings from the local app string-resources. Technically this is
 * a wrapper around the plain android R resources.
 */
public class ResourceTranslationProvider implements TranslationProvider{

  private final String packageName;
  private final Resources appResources;


  public ResourceTranslationProvider(final Context applicationContext) {
    packageName = applicationContext.getPackageName();
    appResources = applicationContext.getResources();
  }

  @Override
  public boolean hasTranslation(String key) {
    // getIdentifier returns 0 when no string resource of that name exists in the app package.
    return null != key && null != packageName && null != appResources && appResources.getIdentifier(sanitizeKey(key), "string", packageName) != 0;
  }

  @Override
  public String getTranslation(String key) {
    return getTranslation(key, null);
  }

  @Override
  public String getTranslation(String key, String fallbackText) {

    String result = fallbackText;
    String sanitizedKey = sanitizeKey(key);

    // hasTranslation sanitizes again, which changes nothing since no dots remain. A missing
    // resource returns fallbackText.
    if(hasTranslation(sanitizedKey)){
      result = appResources.getString(appResources.getIdentifier(sanitizedKey, "string", packageName));
    }

    return result;
  }

  public String getTranslation(int stringResourceId) {
    // Skips the key checks and reads the id directly, so an unknown id makes Resources.getString
    // throw Resources.NotFoundException.
    return appResources.getString(stringResourceId);
  }

  private String sanitizeKey(String key){
    if(null != key){
      return key.replace(".", "_");
    }
    return key;
  }
}
