/*
 * Base for localization options: a Parcelable with an identifier and a name.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

import android.os.Parcelable;

public interface LocalizationSpec extends Parcelable {
	String getIdentifier();

	String getName();
}
