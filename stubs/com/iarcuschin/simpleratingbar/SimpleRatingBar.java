// Stand-in for the SimpleRatingBar library (com.iarcuschin:simpleratingbar, not served): a row of five
// stars drawn as filled or empty squares, with the rating, the indicator (read-only) mode and the
// change listener that the opinion rows and the rating filters use. A touch sets whole stars.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private boolean indicator;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to View here: this stub reads none of the library's XML attributes, such
     * as the star count or colours, so every bar has five stars in the two fixed colours.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(Color.rgb(0xF5, 0xA6, 0x23));
        empty.setColor(Color.LTGRAY);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
        if (listener != null) listener.onRatingChanged(this, this.rating, fromUser);
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public boolean isIndicator() {
        return indicator;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) STARS;
        float side = Math.min(step, getHeight()) * 0.8f;
        for (int i = 0; i < STARS; i++) {
            float left = i * step + (step - side) / 2;
            float top = (getHeight() - side) / 2;
            // Each star is drawn as a square, unlike the library, which draws star shapes; a
            // partial rating fills the square from the left.
            canvas.drawRect(left, top, left + side, top + side, empty);
            float part = Math.max(0f, Math.min(1f, rating - i));
            if (part > 0) canvas.drawRect(left, top, left + side * part, top + side, filled);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap sets a whole star here, rounded up by the slot that holds the tap.
            setRating((float) Math.ceil(event.getX() / (getWidth() / (float) STARS)), true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
