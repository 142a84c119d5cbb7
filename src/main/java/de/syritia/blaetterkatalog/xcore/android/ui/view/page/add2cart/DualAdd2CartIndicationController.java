/*
 * Maps the indices of the displayed pages to a left and a right Add2CartIndicationController, one
 * per indicator, both reading from the same Add2CartListProvider. The constructor registers with
 * the PageChangeUpdateDispatcher. The dispatcher then calls onPageListChanged to store the page
 * list and onDisplayedPagesChanged to choose the pages. The list must be stored before any
 * non-null indices arrive, because the indices are resolved against it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeListener;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeUpdateDispatcher;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class DualAdd2CartIndicationController implements PageChangeListener {

    private final Add2CartIndicationController leftController;
    private final Add2CartIndicationController rightController;
    private PageArray pageList;
    private XCoreAndroidUi xCoreAndroidUi;

    public DualAdd2CartIndicationController(final Add2CartListProvider add2cartListProvider, final Add2CartIndicator leftIndicator, final Add2CartIndicator rightIndicator, final XCoreTranslator xCoreTranslator, final PageChangeUpdateDispatcher updateDispatcher, final XCoreAndroidUi xCoreAndroidUi) {
        // The side names "left" and "right" are the ones Add2CartListProvider.getAdd2CartEntries
        // tells apart.
        leftController = new Add2CartIndicationController("left", leftIndicator, add2cartListProvider, xCoreTranslator, xCoreAndroidUi);
        rightController = new Add2CartIndicationController("right", rightIndicator, add2cartListProvider, xCoreTranslator, xCoreAndroidUi);
        this.xCoreAndroidUi = xCoreAndroidUi;
        updateDispatcher.addListener(this);
    }


    @Override
    public void onDisplayedPagesChanged(IntArray currentPageIndices) {
        Page leftPage = null;
        Page rightPage = null;

        if (currentPageIndices != null) {
            // A single shown page goes to the left slot only when it is the last page. With 10
            // pages, index 9 fills left and index 0 fills right, and the other side stays null.
            if (currentPageIndices.size() == 1) {
                if(currentPageIndices.get(0) == pageList.size() - 1) {
                    leftPage = pageList.get(currentPageIndices.get(0));
                }
                else {
                    rightPage = pageList.get(currentPageIndices.get(0));
                }
            }
            if (currentPageIndices.size() == 2) {
                leftPage = pageList.get(currentPageIndices.get(0));
                rightPage = pageList.get(currentPageIndices.get(1));
            }
        }

        // Both controllers are updated on every call, so a null index array or a size other than 1
        // or 2 clears both sides.
        leftController.setPage(leftPage);
        rightController.setPage(rightPage);

    }

    @Override
    public void onPageListChanged(PageArray pageList) {
        this.pageList = pageList;
    }


}
