/*
 * Group variant whose only change is reporting USER_GROUP as its type.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

public class ElementUserGroup extends ElementGroup {

    @Override
    public ElementType getType() {
        return ElementType.USER_GROUP;
    }

}
