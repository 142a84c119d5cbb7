/*
 * Binds the profile accordion title row, whose LinearLayout root holds a button, a description, an
 * icon, an inner LinearLayout, a point description, a points label and a title. The inflate
 * overloads create the layout and call bind. bind resolves the children in field order and throws
 * a NullPointerException naming the first missing ID. The root is stored twice: privately as root,
 * which getRoot() returns, and publicly as rootView. Both fields refer to the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProfileAccordionTitleBinding implements ViewBinding {
    /**
     * Named root because the public field rootView is also declared in this class; getRoot()
     * returns this field.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView description;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextView pointDescription;

    @NonNull
    public final TextView points;

    /**
     * Holds the same LinearLayout as root, so callers can reach the row container through this
     * field as well as through getRoot().
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    private ViewholderProfileAccordionTitleBinding(@NonNull LinearLayout root,
            @NonNull MaterialButton button, @NonNull TextView description,
            @NonNull AppCompatImageView icon, @NonNull LinearLayout linear,
            @NonNull TextView pointDescription, @NonNull TextView points,
            @NonNull LinearLayout rootView, @NonNull TextView title) {
        this.root = root;
        this.button = button;
        this.description = description;
        this.icon = icon;
        this.linear = linear;
        this.pointDescription = pointDescription;
        this.points = points;
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewholderProfileAccordionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProfileAccordionTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams; addView attaches the view when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.viewholder_profile_accordion_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProfileAccordionTitleBinding bind(@NonNull View rootView) {
        // Looks up each required child view in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The button is checked first; if several children are missing, only the button's ID
            // is reported.
            MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                id = R.id.button;
                break missingId;
            }

            TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
            if (description == null) {
                id = R.id.description;
                break missingId;
            }

            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }

            LinearLayout linear = ViewBindings.findChildViewById(rootView, R.id.linear);
            if (linear == null) {
                id = R.id.linear;
                break missingId;
            }

            TextView pointDescription = ViewBindings.findChildViewById(rootView, R.id.point_description);
            if (pointDescription == null) {
                id = R.id.point_description;
                break missingId;
            }

            TextView points = ViewBindings.findChildViewById(rootView, R.id.points);
            if (points == null) {
                id = R.id.points;
                break missingId;
            }

            // The root is cast in the middle of the lookups with no null check, so it never
            // triggers the missing-ID path; a non-LinearLayout root throws ClassCastException
            // here, before the title is checked.
            LinearLayout rootView_ = (LinearLayout) rootView;

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The root is passed twice, once cast again for root and once as rootView_ for
            // rootView, so both fields refer to the same view.
            return new ViewholderProfileAccordionTitleBinding((LinearLayout) rootView, button,
                    description, icon, linear, pointDescription, points, rootView_, title);
        }
        // Every break sets id first, so the message always names the child that stopped the
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
