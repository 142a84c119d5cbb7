/*
 * Factory hook each ElementType constant implements to build its matching Element subclass.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

interface ElementCreator {
	public Element createInstance();
}
