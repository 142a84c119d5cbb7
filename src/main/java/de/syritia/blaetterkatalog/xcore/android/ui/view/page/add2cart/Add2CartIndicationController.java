/*
 * Shows or hides one Add2CartIndicator for the page side named by leftOrRight; the indicator is
 * visible exactly when a non-null Page has been set. Tapping the indicator calls
 * xCoreAndroidUi.onAdd2CartClicked with the same leftOrRight value. The constructor wires that
 * listener and starts with the indicator hidden.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.content.Context;
import android.view.View;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.binding.Page;

public class Add2CartIndicationController {
    private final Add2CartIndicator indicator;
    final Add2CartListProvider provider;
    final XCoreTranslator xCoreTranslator;
    final Context context;
    final XCoreAndroidUi xCoreAndroidUi;
    final String leftOrRight;

    Page page;
    boolean justAdded;

    public Add2CartIndicationController(final String leftOrRight, final Add2CartIndicator indicator, final Add2CartListProvider provider, final XCoreTranslator xCoreTranslator, final XCoreAndroidUi xCoreAndroidUi) {
        this.indicator = indicator;
        this.provider = provider;
        this.xCoreTranslator = xCoreTranslator;
        // The context is taken from the indicator, so the indicator must already be non-null when
        // the controller is constructed.
        this.context = indicator.getContext();
        this.xCoreAndroidUi = xCoreAndroidUi;
        this.leftOrRight = leftOrRight;
        indicator.setListener(new Add2CartIndicator.OnUserInteractionListener() {
            @Override
            public void onOpenArticleList() {
                xCoreAndroidUi.onAdd2CartClicked(leftOrRight);
            }
        });
        // The indicator stays invisible until setPage supplies a non-null page.
        hideIndicator();
    }

    private void hideIndicator() {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        indicator.setVisibility(View.INVISIBLE);
    }

    private void showIndicator() {
        indicator.setVisibility(View.VISIBLE);
    }

    public void updateIndicator() {
        if (page == null) {
            hideIndicator();
        } else {
            showIndicator();
        }
    }

    public void setPage(final Page page) {
        this.page = page;
        // justAdded is reset on every page change, including when the page is set to null.
        justAdded = false;
        updateIndicator();
    }
}
