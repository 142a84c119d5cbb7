// Stand-in for mig35's CarouselLayoutManager (com.mig35.carousellayoutmanager; not served): when a carousel's
// scroll stops, the item nearest the centre is scrolled into the centre.
package com.mig35.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any LinearLayoutManager is accepted here, where the library acts only for a
        // CarouselLayoutManager.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        boolean vertical = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        float center = vertical ? recyclerView.getHeight() / 2f : recyclerView.getWidth() / 2f;
        Float nearest = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float offset = (vertical ? (child.getTop() + child.getBottom()) : (child.getLeft() + child.getRight())) / 2f - center;
            if (nearest == null || Math.abs(offset) < Math.abs(nearest)) {
                nearest = offset;
            }
        }
        if (nearest != null && Math.round(nearest) != 0) {
            if (vertical) {
                recyclerView.smoothScrollBy(0, Math.round(nearest));
            } else {
                recyclerView.smoothScrollBy(Math.round(nearest), 0);
            }
        }
    }
}
