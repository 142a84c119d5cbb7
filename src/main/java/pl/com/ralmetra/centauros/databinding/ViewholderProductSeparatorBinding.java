/*
 * Gives typed access to the product separator row, a FrameLayout root holding one child with ID
 * separator. Both inflate overloads build the layout and pass it to bind. bind can also be called
 * on an already inflated view: it finds the child, checks it is present and returns the binding.
 * If the child is absent, bind throws a NullPointerException that names the missing resource.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProductSeparatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View separator;

    private ViewholderProductSeparatorBinding(@NonNull FrameLayout rootView, @NonNull View separator) {
        this.rootView = rootView;
        this.separator = separator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent only so it can create matching LayoutParams and never
        // attaches by itself; attaching is done by addView below, so passing attachToParent true
        // with a null parent fails there.
        View root = inflater.inflate(R.layout.viewholder_product_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductSeparatorBinding bind(@NonNull View rootView) {
        // Looks up each required child view in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
            if (separator == null) {
                id = R.id.separator;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even when the
            // separator child was found.
            return new ViewholderProductSeparatorBinding((FrameLayout) rootView, separator);
        }
        // Only reached through break, so id always holds the ID that failed; its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
