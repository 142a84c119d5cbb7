package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;

import java.util.ArrayList;

/**
 * This class will generate a List of TocListItem objects
 */
public class TocProvider {

    private ArrayList<TocListItem> tocListItems;

    /**
     * Initialization method which builds the toc item list from the children of the given
     * tocRootElement and adds page information to the items if a non-empty pageList is given.
     * If tocRootElement is null, no toc will be available.
     * @param tocRootElement    TocElement
     * @param pageList          PageArray
     * @param context           Context, needed to provide context to the items
     */
    public void init(TocElement tocRootElement, PageArray pageList, Context context) {
        // Reset first so a null root leaves isTocAvailable false, even after an earlier init.
        tocListItems = null;
        if (tocRootElement != null) {
            tocListItems = buildTocItemList(tocRootElement, 0, context);
            // Without pages, every item keeps pageIndex -1.
            if (pageList != null && pageList.size() > 0) {
                tocListItems = expandTocItemsWithPageInformation(tocListItems, pageList);
            }
        }
    }

    public boolean isTocAvailable() {
        return tocListItems != null && tocListItems.size() > 0;
    }

    /**
     * This method will attempt to find the toc item index based on the provided page number and
     * return its corresponding toc list position. If nothing is found, -1 will be returned.
     * If an exact match to a page number is not available, the item with the closest lower
     * page index is returned
     * @param target  Page
     * @return  int
     */
    public int getTocIndexForPage(Page target) {
        if (target != null && isTocAvailable()) {
            // Assumes pageIndex ascends in list order. For items [0, 4, 9], target 6 gives 1,
            // target 12 gives 2, and target 0 gives 0.
            if (target.pageIndex <= tocListItems.get(0).pageIndex) return 0;
            if (target.pageIndex >= tocListItems.get(tocListItems.size()-1).pageIndex) return tocListItems.size()-1;
            for (int i = 0; i < tocListItems.size(); i++) {
                // The size check keeps get(i + 1) within bounds for the last item.
                if (i +1 == tocListItems.size() ||
                        target.pageIndex >= tocListItems.get(i).pageIndex && target.pageIndex < tocListItems.get(i+1).pageIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the built TocListItem list
     * @return ArrayList<TocListItem>
     */
    public ArrayList<TocListItem> getTocList() {
        return tocListItems;
    }

    /**
     * Returns a flat TocElement structure as a flat TocListItem list with correct level for indentation.
     * The top level Toc element (the one provided in the init method of the parent is the root element)
     * will not be used for building the ArrayList.
     *
     * @param rootElement TocElement
     * @param level       int
     * @return ArrayList<TocListItem>, or null if the element has no children list
     */
    private ArrayList<TocListItem> buildTocItemList(TocElement rootElement, int level, Context context) {
        ArrayList<TocListItem> allChildren = null;
        if (rootElement.getChildren() != null) {
            allChildren = new ArrayList<>();
            // getCapacity is taken as the number of children.
            for (int i = 0; i < rootElement.getChildren().getCapacity(); i++) {
                TocElement child = rootElement.getChildren().get(i);
                allChildren.add(TocListItem.createFromTocElementWithIndent(child, level, context));
                // add its own children if present
                if (hasTocElementChildren(child)) {
                    allChildren.addAll(buildTocItemList(child, level + 1, context));
                }
            }
        }
        return allChildren;
    }

    private boolean hasTocElementChildren(TocElement e) {
        return e.getChildren() != null && e.getChildren().getCapacity() > 0;
    }

    private ArrayList<TocListItem> expandTocItemsWithPageInformation(ArrayList<TocListItem> tocListItems, PageArray pageList) {
        Page p;
        for (TocListItem i : tocListItems) {
            p = findPageByPageId(i.pageId, pageList);
            if (p != null) {
                i.pageName = p.pageName;
                i.pageIndex = p.pageIndex;
            }
        }
        return tocListItems;
    }

    private Page findPageByPageId(String lookupPageId, PageArray pageList) {
        for (int i = 0; i < pageList.size(); i++) {
            Page p = pageList.get(i);
            // Linear search where the first matching page wins; the total cost is items times
            // pages.
            if (p.getPageId().equals(lookupPageId)) {
                return p;
            }
        }
        return null;
    }
}
