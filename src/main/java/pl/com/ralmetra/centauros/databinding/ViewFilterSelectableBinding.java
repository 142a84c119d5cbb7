/*
 * Binds the view_filter_selectable layout into one object that holds a typed reference to each of
 * its six required child views. inflate adds the layout's views directly to the given parent and
 * then runs bind on that parent, so the parent itself becomes the binding's root. bind looks up
 * the child IDs in a fixed order. It either builds the object or throws an exception that names
 * the first ID it could not find. All fields are final and are set once in the private
 * constructor.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * ViewFilterSelectableBinding for view_filter_selectable.xml
 */
public final class ViewFilterSelectableBinding implements ViewBinding {
    /**
     * Root that the lookups ran against. After inflate this is the parent passed in, so it is
     * typed as a plain View rather than as a specific layout class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView filterCount;

    @NonNull
    public final TextView filterHeader;

    @NonNull
    public final ImageView filterHeaderIcon;

    @NonNull
    public final RecyclerView filterItems;

    @NonNull
    public final FrameLayout filterItemsHeader;

    /**
     * Private so that instances only come from bind, which has already checked that every argument
     * is non-null.
     */
    private ViewFilterSelectableBinding(@NonNull View rootView, @NonNull View divider,
                                        @NonNull TextView filterCount, @NonNull TextView filterHeader,
                                        @NonNull ImageView filterHeaderIcon,
                                        @NonNull RecyclerView filterItems,
                                        @NonNull FrameLayout filterItemsHeader) {
        this.rootView = rootView;
        this.divider = divider;
        this.filterCount = filterCount;
        this.filterHeader = filterHeader;
        this.filterHeaderIcon = filterHeaderIcon;
        this.filterItems = filterItems;
        this.filterItemsHeader = filterItemsHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterSelectableBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with an explicit
        // message before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent.
        // That is why bind is then run on parent instead of on a returned view.
        inflater.inflate(R.layout.view_filter_selectable, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFilterSelectableBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain stops it still holds the ID of
        // the view that was not found.
        int id;
        missingId:
        {
            id = R.id.divider;
            // findChildViewById returns the found view as the type of the receiving variable. A
            // view of another class under this ID therefore fails with ClassCastException, not
            // with the missing-view error below.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.filterCount;
                TextView filterCount = ViewBindings.findChildViewById(rootView, id);
                if (filterCount != null) {
                    id = R.id.filterHeader;
                    TextView filterHeader = ViewBindings.findChildViewById(rootView, id);
                    if (filterHeader != null) {
                        id = R.id.filterHeaderIcon;
                        ImageView filterHeaderIcon = ViewBindings.findChildViewById(rootView, id);
                        if (filterHeaderIcon != null) {
                            id = R.id.filterItems;
                            RecyclerView filterItems = ViewBindings.findChildViewById(rootView, id);
                            if (filterItems != null) {
                                id = R.id.filterItemsHeader;
                                FrameLayout filterItemsHeader = ViewBindings.findChildViewById(rootView, id);
                                if (filterItemsHeader != null) {
                                    return new ViewFilterSelectableBinding(rootView, divider, filterCount,
                                            filterHeader, filterHeaderIcon, filterItems, filterItemsHeader);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null; control drops to the error
            // below.
            break missingId;
        }
        // getResourceName turns the int ID into its full resource name of the form
        // package:type/entry. For example, a missing filterItems yields a message ending in
        // id/filterItems. Only the first missing ID in lookup order is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
