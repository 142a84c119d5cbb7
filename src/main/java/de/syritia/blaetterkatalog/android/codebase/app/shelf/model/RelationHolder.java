/*
 * Contract for elements that collect relations; ElementCatalog implements it.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import java.util.List;

public interface RelationHolder {
    public void addRelation(Relation pRelation);

    public List<Relation> getRelations();
}
