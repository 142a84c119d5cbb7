/*
 * Marks an item that can be selected and have its selection set.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

public interface Selectable {
	boolean isSelected();
	void setSelected(boolean selected);
}
