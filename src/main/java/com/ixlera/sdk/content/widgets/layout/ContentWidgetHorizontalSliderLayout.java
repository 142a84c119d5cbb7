/*
 * Sets up a horizontal scrolling card list. It raises negative sizes to zero, creates a horizontal
 * layout manager, scales item spacing for the decorator, and sizes the scrollable area to fit
 * every card side by side.
 */
package com.ixlera.sdk.content.widgets.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlera.sdk.SpacingItemDecoration;
import com.ixlera.sdk.core.Ixlera;

public class ContentWidgetHorizontalSliderLayout extends ContentWidgetBaseLayout {

    /**
     * Raises any negative card height, width or spacing to zero, so a width of -5 becomes 0.
     */
    private void clampSizes() {

        cardViewSize.height = Math.max(0, cardViewSize.height);
        cardViewSize.width = Math.max(0, cardViewSize.width);
        cardViewHorizontalSpacing = Math.max(0, cardViewHorizontalSpacing);
    }

    @Override
    public RecyclerView.LayoutManager createWidget() {
        clampSizes();
        return new LinearLayoutManager(Ixlera.getApplicationContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecorator(int displayWidth) {
        cardViewHorizontalSpacing = Math.max(0, cardViewHorizontalSpacing);
        // Spacing is multiplied by scale and truncated to an int, so 8 * 2.5 gives 20.
        return new SpacingItemDecoration((int)(cardViewHorizontalSpacing * scale));
    }

    @Override
    public ViewGroup.LayoutParams getScrollableSize() {
        // Total width is the card width times dataLength, so 120 * 5 gives 600; the sizes are
        // non-negative only after createWidget has clamped them.
        return new ViewGroup.LayoutParams(cardViewSize.width * dataLength, cardViewSize.height);}

}
