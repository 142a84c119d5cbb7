// Stand-in for AlphabetIndex Fast Scroll RecyclerView (in.myinnos:alphabetsindexfastscrollrecycler, not
// served): a RecyclerView with an index bar down its right edge that lists the adapter's sections (when the
// adapter is a SectionIndexer); touching a letter scrolls to its section and highlights the letter. The
// brand list of the filters uses it.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean highlightVisible = true;
    private boolean strokeVisible = true;
    private float barWidthDp = 20f;
    private float topMarginDp = 5f;
    private float bottomMarginDp = 5f;
    private int previewPadding = 5;
    private int currentSection = -1;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(0xFF000000);
        barPaint.setAlpha((int) (0.6f * 255));
        setIndexTextSize(12);
        setIndexBarTextColor(android.R.color.white);
        setIndexbarHighLightTextColor(android.R.color.black);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setIndexBarHighLightTextVisibility(boolean visible) {
        highlightVisible = visible;
        invalidate();
    }

    public void setIndexBarStrokeVisibility(boolean visible) {
        strokeVisible = visible;
        invalidate();
    }

    public void setIndexTextSize(int sizeSp) {
        float px = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(px);
        highlightPaint.setTextSize(px);
        invalidate();
    }

    public void setIndexbarHighLightTextColor(@ColorRes int color) {
        highlightPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setIndexBarTextColor(@ColorRes int color) {
        textPaint.setColor(ContextCompat.getColor(getContext(), color));
        strokePaint.setColor(textPaint.getColor());
        invalidate();
    }

    /** 0 draws no bar background, 1 an opaque one. */
    public void setIndexBarTransparentValue(float value) {
        barPaint.setAlpha((int) (Math.max(0f, Math.min(1f, value)) * 255));
        invalidate();
    }

    public void setIndexbarWidth(float widthDp) {
        barWidthDp = widthDp;
        invalidate();
    }

    /**
     * Stored but read nowhere in this stub, which draws no preview at all, while the real library
     * shows the touched section's letter in a preview box over the list and uses this value as
     * that box's padding.
     */
    public void setPreviewPadding(int padding) {
        previewPadding = padding;
    }

    public void setIndexbarBottomMargin(float marginDp) {
        bottomMarginDp = marginDp;
        invalidate();
    }

    public void setIndexbarTopMargin(float marginDp) {
        topMarginDp = marginDp;
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        if (adapter instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) adapter).getSections();
            return sections == null ? new Object[0] : sections;
        }
        return new Object[0];
    }

    private float barLeft() {
        return getWidth() - dp(barWidthDp);
    }

    private float barTop() {
        return dp(topMarginDp);
    }

    private float barBottom() {
        return getHeight() - dp(bottomMarginDp);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) return;
        float left = barLeft();
        float top = barTop();
        float bottom = barBottom();
        canvas.drawRect(left, top, getWidth(), bottom, barPaint);
        if (strokeVisible) canvas.drawRect(left, top, getWidth(), bottom, strokePaint);
        float cell = (bottom - top) / sections.length;
        float x = left + dp(barWidthDp) / 2f;
        for (int i = 0; i < sections.length; i++) {
            Paint paint = (highlightVisible && i == currentSection) ? highlightPaint : textPaint;
            float y = top + cell * i + cell / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(sections[i]), x, y, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && inBar(event)) return true;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN && inBar(event)) || (currentSection >= 0 && action == MotionEvent.ACTION_MOVE)) {
            scrollToSectionAt(event.getY());
            return true;
        }
        if (currentSection >= 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            currentSection = -1;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean inBar(MotionEvent event) {
        return sections().length > 0 && event.getX() >= barLeft() && event.getY() >= barTop() && event.getY() <= barBottom();
    }

    private void scrollToSectionAt(float y) {
        Object[] sections = sections();
        if (sections.length == 0) return;
        float cell = (barBottom() - barTop()) / sections.length;
        int section = (int) ((y - barTop()) / cell);
        section = Math.max(0, Math.min(sections.length - 1, section));
        currentSection = section;
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        LayoutManager manager = getLayoutManager();
        if (position >= 0) {
            if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
        }
        invalidate();
    }
}
