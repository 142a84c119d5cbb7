/*
 * Plain holder of the int ids for one help page entry. The sort order is exposed through
 * getSortOrder, and all fields are public and mutable.
 */
package de.syritia.blaetterkatalog.android.codebase.app.model;

public class HelpPageListItem {
    public int pageId;
    public int imageId;
    public int titleId;
    public int descriptionId;
    public int sortOrder;

    public HelpPageListItem(int pageId, int imageId, int titleId, int descriptionId, int sortOrder) {
        this.pageId = pageId;
        this.imageId = imageId;
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
