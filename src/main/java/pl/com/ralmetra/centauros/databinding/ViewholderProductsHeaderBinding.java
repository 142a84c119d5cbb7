/*
 * Binds the products header, a layout whose root is a single TextView. The inflate overloads
 * create it and delegate to bind. bind reuses the root as headerTitle with no child search, so
 * only a null root or a root of another type can fail.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProductsHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView headerTitle;

    private ViewholderProductsHeaderBinding(@NonNull TextView rootView,
            @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_products_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductsHeaderBinding bind(@NonNull View rootView) {
        // Because bind does not search any children, this null check is its only explicit
        // validation; it runs before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The header text is the root view itself; a root of another type throws
        // ClassCastException here, and getRoot() and headerTitle always return the same object.
        TextView headerTitle = (TextView) rootView;

        return new ViewholderProductsHeaderBinding((TextView) rootView, headerTitle);
    }
}
