/*
 * Element that holds child elements in a list and reports itself as a group through getType and
 * isGroup. getElements hands out the live list, and setElements replaces it as given.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import java.util.ArrayList;
import java.util.List;

public class ElementGroup extends Element implements ElementHolder {

    private List<Element> elements = new ArrayList<>();
    /**
     * Kept as text; getNumberOfSubElements stores "..." the first time it finds null, so toString
     * shows null until the getter has run once.
     */
    private String numberOfSubElements;

    @Override
    public List<Element> getElements() {
        return elements;
    }

    @Override
    public void addElement(Element pElement) {
        elements.add(pElement);
    }


    public void setElements(List<Element> pElements) {
        elements = pElements;
    }

    @Override
    public String toString() {
        // Prints the child count instead of the children, with "0" for a null list, then the
        // Element fields.
        return "Group {" +
                "elements=" + (elements != null ? String.valueOf(elements.size()) : "0") +
                ", numberOfSubElements=" + numberOfSubElements +
                ", " + super.toString();
    }

    @Override
    public ElementType getType() {
        return ElementType.GROUP;
    }

    public String getNumberOfSubElements() {
        if(numberOfSubElements == null) {
            numberOfSubElements = "...";
        }

        return numberOfSubElements;
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    public void setNumberOfSubElements(String pNumberOfSubElements) {
        numberOfSubElements = pNumberOfSubElements;
    }

    /**
     * Shallow like Element.clone: the copy shares the same child list.
     */
    @Override
    public ElementGroup clone() {
        return (ElementGroup) super.clone();
    }

}
