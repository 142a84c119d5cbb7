// Stand-in for mig35's CarouselLayoutManager (com.mig35.carousellayoutmanager; not served): the plain zoom, where
// the centred item is full size and each item further away is smaller, pulled in towards the centre.
package com.mig35.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener extends CarouselLayoutManager.PostLayoutListener {
    @Override
    public ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f / (1f + 0.3f * Math.abs(itemPositionToCenterDiff));
        float direction = -Math.signum(itemPositionToCenterDiff);
        if (orientation == CarouselLayoutManager.VERTICAL) {
            return new ItemTransformation(scale, scale, 0f, direction * child.getMeasuredHeight() * (1f - scale) / 2f);
        }
        return new ItemTransformation(scale, scale, direction * child.getMeasuredWidth() * (1f - scale) / 2f, 0f);
    }
}
