/*
 * Turns a key, a prefixed key, an Android resource id or a three-part reference into translated
 * text.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

public interface Translator {
	String translate(String key);
	String translate(String key, String keyPrefix);
	String translate(int resId);
	String translate(String rootDook, String serviceId, String key);
}
