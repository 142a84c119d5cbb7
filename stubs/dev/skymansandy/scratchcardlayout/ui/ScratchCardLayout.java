// Stand-in for ScratchCardLayout (dev.skymansandy:scratchcardlayout, not served): a layout whose cover
// drawable is wiped away where the finger moves, showing the children below. It reports the scratched
// share of the card and reveals the whole card once that share reaches setRevealFullAtPercent.
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

public class ScratchCardLayout extends FrameLayout {
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Drawable scratchDrawable;
    private Bitmap cover;
    private Canvas coverCanvas;
    private ScratchListener listener;
    private boolean scratchEnabled = true;
    private boolean started;
    private boolean revealed;
    private int revealFullAtPercent = 100;
    private float lastX;
    private float lastY;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which can also take its scratch settings from XML attributes, this stub
     * reads no custom attributes, so each setting must be made through its setter.
     */
    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setScratchWidthDip(30f);
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        resetScratch();
    }

    public void setScratchEnabled(boolean enabled) {
        scratchEnabled = enabled;
    }

    public void setScratchWidthDip(float widthDip) {
        erasePaint.setStrokeWidth(widthDip * getResources().getDisplayMetrics().density);
    }

    public void setRevealFullAtPercent(int percent) {
        revealFullAtPercent = percent;
    }

    public void setScratchListener(ScratchListener scratchListener) {
        listener = scratchListener;
    }

    /** Covers the card again with the scratch drawable. */
    public void resetScratch() {
        revealed = false;
        started = false;
        cover = null;
        invalidate();
    }

    /** Removes the whole cover at once. */
    public void revealScratch() {
        revealed = true;
        cover = null;
        invalidate();
    }

    private void ensureCover() {
        if (cover != null || revealed || scratchDrawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        cover = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
        scratchDrawable.draw(coverCanvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ensureCover();
        if (cover != null) {
            canvas.drawBitmap(cover, 0f, 0f, null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scratchEnabled && !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scratchEnabled || revealed || cover == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!started) {
                    started = true;
                    if (listener != null) listener.onScratchStarted();
                }
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                coverCanvas.drawPath(path, erasePaint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                coverCanvas.drawPath(path, erasePaint);
                reportProgress();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Samples the cover on a grid and counts the cleared points. */
    private void reportProgress() {
        int step = Math.max(1, Math.min(cover.getWidth(), cover.getHeight()) / 50);
        int total = 0;
        int cleared = 0;
        for (int px = 0; px < cover.getWidth(); px += step) {
            for (int py = 0; py < cover.getHeight(); py += step) {
                total++;
                if ((cover.getPixel(px, py) >>> 24) == 0) cleared++;
            }
        }
        int percent = total == 0 ? 0 : cleared * 100 / total;
        if (listener != null) listener.onScratchProgress(this, percent);
        if (percent >= revealFullAtPercent) {
            revealScratch();
            if (listener != null) listener.onScratchComplete();
        }
    }
}
