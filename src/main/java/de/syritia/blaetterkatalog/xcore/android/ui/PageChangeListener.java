/*
 * Receives page list and displayed-page updates; PageSliderController implements it to keep its
 * slider in step.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public interface PageChangeListener
{
    void onPageListChanged(final PageArray pageList);

    void onDisplayedPagesChanged(final IntArray pageIndices);
}
