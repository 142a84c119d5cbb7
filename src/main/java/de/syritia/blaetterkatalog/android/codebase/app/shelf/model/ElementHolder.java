/*
 * Common contract for element containers, implemented by Shelf and ElementGroup, exposing identity
 * and children.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import java.util.List;

public interface ElementHolder {
   public List<Element> getElements();

   public String getName();

   public String getIdentifier();

   public void addElement(Element pElement);

   void setElements(List<Element> pElements);
}
