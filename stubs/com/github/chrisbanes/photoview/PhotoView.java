// Stand-in for Chris Banes' PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView that
// a pinch zooms (1x to 3x) while zoomable, with the setZoomable/setScale calls of the product image slider.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Pinch zoom here scales the whole view, with no panning or double-tap, and setScale clamps to
 * 1–3. PhotoView zooms the image inside its bounds and rejects an out-of-range scale with
 * IllegalArgumentException.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    private boolean zoomable = true;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(getScaleX() * detector.getScaleFactor(), false);
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            setScale(MIN_SCALE, false);
        }
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public float getScale() {
        return getScaleX();
    }

    public void setScale(float scale, boolean animate) {
        float bounded = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        if (animate) {
            animate().scaleX(bounded).scaleY(bounded).start();
        } else {
            setScaleX(bounded);
            setScaleY(bounded);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
