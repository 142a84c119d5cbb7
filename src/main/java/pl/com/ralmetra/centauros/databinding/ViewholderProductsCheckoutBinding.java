/*
 * Binds the checkout products row: a LinearLayout root containing an arrow image, an inner
 * LinearLayout container, a RecyclerView and a title. Both inflate overloads create the layout and
 * pass it to bind. bind resolves the four children in order and builds the binding only if all of
 * them exist. A missing child produces a NullPointerException naming its resource ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProductsCheckoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    /**
     * This is a child LinearLayout found by its ID, distinct from the root that getRoot() returns,
     * even though both have the same type.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private ViewholderProductsCheckoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView arrow, @NonNull LinearLayout container,
            @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.container = container;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductsCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductsCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so LayoutParams come from parent; addView
        // attaches it only when requested, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.viewholder_products_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductsCheckoutBinding bind(@NonNull View rootView) {
        // Looks up each required child view in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The arrow is checked first; if several children are missing, the exception names
            // only the arrow.
            ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
            if (arrow == null) {
                id = R.id.arrow;
                break missingId;
            }

            LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                id = R.id.container;
                break missingId;
            }

            // The ID is spelled recyclerView in the resources, and that exact name appears in the
            // error message when it is missing.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The root cast runs only after all lookups succeed, so a wrong root type throws
            // ClassCastException rather than the missing-ID error.
            return new ViewholderProductsCheckoutBinding((LinearLayout) rootView, arrow, container,
                    recyclerView, title);
        }
        // Every break sets id beforehand, so this line always names the specific child that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
