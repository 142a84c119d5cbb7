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

import java.util.List;

/**
 * Application layer service for all shelf flows
 *
 */
public interface ShelfService {

    /**
     * populates the pGroup with the list from the shelf service
     *
     * @param pGroup the group to populate
     * @param pShelf the shelf of the group, needed for nested querying
     */
    void loadUnderlyingElementsOf(ElementHolder pGroup, Shelf pShelf);

    /**
     * sets the position of an element in a ElementHolder inside a shelf
     *
     * @param pElement       the element that should be placed in the element holder
     * @param pElementHolder the target element holder
     * @param pShelf         the shelf which contains the target element holder
     * @return the position of the element inside the element holder
     */
    Integer setElementPosition(Element pElement, ElementHolder pElementHolder, Shelf pShelf);

    /**
     * persists an ordering action by a user
     * called after the user places an element in another group, or reorders the underlying items
     *
     * @param pElement             the element that should be placed in the element holder
     * @param pOriginElementHolder the original element holder
     * @param pElementHolder       the target element holder
     * @param pPosition            the position of the pElement inside the element holder
     * @param pShelf               the shelf which contains the target element holder
     */
    void userMovesElement(Element pElement, ElementHolder pOriginElementHolder, ElementHolder pElementHolder, Integer pPosition, Shelf pShelf);

    /**
     * saves a shelf
     *
     * @param pShelf the shelf that should be persisted
     */
    void save(Shelf pShelf, boolean pCheckAccessPolicies, boolean pStoreRetailData);

    /**
     * Implementations bind the boolean parameters by position only, and their parameter names
     * differ from the ones declared here.
     */
    boolean shelfWithIdentifierExists(String identifier);

    /**
     * saves a shelf element
     *
     * @param pElement the element that should be persisted
     */
    void updateShelfElement(Element pElement, Activity pActivity, boolean pForce);

    /**
     * The difference from forceUpdateShelf is the extra pLoadElements flag. The same three leading
     * arguments are passed in the same order.
     */
    void findAndUpdateShelf(List<String> urls, Activity backgroundActivity, boolean pFromDeeplink);

    void forceUpdateShelf(List<String> urls, Activity backgroundActivity, boolean pFromDeeplink, boolean pLoadElements);

    void deleteShelf(final Shelf pShelf);

    Shelf findShelfById(String pIdentifier);

    Element findElementById(String pIdentifier);

    List<Element> findElementsByUrl(String pUrl);

    List<Element> findAllDownloadedElements();

    List<Element> findOutdatedElements();

    List<Element> findOutdatedElementsForCurrentCatalogLanguage();

    List<Element> findOutdatedElementsForCurrentTargetGroup();

    List<Element> findAllDownloadedOrPendingElements();

    List<Element> findActiveFavoritedElements();

    List<Element> findActiveDownloadedElements();

    Shelf findShelfByUrlWithoutData(String shelfUrl);

    List<Shelf> findActiveShelves();

    /**
     * Takes a boxed Long, so callers may pass null.
     */
    Element findElementByDownloadId(Long downloadId);

    List<Element> findElementsWithProducts();

    Element findFirstElement();

    ElementGroup findGroupById(String pIdentifier);

    Shelf findShelfWithElementsById(String pIdentifier);

    /**
     * List results may be null rather than empty; ShelfServiceVoid returns null here. Callers must
     * handle both.
     */
    List<Shelf> findAllShelves();

    List<String> findAllActiveElementIdsWithIdentifiers(List<String> identifiers);

    Shelf findShelfByUrl(String shelfUrl);

    List<ShelfType> findAllShelfTypes();

    void save(ShelfType shelfType);

    void save(Country country);

    void save(TargetGroup targetGroup);

    void updateShelfParameter(Shelf pShelf);

    /**
     * DeleteDownloadsBootstrapTask calls size() on the result without a null check.
     */
    List<Element> findElementsByDownloadStatus(DownloadStatus downloadStatus);

    Element markElementAsFavorite(Element pElement);

    Element unmarkElementAsFavorite(Element pElement);

    /**
     * The int filter is an addition to the overload below. Both return a boxed Integer that may be
     * null, so unboxing it can throw.
     */
    Integer getNumberOfSubElementsRecursive(ElementGroup pElementGroup, Shelf pShelf, int filterDownloadStatus);

    ElementGroup findParentGroupForGroupAndShelf(final String pElementIdentifier, String pShelfIdentifier);

    Integer getNumberOfSubElementsRecursive(final ElementGroup group, final Shelf pShelf);

    void migrateShelf(Shelf oldShelf, Shelf newShelf);

    boolean isGroupInsideShelf(final ElementHolder holder, final Shelf shelf);

    /**
     * Same query as findElementsByDownloadStatus, narrowed to the current catalog language.
     */
    List<Element> findElementsByDownloadStatusForCurrentCatalogLanguage(DownloadStatus pRequired);

    /**
     * Same query narrowed to the current target group.
     */
    List<Element> findElementsByDownloadStatusForCurrentTargetGroup(DownloadStatus pRequired);

    void updateCountryAndUpdateShelf(String pCountryIdentifier);

    void updateTargetGroupAndUpdateShelf(String pTargetGroupIdentifier);
}
