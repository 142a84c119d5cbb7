/*
 * Lists display languages, looks them up by id, and reads or sets the current one.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

import java.util.List;

public interface DisplayLanguageProvider {
	/**
	 * Settings key for the stored display language.
	 */
	String SETTINGS_KEY_DISPLAYLANGUAGE = "bkdisplaylanguage";

	List<DisplayLanguageSpec> getLanguages();

	boolean setCurrentLanguage(DisplayLanguageSpec languageSpec);

	DisplayLanguageSpec getLanguageById(String id);

	DisplayLanguageSpec getCurrentDisplayLanguage();
}
