/*
 * Drives two bookmark indicators, one for each side of a spread, from page-change events. The
 * constructor builds a BookmarkIndicationController for each side over the same bookmark provider
 * and registers itself with the dispatcher. onPageListChanged caches the page list, and
 * onDisplayedPagesChanged maps the visible indices to a left and a right page from it. A list must
 * have arrived before any index array of size 1 or 2 does, because the mapping reads pageList.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.BookmarkIndicationController;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeListener;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeUpdateDispatcher;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class DualBookmarkIndicationController implements PageChangeListener {

    private final BookmarkIndicationController leftController;
    private final BookmarkIndicationController rightController;
    /**
     * Latest list delivered by onPageListChanged; it is null until the first call.
     */
    private PageArray pageList;

    public DualBookmarkIndicationController(BookmarkProvider bookmarkProvider,
                                            BookmarkIndicator leftBookmarkIndicator,
                                            BookmarkIndicator rightBookmarkIndicator,
                                            XCoreDataBundle xCoreDataBundle,
                                            XCoreAppSettings appSettings,
                                            XCoreTranslator translator,
                                            PageChangeUpdateDispatcher pageChangeUpdateDispatcher) {

        leftController = new BookmarkIndicationController(leftBookmarkIndicator, bookmarkProvider, xCoreDataBundle, appSettings, translator);
        rightController = new BookmarkIndicationController(rightBookmarkIndicator, bookmarkProvider, xCoreDataBundle, appSettings, translator);

        pageChangeUpdateDispatcher.addListener(this);
    }

    @Override
    public void onDisplayedPagesChanged(IntArray displayedPageIndices) {
        Page left = null;
        Page right = null;

        // A null array, or any size other than 1 or 2, leaves both pages null and so clears both
        // indicators.
        if (displayedPageIndices != null) {
            if (displayedPageIndices.size() == 1) {

                // A single visible page goes to the left side only when it is the last page of the
                // list. In a 10-page list, index 9 goes left and index 0 goes right.
                if (displayedPageIndices.get(0) == pageList.size() - 1) {
                    left = pageList.get(displayedPageIndices.get(0));
                } else {
                    right = pageList.get(displayedPageIndices.get(0));
                }
            }
            if (displayedPageIndices.size() == 2) {
                left = pageList.get(displayedPageIndices.get(0));
                right = pageList.get(displayedPageIndices.get(1));
            }
        }

        // Both sides are set on every event, so a side that is no longer shown is reset with null.
        leftController.setPage(left);
        rightController.setPage(right);
    }

    @Override
    public void onPageListChanged(PageArray pageArray) {
        pageList = pageArray;
    }

    /**
     * Asks both controllers to redraw from the page each already holds; no index mapping happens
     * here.
     */
    public void refreshIndicatorState() {
        leftController.updateIndicator();
        rightController.updateIndicator();
    }
}
