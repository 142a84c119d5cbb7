/*
 * Website element; its type WEBSITE is marked online-only in ElementType.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ElementWebsite extends Element {

	@Override
	public ElementType getType() {
		return ElementType.WEBSITE;
	}

	@Override
	public String toString() {
		return "ElementWebsite{ " + super.toString();
	}

}
