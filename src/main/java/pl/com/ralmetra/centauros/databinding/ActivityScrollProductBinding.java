/*
 * Binds the views of the activity_scroll_product layout to typed fields, so callers reach them
 * without repeated findViewById calls. Callers start with one of the inflate methods, which
 * inflate the layout and hand its root to bind, or they call bind directly on a tree already
 * inflated from that layout. bind looks up fifteen child views by id in a fixed order, stops at
 * the first one that is absent, and throws with that id's resource name. Otherwise it builds a
 * binding whose fields are final, set once in the private constructor, and non-null. The root
 * itself is a ConstraintLayout reached through getRoot.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.product.BadgesView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Instances are made only by bind, so every instance holds views found under one single root.
 */
public final class ActivityScrollProductBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout imageSliderContainer;

    @NonNull
    public final RalmetraProgressBar loading;

    @NonNull
    public final FrameLayout loadingContent;

    @NonNull
    public final FloatingActionButton productAddToFavourite;

    @NonNull
    public final MaterialButton productAddToList;

    @NonNull
    public final BadgesView productBadges;

    @NonNull
    public final ImageView productShare;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TabLayout sliderTabLayout;

    /**
     * The pager and its tab layout are held as separate fields, and nothing here links them, so
     * any coupling between tabs and pages is up to the caller.
     */
    @NonNull
    public final ViewPager2 sliderViewPager;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that bind is the only way in; bind has already checked every argument for null,
     * and this constructor does no checks of its own.
     */
    private ActivityScrollProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNav,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmentContainer,
            @NonNull FrameLayout imageSliderContainer, @NonNull RalmetraProgressBar loading,
            @NonNull FrameLayout loadingContent,
            @NonNull FloatingActionButton productAddToFavourite,
            @NonNull MaterialButton productAddToList, @NonNull BadgesView productBadges,
            @NonNull ImageView productShare, @NonNull NestedScrollView scrollView,
            @NonNull TabLayout sliderTabLayout, @NonNull ViewPager2 sliderViewPager,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomNav = bottomNav;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentContainer = fragmentContainer;
        this.imageSliderContainer = imageSliderContainer;
        this.loading = loading;
        this.loadingContent = loadingContent;
        this.productAddToFavourite = productAddToFavourite;
        this.productAddToList = productAddToList;
        this.productBadges = productBadges;
        this.productShare = productShare;
        this.scrollView = scrollView;
        this.sliderTabLayout = sliderTabLayout;
        this.sliderViewPager = sliderViewPager;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object that bind received, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static ActivityScrollProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScrollProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams for the root.
        // Attaching is always false here and is done by hand below, so the value returned is the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_scroll_product, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the inflated root alone, whether or not it was attached, so views
        // elsewhere in the parent are never found.
        return bind(root);
    }

    /**
     * rootView must be the root of an activity_scroll_product tree. It is cast to ConstraintLayout
     * only at the end, so a root of another type throws ClassCastException after all lookups have
     * succeeded.
     */
    @NonNull
    public static ActivityScrollProductBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break and names the
        // missing view in the error message.
        int id;
        // Each step sets id first, then breaks out of this block if the view is absent. The block
        // never ends by falling through, because its last statement returns.
        missingId: {
            id = R.id.app_bar_layout;
            // findChildViewById searches below rootView for the id and returns null when nothing
            // matches; the result type comes from the assignment target.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The first missing view wins. If bottomNav and toolbar were both absent, id would
            // still hold R.id.bottomNav when the block is left, and only that name would be
            // reported.
            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.image_slider_container;
            FrameLayout imageSliderContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageSliderContainer == null) {
                break missingId;
            }

            id = R.id.loading;
            RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loadingContent;
            FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
            if (loadingContent == null) {
                break missingId;
            }

            id = R.id.product_add_to_favourite;
            FloatingActionButton productAddToFavourite = ViewBindings.findChildViewById(rootView, id);
            if (productAddToFavourite == null) {
                break missingId;
            }

            id = R.id.product_add_to_list;
            MaterialButton productAddToList = ViewBindings.findChildViewById(rootView, id);
            if (productAddToList == null) {
                break missingId;
            }

            id = R.id.product_badges;
            BadgesView productBadges = ViewBindings.findChildViewById(rootView, id);
            if (productBadges == null) {
                break missingId;
            }

            id = R.id.product_share;
            ImageView productShare = ViewBindings.findChildViewById(rootView, id);
            if (productShare == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.slider_tab_layout;
            TabLayout sliderTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (sliderTabLayout == null) {
                break missingId;
            }

            id = R.id.slider_view_pager;
            ViewPager2 sliderViewPager = ViewBindings.findChildViewById(rootView, id);
            if (sliderViewPager == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view, so every field of the new
            // binding is non-null.
            return new ActivityScrollProductBinding((ConstraintLayout) rootView, appBarLayout,
                    bottomNav, coordinatorLayout, fragmentContainer, imageSliderContainer, loading,
                    loadingContent, productAddToFavourite, productAddToList, productBadges,
                    productShare, scrollView, sliderTabLayout, sliderViewPager, toolbar);
        }
        // getResourceName turns the saved int id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull promise on bind's return
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
