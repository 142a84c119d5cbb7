/*
 * Shelf-type selection entry; its state and name-only equality are inherited, and only toString
 * adds a label.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ShelfType extends ShelfSelectionHelper {

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ShelfType{");
    sb.append(super.toString());
    return sb.toString();
  }
}
