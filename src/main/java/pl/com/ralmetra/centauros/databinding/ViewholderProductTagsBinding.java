/*
 * Binds the product tags row, whose layout root is itself a RecyclerView. The inflate overloads
 * create the view and call bind. bind does no child lookups: it reuses the root as tagsFlowLayout,
 * so the only failures are a null root or a root of another type.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class ViewholderProductTagsBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView tagsFlowLayout;

    private ViewholderProductTagsBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView tagsFlowLayout) {
        this.rootView = rootView;
        this.tagsFlowLayout = tagsFlowLayout;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_product_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductTagsBinding bind(@NonNull View rootView) {
        // The explicit null check gives a clear message; the @NonNull annotation is only a hint
        // and is not enforced.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The tags list is the root itself, so there is no search and no missing-ID case; the cast
        // throws ClassCastException if the root is not a RecyclerView.
        RecyclerView tagsFlowLayout = (RecyclerView) rootView;

        // rootView and tagsFlowLayout end up as the same object, so getRoot() and tagsFlowLayout
        // are interchangeable.
        return new ViewholderProductTagsBinding((RecyclerView) rootView, tagsFlowLayout);
    }
}
