/*
 * Compound navigation bar that inflates the page_navigator layout into itself and wires its first,
 * previous, next and last buttons to a CatalogPager, with a CurrentPageDisplay label inside.
 * Construction only builds the views; initialize supplies the pager and the update dispatcher, and
 * until then the buttons do nothing. The view registers itself with the dispatcher when attached
 * to a window and unregisters when detached, so initialize must come before attachment for the
 * registration to happen. Its two page-change callbacks are empty.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeListener;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeUpdateDispatcher;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.CurrentPageDisplay;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation.CatalogPager;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class PageNavigator extends FrameLayout implements PageChangeListener{

    /**
     * Stays null until initialize is called; every button handler checks it before use.
     */
    private CatalogPager pager;
    private PageChangeUpdateDispatcher updateDispatcher;
    private CurrentPageDisplay pageLabel;

    /**
     * All three constructors run init, so the child views and pageLabel exist as soon as the
     * object is built.
     */
    public PageNavigator(Context context) {
        super(context);
        init();
    }

    public PageNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageNavigator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Relies on pageLabel, which init has already looked up during construction.
     */
    public void initialize(PageChangeUpdateDispatcher updateDispatcher, CatalogPager pager) {
        this.updateDispatcher = updateDispatcher;
        this.pager = pager;
        pageLabel.initialize(updateDispatcher, pager);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null dispatcher means initialize has not run yet, so registration is skipped; a later
        // initialize does not register the view until it is attached again.
        if (updateDispatcher != null) {
            updateDispatcher.addListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (updateDispatcher != null) {
            updateDispatcher.removeListener(this);
        }
    }

    private void init() {
        // Attaches the inflated layout directly to this FrameLayout, so the findViewById calls
        // below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.page_navigator, this, true);

        findViewById(R.id.first_page_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.showFirstPage();
                }
            }
        });
        findViewById(R.id.previous_page_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.showPreviousPage();
                }
            }
        });
        findViewById(R.id.next_page_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.showNextPage();
                }
            }
        });
        findViewById(R.id.last_page_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.showLastPage();
                }
            }
        });
        pageLabel = (CurrentPageDisplay) findViewById(R.id.page_label);
    }

    /**
     * Both callbacks are empty, so being registered with the dispatcher triggers no work in this
     * class.
     */
    @Override
    public void onDisplayedPagesChanged(IntArray currentPageIndices) {

    }

    @Override
    public void onPageListChanged(PageArray pageList) {

    }
}
