/*
 * Looks up translations by key, optionally with a key prefix, and checks whether a key exists.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

public interface TranslationProvider {

	String getTranslation(String key);
	String getTranslation(String key, String keyPrefix);

	boolean hasTranslation(String key);
}
