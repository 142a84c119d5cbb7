/*
 * Binds view_gps_base, a ConstraintLayout root with seven required children. These are two text
 * views, an icon, two MaterialButtons, a RalmetraProgressBar and a RalmetraGoLocationTimer. The
 * inflate overloads produce a detached hierarchy, add it to parent only on request, and then pass
 * the root to bind. bind checks the IDs in a fixed order and returns the filled binding only if
 * every child exists. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.timer.RalmetraGoLocationTimer;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * ViewGpsBaseBinding for view_gps_base.xml
 */
public final class ViewGpsBaseBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot exposes it with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final RalmetraProgressBar progress;

    /**
     * Field name is camelCase, but it is looked up by the layout ID scan_timer.
     */
    @NonNull
    public final RalmetraGoLocationTimer scanTimer;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ViewGpsBaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView description,
                               @NonNull AppCompatImageView icon, @NonNull MaterialButton primaryButton,
                               @NonNull RalmetraProgressBar progress, @NonNull RalmetraGoLocationTimer scanTimer,
                               @NonNull MaterialButton secondaryButton, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.progress = progress;
        this.scanTimer = scanTimer;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGpsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGpsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false, so parent, if given, only contributes layout params at this
        // point.
        View root = inflater.inflate(R.layout.view_gps_base, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGpsBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookup order is description, icon, primaryButton, progress, scan_timer,
            // secondaryButton, title. If progress and title are both absent, the error names
            // progress because the chain stops there.
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.icon;
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.primaryButton;
                    MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        id = R.id.progress;
                        // A view under this ID whose class is not RalmetraProgressBar fails with
                        // ClassCastException, not with the missing-view error.
                        RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            id = R.id.scan_timer;
                            RalmetraGoLocationTimer scanTimer = ViewBindings.findChildViewById(rootView, id);
                            if (scanTimer != null) {
                                id = R.id.secondaryButton;
                                MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                if (secondaryButton != null) {
                                    id = R.id.title;
                                    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        // The root cast throws ClassCastException if the layout
                                        // root is not a ConstraintLayout.
                                        return new ViewGpsBaseBinding((ConstraintLayout) rootView,
                                                description, icon, primaryButton, progress, scanTimer,
                                                secondaryButton, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null, with id holding that lookup's ID.
            break missingId;
        }
        // getResourceName gives package:id/entry, for example ending in id/scan_timer when the
        // timer is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
