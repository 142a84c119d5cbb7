// Stand-in for mig35's CarouselLayoutManager (com.mig35.carousellayoutmanager; not served): the scale and shift
// that a post-layout listener gives one child.
package com.mig35.carousellayoutmanager;

public class ItemTransformation {
    final float scaleX;
    final float scaleY;
    final float translationX;
    final float translationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
    }
}
