/*
 * Names a shelf's country; its string form prefixes the inherited one.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class Country extends ShelfSelectionHelper {

	@Override
	public String toString() {
		return "Country{ " + super.toString();
	}

}
