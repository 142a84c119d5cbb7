/*
 * A toggle button that switches the screen between normal browsing and annotation drawing. Its
 * single inflated icon shows an outline or a filled balloon-and-pen drawable, depending on State.
 * A click in UNSET hides the bottom bar and menu and shows the annotation view; a click in SET
 * cancels drawing through the Application and restores them. Colors and the starting state come
 * from XML attributes during construction. The surrounding views and the Application arrive later
 * through initViews, which must be called before the first click or before either action method.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.SidePanelController;

public class AnnotationIndicator extends LinearLayout {
    private ImageView icon;

    private int iconColor;
    private int iconBackgroundColor;
    private State state;

    private View menuView;
    private View bottomBar;
    private View annotationView;
    private ImageView markerView;
    private SidePanelController sidePanelController;
    private Application xcore;

    public AnnotationIndicator(Context context) {
        super(context);
        init(null);
    }

    public AnnotationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AnnotationIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    /**
     * Attributes are read before addIcon runs, because addIcon applies iconColor and
     * iconBackgroundColor only once; without attributes both keep their field default of 0.
     */
    private void init(AttributeSet attrs) {
        State initialState = State.UNSET;
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AnnotationIndicator, 0, 0);

            try {
                if (array.hasValue(R.styleable.AnnotationIndicator_stateAnnotation)) {
                    // Maps the enum attribute through State.fromId, so only 0 or 1 are accepted;
                    // any other value throws IllegalArgumentException, and the finally block still
                    // recycles the TypedArray.
                    initialState = State.fromId(array.getInt(R.styleable.AnnotationIndicator_stateAnnotation, 0));
                }

                iconColor = array.getColor(R.styleable.AnnotationIndicator_iconColorAnnotation, Color.WHITE);
                iconBackgroundColor = array.getColor(R.styleable.AnnotationIndicator_iconBackgroundColorAnnotation, 0x00000000);
            } finally {
                array.recycle();
            }
        }
        addIcon();
        icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.balloon_and_pen));
        // The state field starts as null, so this first call always differs from it and runs
        // refreshState, even for UNSET.
        setState(initialState);
    }

    /**
     * Stores the views the two actions animate. bottomBar and sidePanelController may be null, but
     * xcore, menuView, annotationView and markerView are used without checks.
     */
    public void initViews(Application xcore, SidePanelController sidePanelController, View bottomBar, View menuView, View annotationView, ImageView markerView) {
        this.xcore = xcore;
        this.sidePanelController = sidePanelController;
        this.bottomBar = bottomBar;
        this.menuView = menuView;
        this.annotationView = annotationView;
        this.markerView = markerView;
    }

    /**
     * Setting the current state again is ignored, so the drawable is reloaded only on an actual
     * change.
     */
    public void setState(State newState) {
        if (newState != this.state) {
            this.state = newState;
            refreshState();
        }
    }

    private void refreshState() {
        if (state == State.UNSET) {
            icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.balloon_and_pen));
        } else if (state == State.SET) {
            icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.balloon_and_pen_filled));
        }
    }

    private void addIcon() {
        // Inflated against this layout for its layout parameters but not attached, since addView
        // does that once the listener and colors are set.
        icon = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.annotation_button, this, false);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == State.SET) {
                    onAnnotationsCancelClicked();
                    // onAnnotationsCancelClicked already sets UNSET, so this call changes nothing;
                    // in the other branch, setState(SET) is what switches the drawable to filled.
                    setState(State.UNSET);

                } else if (state == State.UNSET) {
                    onAnnotationsCreateClicked();
                    setState(State.SET);
                }
            }
        });
        icon.setColorFilter(iconColor);
        DrawableCompat.setTint(icon.getBackground(), iconBackgroundColor);
        addView(icon);
    }

    public void onAnnotationsCancelClicked() {
        xcore.cancelDrawAnnotation();

        // With a bottom bar, both bars reappear with a fade-in; without one, only the menu does.
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.setAnimation(fadeIn());
            bottomBar.getAnimation().start();

            menuView.setVisibility(View.VISIBLE);
            menuView.setAnimation(fadeIn());
            menuView.getAnimation().start();
        } else {
            menuView.setVisibility(View.VISIBLE);
            menuView.setAnimation(fadeIn());
            menuView.getAnimation().start();
        }

        annotationView.setAnimation(fadeOut());
        annotationView.getAnimation().start();
        // The annotation view is hidden right after its fade-out starts, and state returns to
        // UNSET so a later click begins a new annotation.
        annotationView.setVisibility(View.GONE);
        setState(State.UNSET);
    }

    public void onAnnotationsCreateClicked() {
        if (sidePanelController != null) {
            sidePanelController.closePanel();
        }

        if (bottomBar != null) {
            bottomBar.setAnimation(fadeOut());
            bottomBar.getAnimation().start();
            bottomBar.setVisibility(View.GONE);

            menuView.setAnimation(fadeOut());
            menuView.getAnimation().start();
            menuView.setVisibility(View.GONE);
        } else {
            menuView.setAnimation(fadeOut());
            menuView.getAnimation().start();
            menuView.setVisibility(View.GONE);
        }

        annotationView.setAnimation(fadeIn());
        annotationView.getAnimation().start();
        annotationView.setVisibility(View.VISIBLE);

        // Triggers the marker view's own click listener, if it has one, right after the annotation
        // view becomes visible.
        markerView.callOnClick();
    }

    private Animation fadeIn() {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(200);
        return fadeIn;
    }

    private Animation fadeOut() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        // The 200 ms start offset delays each fade-out until a 200 ms fade-in would be done, so a
        // fade-out runs from 200 to 400 ms after it starts.
        fadeOut.setStartOffset(200);
        fadeOut.setDuration(200);
        return fadeOut;
    }

    public enum State {
        UNSET(0),
        SET(1);

        private final int id;

        State(int id) {
            this.id = id;
        }

        /**
         * Linear search over the constants by their id: 0 gives UNSET and 1 gives SET.
         */
        static State fromId(int id) {
            for (State value : values()) {
                if (value.id == id) {
                    return value;
                }
            }
            throw new IllegalArgumentException();
        }
    }
}
