/*
 * Compares two images with a draggable divider. The after image fills the view, and the before
 * image shows only across the width of the target frame, which follows the finger. Loading runs in
 * order: the constructor loads the after image, the after view's layout change loads the before
 * image at the same size, and that load's success puts the split in the middle and reveals both
 * images 500 ms later. If either load fails, the whole view is hidden.
 */
package pl.com.ralmetra.centauros.content.views;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;

public class BeforeAndAfter extends LinearLayout implements View.OnLayoutChangeListener {

    @BindView(R.id.after_image)
    ImageView after;

    @BindView(R.id.before_image)
    ImageView before;

    @BindView(R.id.target)
    FrameLayout target;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.probar)
    RalmetraProgressBar progressBar;

    /**
     * Touch-down point used to tell a sideways drag from a vertical scroll; set to -100 once a
     * drag is recognised.
     */
    float startX;
    float startY;


    private String beforeUrl;
    private String afterUrl;
    private ViewGroup parentView;



    public BeforeAndAfter(Context context, ViewGroup parent, String beforeUrl, String afterUrl) {
        super(context);
        inflate(context, R.layout.before_and_after_holder, this);
        ButterKnife.bind(this);

        this.parentView = parent;
        this.beforeUrl = beforeUrl;
        this.afterUrl = afterUrl;

        after.addOnLayoutChangeListener(this);
        loadAfterImage();
    }

    private void loadAfterImage() {


        // NO_CACHE skips the memory-cache lookup for this load.
        Picasso.with(getContext()).load(afterUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(after, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                BeforeAndAfter.this.setVisibility(GONE);
            }
        });
    }


    private void showImages(){
        progressBar.setVisibility(GONE);
        after.setVisibility(VISIBLE);
        before.setVisibility(VISIBLE);
        frameLayout.setVisibility(VISIBLE);
    }

    private void setBeforeWidth(int position) {
        // Positions at or below 0, or at or beyond the after image's width, are ignored, so the
        // split stays inside the image.
        if(position > 0 && position < after.getWidth()){
            ViewGroup.LayoutParams params = target.getLayoutParams();

            params.width = Math.abs(position);
            params.height = after.getHeight();

            target.setLayoutParams(params);

            // Centres frameLayout on the split: position 200 with a 40-pixel-wide frame puts its
            // left edge at 180.
            frameLayout.setX(position - (frameLayout.getWidth()/2));

        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Despite the names, w and oldW are the new and old heights; the before image is sized and
        // loaded only when the height changes.
        int w = v.getHeight();
        int oldW = oldBottom - oldTop;
        if(w != oldW){

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(after.getWidth(), after.getHeight());
            before.setLayoutParams(params);

            Picasso.with(getContext()).load(beforeUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(before, new Callback() {
                @Override
                public void onSuccess() {

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, after.getHeight());
                    frameLayout.setLayoutParams(params);

                    // Starts the split at half the before image's width, which was just set to the
                    // after image's width.
                    setBeforeWidth(before.getWidth()/2);

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable(){
                        public void run(){
                            showImages();
                        }
                    }, 500);
                }

                @Override
                public void onError() {
                    BeforeAndAfter.this.setVisibility(GONE);
                }
            });
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)){
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();

                parentView.requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_MOVE:

                float newX=event.getX();
                float newY=event.getY();
                float vxDirection = startX - newX;
                float vyDirection = startY - newY;

                // Once the finger has moved more than 40 px sideways (start 100, move to 145), the
                // start point becomes -100; later moves then differ from it by over 100 px, which
                // keeps the parent from intercepting for the rest of the gesture.
                if(Math.abs(vxDirection) > 40){

                    startX = -100;
                    startY = -100;
                }
                // Over 20 px vertically with under 20 px sideways lets the parent take the gesture
                // as a scroll.
                if(Math.abs(vyDirection) > 20 && Math.abs(vxDirection) < 20)
                    parentView.requestDisallowInterceptTouchEvent(false);
                else
                    parentView.requestDisallowInterceptTouchEvent(true);

                setBeforeWidth((int) event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                setBeforeWidth((int) event.getX());
                parentView.requestDisallowInterceptTouchEvent(true);
                return true;
        }
        // Other actions, such as ACTION_CANCEL, still move the split but report the event as not
        // handled.
        setBeforeWidth((int) event.getX());
        return false;
    }
}
