/*
 * A catalog language that, besides identifier and name, gives paths and URLs for its XML, flag,
 * search, specials, help, cart and ads, plus a validity flag.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

public interface CatalogLanguageSpec extends LocalizationSpec {
	String getXmlPath();
	String getAdditionalLangKey();
	boolean isValid();
	String getLocaleName();
	String getFlagPath();
	String getAdvertisementUrl();
	String getExampleEditionUrl();
	String getGlobalsearchPath();
	String getSpecialsPath();
	String getHelpPath();
	String getAdd2Cart();
	String getCart();
	String getCartBadge();
	String getCartDetail();
}
