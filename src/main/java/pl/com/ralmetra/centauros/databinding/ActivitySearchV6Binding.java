/*
 * Binds the views of the activity_search_v6 layout, whose root is a CoordinatorLayout, to typed
 * fields. inflate inflates that layout and passes its root to bind. bind looks up eight child
 * views by id in a fixed order and throws, naming the first one absent. The root is stored twice,
 * as the private field returned by getRoot and as the public rootView field, and both hold the
 * same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.catalogV6.views.FilterTopBarView;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

public final class ActivitySearchV6Binding implements ViewBinding {
    /**
     * Returned by getRoot; it refers to the same view as the public rootView field below.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout basketAppBar;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final FilterTopBarView catalogFilters;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView querySearch;

    /**
     * A public alias of the root, set from the same view that bind receives, so callers can reach
     * it as a named field as well as through getRoot.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RalmetraInput searchInput;

    @NonNull
    public final Toolbar searchToolbar;

    @NonNull
    public final TextView titleSearch;

    /**
     * Private; bind passes the same CoordinatorLayout as both root and rootView, and nothing is
     * checked here.
     */
    private ActivitySearchV6Binding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout basketAppBar, @NonNull BottomNavigationView bottomNav,
            @NonNull FilterTopBarView catalogFilters, @NonNull FrameLayout fragmentContainer,
            @NonNull TextView querySearch, @NonNull CoordinatorLayout rootView,
            @NonNull RalmetraInput searchInput, @NonNull Toolbar searchToolbar,
            @NonNull TextView titleSearch) {
        this.root = root;
        this.basketAppBar = basketAppBar;
        this.bottomNav = bottomNav;
        this.catalogFilters = catalogFilters;
        this.fragmentContainer = fragmentContainer;
        this.querySearch = querySearch;
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.searchToolbar = searchToolbar;
        this.titleSearch = titleSearch;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySearchV6Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root carries no container LayoutParams until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchV6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the inflated root. When attachToParent is true
        // it is attached by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_v6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchV6Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the missing view.
        int id;
        missingId: {
            // The first missing view ends the search. For example, with catalog_filters absent the
            // block is left with id equal to R.id.catalog_filters, and the later lookups never
            // run.
            id = R.id.basketAppBar;
            AppBarLayout basketAppBar = ViewBindings.findChildViewById(rootView, id);
            if (basketAppBar == null) {
                break missingId;
            }

            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.catalog_filters;
            FilterTopBarView catalogFilters = ViewBindings.findChildViewById(rootView, id);
            if (catalogFilters == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.query_search;
            TextView querySearch = ViewBindings.findChildViewById(rootView, id);
            if (querySearch == null) {
                break missingId;
            }

            // The root is cast rather than looked up by id. The cast throws ClassCastException if
            // rootView is not a CoordinatorLayout, and then the remaining three lookups never run.
            CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;
            id = R.id.search_input;
            RalmetraInput searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.search_toolbar;
            Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchToolbar == null) {
                break missingId;
            }

            id = R.id.title_search;
            TextView titleSearch = ViewBindings.findChildViewById(rootView, id);
            if (titleSearch == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. rootView is cast again here for the
            // root field, which yields the same object as rootView_.
            return new ActivitySearchV6Binding((CoordinatorLayout) rootView, basketAppBar,
                    bottomNav, catalogFilters, fragmentContainer, querySearch, rootView_,
                    searchInput, searchToolbar, titleSearch);
        }
        // Converts the saved int id into its resource name for the message, then throws instead of
        // returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
