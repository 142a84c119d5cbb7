/*
 * Binds the product slider row: a ConstraintLayout root with a barrier, a RecyclerView, a title
 * TextView and a "more" TextView. Each inflate overload inflates the layout and delegates to bind.
 * bind resolves the children one at a time and stops at the first one that is missing. The root is
 * exposed twice, as getRoot() and as mainSliderLayout, so callers can use either name. Lookup
 * failures become a NullPointerException carrying the missing view's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProductSliderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier6;

    /**
     * Same object as the value returned by getRoot(); it is assigned from the root view, not found
     * among its children.
     */
    @NonNull
    public final ConstraintLayout mainSliderLayout;

    @NonNull
    public final RecyclerView productSliderRecyclerView;

    @NonNull
    public final TextView productSliderTitile;

    @NonNull
    public final TextView sliderMoreButton;

    private ViewholderProductSliderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier6, @NonNull ConstraintLayout mainSliderLayout,
            @NonNull RecyclerView productSliderRecyclerView,
            @NonNull TextView productSliderTitile, @NonNull TextView sliderMoreButton) {
        this.rootView = rootView;
        this.barrier6 = barrier6;
        this.mainSliderLayout = mainSliderLayout;
        this.productSliderRecyclerView = productSliderRecyclerView;
        this.productSliderTitile = productSliderTitile;
        this.sliderMoreButton = sliderMoreButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductSliderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching happens through addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.viewholder_product_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductSliderBinding bind(@NonNull View rootView) {
        // Looks up each required child view in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // A Barrier is a helper that is still a child view, so its absence is reported like
            // any other missing view; this check runs first, and a layout missing both the barrier
            // and the title reports only barrier6.
            Barrier barrier6 = ViewBindings.findChildViewById(rootView, R.id.barrier6);
            if (barrier6 == null) {
                id = R.id.barrier6;
                break missingId;
            }

            // Taken from the root itself with no search and no null check, so it never triggers
            // the missing-ID path; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout mainSliderLayout = (ConstraintLayout) rootView;

            // The checks follow field order, not layout order, so the error names the earliest
            // missing view in this sequence.
            RecyclerView productSliderRecyclerView = ViewBindings.findChildViewById(rootView, R.id.product_slider_recycler_view);
            if (productSliderRecyclerView == null) {
                id = R.id.product_slider_recycler_view;
                break missingId;
            }

            TextView productSliderTitile = ViewBindings.findChildViewById(rootView, R.id.product_slider_titile);
            if (productSliderTitile == null) {
                id = R.id.product_slider_titile;
                break missingId;
            }

            TextView sliderMoreButton = ViewBindings.findChildViewById(rootView, R.id.slider_more_button);
            if (sliderMoreButton == null) {
                id = R.id.slider_more_button;
                break missingId;
            }

            // Reached only after all four lookups succeed, so every field of the binding is
            // non-null.
            return new ViewholderProductSliderBinding((ConstraintLayout) rootView, barrier6,
                    mainSliderLayout, productSliderRecyclerView, productSliderTitile,
                    sliderMoreButton);
        }
        // id is set on every break path before this line, so the lookup always has a real resource
        // ID to name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
