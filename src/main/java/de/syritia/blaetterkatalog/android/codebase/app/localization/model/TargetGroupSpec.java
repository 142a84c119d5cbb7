/*
 * A target group: a catalog language spec that also carries a group id.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

public interface TargetGroupSpec extends CatalogLanguageSpec {
	String getGroupId();
}
