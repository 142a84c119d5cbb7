/*
 * Builds each ViewPager page of the image gallery from one data holder: the picture is loaded with
 * Picasso, neighbour arrows move the pager, and an optional HTML description toggles between one
 * ellipsized line and ten scrollable lines. When the isTablet resource is false, a picture tap
 * fades the toolbar and the description. The first page built schedules a one-time fade-out of
 * those controls. Each page registers a page change listener, kept in its view tag until
 * destroyItem removes it. Otherwise the page is restyled for a dialog. All pages share the
 * controlsVisible flag.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

class ImageGalleryPagerAdapter extends PagerAdapter {

    /**
     * Fade duration in milliseconds for animateVisible and animateInvisible.
     */
    private static final int DURATION = 300; //ms

    private final Context context;
    /**
     * Own copy, filled in the constructor, so later changes to the caller's list change neither
     * the pages nor the count.
     */
    private final List<ImageGalleryDataHolder> imageGalleryDataHolders = new ArrayList<>();
    private final double aspectRatio;
    private final boolean descriptionAvailable;
    private final Toolbar toolbar;
    private final ViewPager pager;
    private boolean isDescriptionVisible = false;
    /**
     * True after a picture tap has last faded the toolbar in. The layout listener and every page's
     * change listener read it to decide whether description controls may be shown.
     */
    private boolean controlsVisible = false;
    /**
     * Starts true and is cleared by the first hideControls call, so the delayed fade-out runs once
     * per adapter.
     */
    private boolean hideControls = true;

    ImageGalleryPagerAdapter(final Context context, final List<ImageGalleryDataHolder> imageGalleryDataHolders, final double aspectRatio, final boolean descriptionAvailable, final Toolbar toolbar, final ViewPager pager) {
        this.context = context;
        // ArrayList.addAll throws NullPointerException on a null list, so callers must pass a
        // list.
        this.imageGalleryDataHolders.addAll(imageGalleryDataHolders);
        this.aspectRatio = aspectRatio;
        this.descriptionAvailable = descriptionAvailable;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return imageGalleryDataHolders.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // The context must be an Activity; any other Context fails this cast.
        final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        final View view = inflater.inflate(R.layout.image_gallery_item, container, false);

        final ImageView pictureView = view.findViewById(R.id.image_gallery_picture);
        final ImageGalleryDataHolder holder = imageGalleryDataHolders.get(position);
        // Without a non-empty image path no load is started, and the image view keeps what the
        // layout gives it.
        if (isPictureValid(holder)) {
            Picasso.get().load(holder.getImagePath()).into(pictureView);
        }

        final LinearLayout descriptionLayout = view.findViewById(R.id.image_gallery_description_layout);
        final TextView description = view.findViewById(R.id.image_gallery_description);
        final ImageButton descriptionButton = view.findViewById(R.id.image_gallery_description_button);
        final ImageView arrowLeft = view.findViewById(R.id.image_gallery_arrow_left);
        final ImageView arrowRight = view.findViewById(R.id.image_gallery_arrow_right);
        // Arrows appear only where a neighbour exists. With three pictures, page 0 shows only the
        // right arrow, page 1 shows both and page 2 shows only the left; otherwise an arrow keeps
        // its layout visibility.
        if (position > 0) {
            arrowLeft.setVisibility(View.VISIBLE);
        }
        if (position < imageGalleryDataHolders.size() - 1) {
            arrowRight.setVisibility(View.VISIBLE);
        }

        // Each arrow listener captures this page's position, so it always scrolls smoothly to the
        // neighbour of the page it was built for.
        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                pager.setCurrentItem(position - 1, true);
            }
        });

        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View views) {
                pager.setCurrentItem(position + 1, true);
            }
        });


        // A page gets description handling only when descriptions are enabled for the gallery and
        // this holder has one; otherwise the whole description area is removed.
        if (descriptionAvailable && holder.getDescription() != null) {
            descriptionButton.setRotation(descriptionButton.getRotation() + 90);
            descriptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The movement method doubles as the state marker. A ScrollingMovementMethod
                    // means the text is expanded, so the tap collapses it; anything else expands
                    // it.
                    if (description.getMovementMethod() instanceof ScrollingMovementMethod) {
                        inflateDescription(description, descriptionButton);
                    }
                    else {
                        deflateDescription(description, descriptionButton);
                    }
                }
            });

            // Html.fromHtml turns the markup into styled text. Markup that yields no text leaves
            // the view empty, which the layout listener below uses to hide the area.
            description.setText(Html.fromHtml(holder.getDescription()));
            // Runs after every layout pass of the tree, not once, so visibility is re-evaluated
            // whenever the text or its size changes.
            description.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (description.getText().toString().isEmpty()) {
                        descriptionLayout.setVisibility(View.GONE);
                    }
                    else {
                        // A non-empty description is only brought back while controls are shown,
                        // so layout passes do not undo a fade-out.
                        if (controlsVisible) {
                            descriptionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Checked only while the text is collapsed to one line. If that line has no
                    // ellipsis the whole text fits and the expand button is hidden; if it is cut
                    // off, the button is shown, again only while controls are visible.
                    if (description.getLineCount() == 1) {
                        final Layout textLayout = description.getLayout();
                        if (textLayout != null) {
                            final int lineCount = textLayout.getLineCount();
                            if (lineCount > 0) {
                                final int ellipsisCount = textLayout.getEllipsisCount(lineCount - 1);
                                if (ellipsisCount == 0) {
                                    descriptionButton.setVisibility(View.GONE);
                                }
                                else {
                                    if (controlsVisible) {
                                        descriptionButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        else {
            descriptionLayout.setVisibility(View.GONE);
        }

        final Resources resources = view.getResources();
        // This bool resource chooses between the phone behaviour (timed fade-out and tap toggles)
        // and the tablet dialog styling.
        final boolean isTablet = resources.getBoolean(R.bool.isTablet);
        if (!isTablet) {
            hideControls(descriptionLayout, holder.getDescription());
            applyFullscreenEvents(view, description, holder.getDescription(), descriptionButton);
        }
        else {
            applyDialogStyles(view, holder.getDescription());
        }

        // PagerAdapter requires instantiateItem to add the view to the container itself.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        final View page = (View) object;
        // Only phone pages carry a listener tag, set by applyFullscreenEvents. Removing it stops a
        // destroyed page from reacting to later selections.
        if (page.getTag() instanceof ViewPager.OnPageChangeListener) {
            pager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) page.getTag());
        }
        container.removeView(page);
    }

    /**
     * Shows the description area of the first page built, then 500 ms later fades out the system
     * bar, the toolbar and that area.
     */
    private void hideControls(final LinearLayout layout, final String description) {
        if (hideControls) {
            final Activity activity = (Activity) context;

            if (descriptionAvailable && description != null) {
                layout.setVisibility(View.VISIBLE);
            }

            final Runnable fadeOutControlsRunnable = new Runnable() {
                @Override
                public void run() {
                    hideHideyBar();

                    animateInvisible(toolbar);

                    animateInvisible(layout);
                }
            };
            // Timer runs its task on a background thread, so the view work is posted back with
            // runOnUiThread. Cancelling inside the task ends the timer thread after this single
            // run.
            final Timer hide = new Timer();
            hide.schedule(new TimerTask() {
                @Override
                public void run() {
                    hide.cancel();
                    activity.runOnUiThread(fadeOutControlsRunnable);
                }
            }, 500);

            //run once
            hideControls = false;
        }
    }

    private void applyDialogStyles(final View view, final String description) {
        final RelativeLayout relativeLayout = view.findViewById(R.id.image_gallery_relative_layout);
        // 0x00FFFFFF has zero alpha, so the page background is fully transparent.
        relativeLayout.setBackgroundColor(0x00FFFFFF);

        final TextView descriptionText = view.findViewById(R.id.image_gallery_description);
        descriptionText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.primaryTextColor));

        final ImageView image = view.findViewById(R.id.image_gallery_picture);
        // Reserves 55 dp below the picture for the description area; at 320 dpi this is 110 px.
        int bottom = convertDpToPixel(55, context);
        image.setPadding(0, 0, 0, bottom);

        //show description
        if (descriptionAvailable && description != null) {
            final LinearLayout descriptionLayout = view.findViewById(R.id.image_gallery_description_layout);
            descriptionLayout.setVisibility(View.VISIBLE);
            // Opaque white, unlike the transparent page behind it.
            descriptionLayout.setBackgroundColor(0xFFFFFFFF);
        }

        //show divider
        final View divider = view.findViewById(R.id.image_gallery_divider);
        divider.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the phone interactions: a picture tap toggles the controls, and a page change listener
     * resyncs this page's controls whenever any page is selected.
     */
    private void applyFullscreenEvents(final View view, final TextView descriptionView, final String description, final ImageButton descriptionButton) {
        final ImageView pictureView = view.findViewById(R.id.image_gallery_picture);
        final LinearLayout layout = view.findViewById(R.id.image_gallery_description_layout);
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //toggle description layout visibility
                if (descriptionAvailable && description != null) {
                    // Alpha 0 is the state left by animateInvisible and by onPageSelected, so it
                    // reads as hidden; any other alpha counts as shown, even mid-fade.
                    if (layout.getAlpha() == 0) {
                        //fade in
                        animateVisible(layout);
                    }
                    else {
                        //fade out
                        animateInvisible(layout);
                    }
                }

                //toggle toolbar visibility
                if (toolbar.getAlpha() == 0) {
                    //fade in
                    animateVisible(toolbar);
                    // This is the shared flag, so the layout and page change listeners of every
                    // page see the new state.
                    controlsVisible = true;
                }
                else {
                    //fade out
                    animateInvisible(toolbar);
                    controlsVisible = false;
                }

            }
        });

        // Added once per built page and removed when the page is destroyed, so every live page
        // reacts to each selection. Each copies the current controls state onto its own bar and
        // collapses its own description.
        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (controlsVisible) {
                    if (descriptionAvailable && description != null) {
                        layout.setVisibility(View.VISIBLE);
                        layout.setAlpha(1f);
                    }
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setAlpha(1f);
                }
                else {
                    // Hidden at once without animation, so a page arriving while controls are off
                    // shows no description.
                    layout.setAlpha(0f);
                    layout.setVisibility(View.GONE);
                }
                // Every selection collapses the description back to one line.
                inflateDescription(descriptionView, descriptionButton);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // The tag lets destroyItem find and remove this listener.
        view.setTag(pageChangeListener);
    }

    /**
     * Expands the text. The scrolling movement method marks the expanded state, maxLines animates
     * from its current value to 10 over 250 ms, and the scrollbar is enabled so longer text
     * scrolls inside those lines.
     */
    private void deflateDescription(final TextView description, final ImageButton descriptionButton) {

        description.setMovementMethod(new ScrollingMovementMethod());
        description.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        final ObjectAnimator openingAnimator = ObjectAnimator.ofInt(description, "maxLines", 10);
        openingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        openingAnimator.setDuration(250);
        openingAnimator.start();
        descriptionButton.setImageResource(R.drawable.right_sign);
        description.setVerticalScrollBarEnabled(true);

        isDescriptionVisible = true;
    }

    /**
     * Collapses the text. Clearing the movement method marks the collapsed state, maxLines
     * animates to 1 over 250 ms, and the line end is ellipsized; the layout listener checks that
     * ellipsis to decide on the button.
     */
    private void inflateDescription(final TextView description, final ImageButton descriptionButton) {

        description.setMovementMethod(null);
        description.setVerticalScrollBarEnabled(false);
        final ObjectAnimator closingAnimator = ObjectAnimator.ofInt(description, "maxLines", 1);
        closingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        closingAnimator.setDuration(250);
        closingAnimator.start();
        descriptionButton.setImageResource(R.drawable.left_sign);
        description.setEllipsize(TextUtils.TruncateAt.END);

        isDescriptionVisible = false;
    }

    private boolean isPictureValid(ImageGalleryDataHolder holder) {
        return holder != null && holder.getImagePath() != null && !holder.getImagePath().isEmpty();
    }

    /**
     * Passes View.INVISIBLE as system UI visibility to the window's decor view, and showHideyBar
     * passes View.VISIBLE. Both need the context to be an Activity.
     */
    void hideHideyBar() {
        View v = ((Activity) context).getWindow().getDecorView();
        v.setSystemUiVisibility(View.INVISIBLE);
    }

    void showHideyBar() {
        View v = ((Activity) context).getWindow().getDecorView();
        v.setSystemUiVisibility(View.VISIBLE);
    }

    /**
     * The view is made visible before the fade so that the alpha rise is drawn; the end callback
     * sets it again.
     */
    private void animateVisible(final View layout) {
        layout.setVisibility(View.VISIBLE);
        layout.animate().alpha(1f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                layout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fades to alpha 0 and only then removes the view from layout with GONE, so the fade is seen.
     * The tap toggle checks the resulting alpha 0.
     */
    private void animateInvisible(final View layout) {
        layout.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Scales by densityDpi / 160, so 55 dp at 320 dpi gives 55 * 2.0 = 110 px; the cast truncates
     * any fraction.
     */
    private static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
}
