/*
 * Keeps a SeekBar and a page label in step with the catalog pager in both directions. User drags
 * are converted from slider steps to page indices and sent to the pager. Displayed-page updates
 * from the dispatcher move the slider, except while the user is dragging. In double-page mode,
 * page 0 stands alone and later pages come in pairs, so step n maps to page 2n - 1 for n > 1, and
 * back. After a new page list, the slider and label stay invisible until the next displayed-page
 * update.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.PageUtils;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation.CatalogPager;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.PageMode;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class PageSliderController implements PageChangeListener
{
    /**
     * Starts in single-page mode, and setMode switches it.
     */
    private PageMode mode = PageMode.SINGLE_PAGE;

    private final SeekBar seekBar;
    private final TextView label;

    /**
     * Number of slider positions, where the SeekBar max is numSteps - 1.
     */
    private int numSteps;

    /**
     * The last list received, used only to build the label text.
     */
    private PageArray pageList;

    /**
     * True between touch start and touch stop. It stops pager updates from moving the thumb during
     * a drag.
     */
    private boolean userIsSeeking;

    public PageSliderController(final SeekBar seekBar,
            final TextView label,
            final PageChangeUpdateDispatcher updateDispatcher,
            final CatalogPager pager)
    {
        this.seekBar = seekBar;
        this.label = label;

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Only user drags move the pager. The setProgress calls from
                // onDisplayedPagesChanged arrive here with fromUser false and are ignored, which
                // avoids a feedback loop.
                if (fromUser)
                {
                    int displayIndex = progress;
                    // For example, step 3 in double mode maps to page 5. Steps 0 and 1 map to
                    // pages 0 and 1 unchanged.
                    if (progress > 1 && mode == PageMode.DOUBLE_PAGE)
                    {
                        displayIndex = progress * 2 - 1;
                    }

                    pager.showPageWithIndex(displayIndex);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                userIsSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                userIsSeeking = false;
            }
        });

        // The controller registers for updates only after the seek bar listener is attached.
        updateDispatcher.addListener(this);
    }

    public void setMode(PageMode mode)
    {
        if (mode != this.mode)
        {
            this.mode = mode;
            updateDisplay();
        }
    }

    @Override
    public void onPageListChanged(final PageArray pageList)
    {
        this.pageList = pageList;

        // For example, 10 pages in double mode give (10 + 2) / 2 = 6 steps: page 0, pairs 1-2 to
        // 7-8, then page 9. Lists of two or fewer pages get one step per page.
        if (pageList.size() > 2 && mode == PageMode.DOUBLE_PAGE)
        {
            numSteps = (pageList.size() + 2) / 2;
        }
        else
        {
            numSteps = pageList.size();
        }

        seekBar.setMax(numSteps - 1);
        // Both stay hidden until the next displayed-page update makes them visible.
        seekBar.setVisibility(View.INVISIBLE);
        label.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDisplayedPagesChanged(final IntArray pageIndices)
    {

        // While the user is dragging the slider, don't set its position.
        if (userIsSeeking)
        {
            return;
        }

        seekBar.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);

        if (pageIndices != null)
        {
            if (pageIndices.size() >= 1)
            {
                // Single-page mode accepts at most one index. More than one throws, so a mode
                // mismatch with the pager fails immediately.
                if (mode == PageMode.SINGLE_PAGE && pageIndices.size() > 1)
                {
                    throw new RuntimeException(
                            "more that one page index - component is in single page mode !");
                }

                int index = pageIndices.get(0);

                // The first displayed index picks the step. For example, pages [5, 6] give (1 + 5)
                // / 2 = 3, the inverse of the drag mapping.
                if (index > 1 && mode == PageMode.DOUBLE_PAGE)
                {
                    index = (1 + index) / 2;
                }

                seekBar.setProgress(index);
            }
        }

        // The label text is set on every update made while not seeking, including null or empty
        // indices.
        label.setText(PageUtils.getPageIndexDisplayText(pageList, pageIndices));
    }

    private void updateDisplay()
    {
    }
}
