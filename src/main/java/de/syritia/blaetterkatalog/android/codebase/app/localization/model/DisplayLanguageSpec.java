/*
 * A display language with identifier, name, validity flag and help path.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

public interface DisplayLanguageSpec extends LocalizationSpec {
	boolean isValid();
	String getHelpPath();
}
