/*
 * Describes one shelf: its identifiers, source URL, checksum, archive year and month, target group
 * and country selections, shelf type, login requirement and the top-level list of elements. It
 * implements ElementHolder like ElementGroup, so code walking the tree can treat a shelf and a
 * group alike through getElements and addElement. Equality and hashing depend only on the
 * identifier, following the same rule as Element, so two shelf objects loaded separately with the
 * same identifier count as one in sets and maps.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Shelf implements ElementHolder {


    private String identifier;
    private String name;
    private String rootIdentifier;
    private String url;
    private String checksum;
    private String archiveYear;
    private String archiveMonth;
    private Date lastLoadedDate;
    private TargetGroup targetGroup;
    private Country country;
    private ShelfType shelfType;
    /**
     * Starts empty; getElements returns this live list, so edits by callers change the shelf, and
     * setElements swaps in the given list as is.
     */
    private List<Element> elements = new ArrayList<>();
    private boolean loginRequired;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String pIdentifier) {
        identifier = pIdentifier;
    }

    public String getRootIdentifier() {
        return rootIdentifier;
    }

    public void setRootIdentifier(String pRootIdentifier) {
        rootIdentifier = pRootIdentifier;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String pChecksum) {
        checksum = pChecksum;
    }

    public Date getLastLoadedDate() {
        return lastLoadedDate;
    }

    public void setLastLoadedDate(Date pLastLoadedDate) {
        lastLoadedDate = pLastLoadedDate;
    }

    public TargetGroup getTargetGroup() {
        return targetGroup;
    }

    public void setTargetGroup(TargetGroup pTargetGroup) {
        targetGroup = pTargetGroup;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country pCountry) {
        country = pCountry;
    }

    public ShelfType getShelfType() {
        return shelfType;
    }

    public void setShelfType(ShelfType pShelfType) {
        shelfType = pShelfType;
    }

    public List<Element> getElements() {
        return elements;
    }

    /**
     * Appends without checking for duplicates; the list can hold two elements that Element.equals
     * treats as the same because they share an identifier.
     */
    public void addElement(Element pElement) {
        elements.add(pElement);
    }

    public void setElements(List<Element> pElements) {
        elements = pElements;
    }

    public void setLoginRequired(boolean pLoginRequired) {
        loginRequired = pLoginRequired;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    @Override
    public String toString() {
        // Prints only the element count rather than the elements, which keeps output short and
        // stops Element.toString, which prints its shelf, from recursing through the list.
        return "Shelf{" +
                "identifier='" + identifier + '\'' +
                ", rootIdentifier='" + rootIdentifier + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", checksum='" + checksum + '\'' +
                ", lastLoadedDate=" + lastLoadedDate +
                ", targetGroup=" + targetGroup +
                ", country=" + country +
                ", shelfType=" + shelfType +
                ", elements=" + elements.size() +
                ", loginRequired=" + loginRequired +
                '}';
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getArchiveYear() {
        return archiveYear;
    }

    public void setArchiveYear(String archiveYear) {
        this.archiveYear = archiveYear;
    }

    public String getArchiveMonth() {
        return archiveMonth;
    }

    public void setArchiveMonth(String archiveMonth) {
        this.archiveMonth = archiveMonth;
    }

    /**
     * Identifier only, with two null identifiers counting as equal, so a shelf built without an
     * identifier equals any other shelf lacking one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Shelf)) return false;

        Shelf shelf = (Shelf) o;

        return (getIdentifier() != null ? getIdentifier().equals(shelf.getIdentifier()) : shelf.getIdentifier() == null);
    }

    /**
     * Agrees with equals: derived only from the identifier, and 0 when it is null.
     */
    @Override
    public int hashCode() {
        return getIdentifier() != null ? getIdentifier().hashCode() : 0;
    }


}
