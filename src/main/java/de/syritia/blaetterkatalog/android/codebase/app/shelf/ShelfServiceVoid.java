/*
 * Satisfies ShelfService without storing or loading anything. Every void method does nothing, and
 * every boolean query answers false. Every object, Integer or list query answers null, except the
 * two downloaded-element queries, which answer a new empty list. No state is kept, so calls can
 * come in any order and never affect later results.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf;

import android.app.Activity;

import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.Country;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.DownloadStatus;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.Element;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.ElementGroup;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.ElementHolder;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.Shelf;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.ShelfType;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.TargetGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @see de.syritia.blaetterkatalog.android.codebase.app.shelf.ShelfService
 */
public class ShelfServiceVoid implements ShelfService {
    /**
     * Leaves the passed group unchanged; callers that expect it to be filled see no underlying
     * elements.
     */
    @Override
    public void loadUnderlyingElementsOf(final ElementHolder pGroup, final Shelf pShelf) {

    }

    @Override
    public Integer setElementPosition(final Element pElement, final ElementHolder pElementHolder,
                                      final Shelf pShelf) {
        // No position is computed and the result is null, so unboxing it to int throws
        // NullPointerException.
        return null;
    }

    @Override
    public void userMovesElement(final Element pElement, final ElementHolder pFrom, final ElementHolder pInto,
                                 final Integer pPosition, final Shelf pShelf) {

    }

    /**
     * Nothing is persisted, whatever the two flags are.
     */
    @Override
    public void save(final Shelf pShelf, final boolean removeMissingElements, final boolean saveElementsUnder) {

    }

    @Override
    public boolean shelfWithIdentifierExists(final String pIdentifier) {
        // Reports no shelf as existing, for any identifier.
        return false;
    }

    /**
     * The element is not written, so a later lookup still returns null.
     */
    @Override
    public void updateShelfElement(final Element pElement, final Activity activity, final boolean delete) {

    }

    /**
     * Neither update method loads or changes any shelf; the URL list and the activity are ignored.
     */
    @Override
    public void findAndUpdateShelf(List<String> shelfTypes, final Activity activity, final boolean updatePrices) {
    }

    @Override
    public void forceUpdateShelf(List<String> shelfTypes, final Activity activity, final boolean updatePrices, final boolean deleteCascadingElements) {
    }

    @Override
    public void deleteShelf(final Shelf shelf) {

    }

    @Override
    public Shelf findShelfById(final String pIdentifier) {
        // Lookups by identifier return null, so callers must treat the shelf or element as not
        // found.
        return null;
    }

    @Override
    public Element findElementById(final String pIdentifier) {
        return null;
    }

    @Override
    public List<Element> findElementsByUrl(final String pUrl) {
        return null;
    }

    @Override
    public List<Element> findAllDownloadedElements() {
        // Returns a fresh empty list rather than null, so callers can iterate over it or add to it
        // directly.
        return new ArrayList<>(0);
    }

    @Override
    public List<Element> findOutdatedElements() {
        // Unlike the two downloaded-element queries, the other list queries here return null; a
        // caller must check for null before calling size() or iterating.
        return null;
    }

    @Override
    public List<Element> findOutdatedElementsForCurrentCatalogLanguage() {
        return null;
    }

    @Override
    public List<Element> findOutdatedElementsForCurrentTargetGroup() {
        return null;
    }

    @Override
    public List<Element> findAllDownloadedOrPendingElements() {
        // Returns a new empty list on each call, like findAllDownloadedElements.
        return new ArrayList<>(0);
    }

    @Override
    public List<Element> findActiveFavoritedElements() {
        return null;
    }

    @Override
    public List<Element> findActiveDownloadedElements() {
        return null;
    }

    @Override
    public Shelf findShelfByUrlWithoutData(String url) {
        return null;
    }

    @Override
    public List<Shelf> findActiveShelves() {
        return null;
    }

    @Override
    public Element findElementByDownloadId(Long pDownloadId) {
        return null;
    }

    @Override
    public List<Element> findElementsWithProducts() {
        return null;
    }

    @Override
    public Element findFirstElement() {
        return null;
    }

    @Override
    public ElementGroup findGroupById(final String pIdentifier) {
        return null;
    }

    @Override
    public Shelf findShelfWithElementsById(final String identifier) {
        return null;
    }

    @Override
    public List<Shelf> findAllShelves() {
        return null;
    }

    @Override
    public List<String> findAllActiveElementIdsWithIdentifiers(List<String> identifiers) {
        return null;
    }

    @Override
    public Shelf findShelfByUrl(final String pUrl) {
        return null;
    }

    @Override
    public List<ShelfType> findAllShelfTypes() {
        return null;
    }

    /**
     * The save overloads for shelf types, countries and target groups store nothing.
     */
    @Override
    public void save(ShelfType pShelfType) {

    }

    @Override
    public void save(Country pCountry) {

    }

    @Override
    public void save(TargetGroup pTargetGroup) {

    }

    @Override
    public void updateShelfParameter(Shelf shelf) {

    }

    @Override
    public List<Element> findElementsByDownloadStatus(final DownloadStatus downloadStatus) {
        // Returns null, not an empty list, for every status, including DOWNLOADED.
        return null;
    }

    @Override
    public Element markElementAsFavorite(final Element element) {
        // No favorite flag is set and null is returned instead of an element.
        return null;
    }

    @Override
    public Element unmarkElementAsFavorite(final Element element) {
        return null;
    }

    @Override
    public Integer getNumberOfSubElementsRecursive(ElementGroup element, Shelf shelf, int filterMask) {
        // Both count overloads return null rather than zero, whatever filter mask is passed.
        return null;
    }

    @Override
    public ElementGroup findParentGroupForGroupAndShelf(String groupIdentifier, String shelfIdentifier) {
        return null;
    }

    @Override
    public Integer getNumberOfSubElementsRecursive(ElementGroup element, Shelf shelf) {
        return null;
    }

    @Override
    public void migrateShelf(Shelf oldShelf, Shelf newShelf) {

    }

    @Override
    public boolean isGroupInsideShelf(ElementHolder group, Shelf shelf) {
        // No group is ever reported as inside a shelf.
        return false;
    }

    @Override
    public List<Element> findElementsByDownloadStatusForCurrentCatalogLanguage(DownloadStatus downloadStatus) {
        return null;
    }

    @Override
    public List<Element> findElementsByDownloadStatusForCurrentTargetGroup(DownloadStatus downloadStatus) {
        return null;
    }

    /**
     * Neither the country nor the target-group identifier is stored, and no shelf is updated.
     */
    @Override
    public void updateCountryAndUpdateShelf(String countryIdentifier) {

    }

    @Override
    public void updateTargetGroupAndUpdateShelf(String targetGroupIdentifier) {

    }
}
