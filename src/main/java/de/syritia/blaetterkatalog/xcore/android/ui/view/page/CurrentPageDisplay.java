/*
 * Text view that shows the names of the pages currently displayed and lets the user jump to a page
 * by typing its name. While attached to a window it is registered with a
 * PageChangeUpdateDispatcher. It keeps the latest page list from onPageListChanged and formats the
 * indices from onDisplayedPagesChanged through PageUtils. initialize must be called before the
 * view is attached, or the view never registers. The Done action hands the trimmed text to the
 * CatalogPager half a second later.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeListener;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeUpdateDispatcher;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation.CatalogPager;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class CurrentPageDisplay extends AppCompatTextView implements PageChangeListener {
    private PageChangeUpdateDispatcher updateDispatcher;
    private PageArray pageList;
    private CatalogPager pager;

    public CurrentPageDisplay(Context context) {
        super(context);
        internalInit();
    }

    public CurrentPageDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        internalInit();
    }

    public CurrentPageDisplay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        internalInit();
    }

    /**
     * This only stores the references; registration happens in onAttachedToWindow. Calling it
     * after attachment leaves the view unregistered until it is detached and attached again.
     */
    public void initialize(final PageChangeUpdateDispatcher updateDispatcher, final CatalogPager pager) {
        this.updateDispatcher = updateDispatcher;
        this.pager = pager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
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

    private void internalInit() {
        // Listener setup is skipped in the layout editor preview.
        if (isInEditMode()) {
            return;
        }
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Each touch sets the IME action to Done, so the editor-action listener below
                // receives IME_ACTION_DONE when the user confirms.
                setImeOptions(EditorInfo.IME_ACTION_DONE);
                return false;
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideKeyboardFrom(getContext(), CurrentPageDisplay.this);
                    clearFocus();
                    // The jump runs 500 ms after the keyboard is hidden and focus is cleared. The
                    // text is read when the Runnable runs, not when Done was pressed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pager.showPageWithName(getText().toString().trim());
                        }
                    }, 500);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onPageListChanged(final PageArray pageList) {
        this.pageList = pageList;
    }

    @Override
    public void onDisplayedPagesChanged(final IntArray pageIndices) {
        // This depends on onPageListChanged having delivered pageList before any indices arrive,
        // because PageUtils looks the names up in that list.
        setText(PageUtils.getPageNameDisplayText(pageList, pageIndices));
    }
}
