/*
 * Binds the profile accordion row, a ConstraintLayout containing one AccordionView with ID
 * accordion_rv. Each inflate overload creates the layout and calls bind, which finds that single
 * child. bind throws a NullPointerException naming the ID if the child is absent, and returns the
 * binding otherwise.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.profile.accordion.AccordionView;

public final class ViewholderProfileAccordionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's AccordionView, so callers can use it directly without a cast.
     */
    @NonNull
    public final AccordionView accordionRv;

    private ViewholderProfileAccordionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AccordionView accordionRv) {
        this.rootView = rootView;
        this.accordionRv = accordionRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProfileAccordionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProfileAccordionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; parent only provides the LayoutParams, and
        // addView attaches it afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.viewholder_profile_accordion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProfileAccordionBinding bind(@NonNull View rootView) {
        // Looks up each required child view in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The generic lookup result is cast to AccordionView on assignment; a view with this
            // ID but another class throws ClassCastException rather than the missing-ID error.
            AccordionView accordionRv = ViewBindings.findChildViewById(rootView, R.id.accordion_rv);
            if (accordionRv == null) {
                id = R.id.accordion_rv;
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // the child was found.
            return new ViewholderProfileAccordionBinding((ConstraintLayout) rootView, accordionRv);
        }
        // Reached only through the single break above, so id is always accordion_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
