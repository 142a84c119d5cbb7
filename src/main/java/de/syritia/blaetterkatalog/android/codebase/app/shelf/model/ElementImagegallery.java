/*
 * Image gallery element; its type IMAGEGALLERY is marked online-only in ElementType.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ElementImagegallery extends Element {

	@Override
	public ElementType getType() {
		return ElementType.IMAGEGALLERY;
	}

	@Override
	public String toString() {
		return "Imagegallery{ " + super.toString();
	}

}
