/*
 * Builds page labels from the indices of the displayed pages. A single page gives one name, and a
 * spread gives two names joined by a hyphen. The index variant appends the total page count.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page;

import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class PageUtils {

    public static String getPageNameDisplayText(final PageArray pageList, final IntArray pageIndices) {
        // A null index array yields "". An empty array leaves the builder empty, which also yields
        // "". Indices beyond the second are ignored.
        if (pageIndices != null) {
            StringBuilder builder = new StringBuilder(20);
            if (pageIndices.size() > 0) {
                builder.append(pageList.get(Integer.valueOf(pageIndices.get(0))).getPageName());
            }
            if (pageIndices.size() > 1) {
                builder.append("-");
                builder.append(pageList.get(Integer.valueOf(pageIndices.get(1))).getPageName());
            }
            return builder.toString();
        }
        return "";
    }

    public static String getPageIndexDisplayText(PageArray pageList, IntArray pageIndices) {
        // Example: indices {2,3} whose pages are named "3" and "4", in a 20-page list, give "3-4
        // von 20".
        return getPageNameDisplayText(pageList, pageIndices) + " von " + pageList.size();
    }
}
