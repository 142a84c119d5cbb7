/*
 * Binds view_filter_top_bar, whose root is a ConstraintLayout, into an object holding that root
 * and its three required children. The inflate overloads create a detached view hierarchy,
 * optionally add it to a parent, and then call bind on the new root. bind checks each child ID in
 * order and throws on the first missing one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * ViewFilterTopBarBinding for view_filter_top_bar.xml
 */
public final class ViewFilterTopBarBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so a root of any other class makes bind fail with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView filterCount;

    @NonNull
    public final AppCompatImageView filterImage;

    @NonNull
    public final TextView filterText;

    /**
     * Not looked up by ID. It is the root view itself, so this field and getRoot return the same
     * object.
     */
    @NonNull
    public final ConstraintLayout linearLayout11;

    private ViewFilterTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterCount,
                                    @NonNull AppCompatImageView filterImage, @NonNull TextView filterText,
                                    @NonNull ConstraintLayout linearLayout11) {
        this.rootView = rootView;
        this.filterCount = filterCount;
        this.filterImage = filterImage;
        this.filterText = filterText;
        this.linearLayout11 = linearLayout11;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFilterTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params. Adding the view is
        // left to the attachToParent branch.
        View root = inflater.inflate(R.layout.view_filter_top_bar, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFilterTopBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The layout uses snake_case IDs, such as filter_count, while the fields use camelCase
            // names.
            id = R.id.filter_count;
            TextView filterCount = ViewBindings.findChildViewById(rootView, id);
            if (filterCount != null) {
                id = R.id.filter_image;
                AppCompatImageView filterImage = ViewBindings.findChildViewById(rootView, id);
                if (filterImage != null) {
                    id = R.id.filter_text;
                    TextView filterText = ViewBindings.findChildViewById(rootView, id);
                    if (filterText != null) {
                        // Cast of the root rather than a lookup. It throws ClassCastException if
                        // the root is not a ConstraintLayout.
                        ConstraintLayout linearLayout11 = (ConstraintLayout) rootView;

                        return new ViewFilterTopBarBinding((ConstraintLayout) rootView, filterCount,
                                filterImage, filterText, linearLayout11);
                    }
                }
            }
            break missingId;
        }
        // Yields a name of the form package:id/filter_text when, for example, filter_text is the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
