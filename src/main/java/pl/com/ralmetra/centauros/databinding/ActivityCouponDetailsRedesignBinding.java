/*
 * Holds typed references to the children of the activity_coupon_details_redesign layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves each required
 * child by id, wraps the two included sections in their own binding objects, and hands everything
 * to the private constructor. If a required view is absent, bind throws before any instance
 * exists, so every public field is set once a binding is returned. getRoot exposes the root
 * ConstraintLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityCouponDetailsRedesignBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activeCoupon;

  @NonNull
  public final FrameLayout activeCouponContainer;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final RalmetraProgressBar couponMainProgress;

  @NonNull
  public final LinearLayout couponSearchTop;

  /**
   * Nested binding for an included section; that section's views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final HolderCouponFiltersRedesignBinding couponSearchTopFilters;

  @NonNull
  public final HolderCouponSearchBinding couponSearchTopSearch;

  @NonNull
  public final ConstraintLayout emptyCouponLayout;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyListLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so an instance exists only after every lookup has succeeded.
   */
  private ActivityCouponDetailsRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activeCoupon, @NonNull FrameLayout activeCouponContainer,
      @NonNull RecyclerView couponList, @NonNull RalmetraProgressBar couponMainProgress,
      @NonNull LinearLayout couponSearchTop,
      @NonNull HolderCouponFiltersRedesignBinding couponSearchTopFilters,
      @NonNull HolderCouponSearchBinding couponSearchTopSearch,
      @NonNull ConstraintLayout emptyCouponLayout, @NonNull ImageView emptyListImage,
      @NonNull TextView emptyListLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activeCoupon = activeCoupon;
    this.activeCouponContainer = activeCouponContainer;
    this.couponList = couponList;
    this.couponMainProgress = couponMainProgress;
    this.couponSearchTop = couponSearchTop;
    this.couponSearchTopFilters = couponSearchTopFilters;
    this.couponSearchTopSearch = couponSearchTopSearch;
    this.emptyCouponLayout = emptyCouponLayout;
    this.emptyListImage = emptyListImage;
    this.emptyListLabel = emptyListLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailsRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build the root's LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailsRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because with attachToRoot true the inflater returns the parent
    // instead of the layout root that bind needs. The parent is still passed so the root's
    // LayoutParams match that container type.
    View root = inflater.inflate(R.layout.activity_coupon_details_redesign, parent, false);
    // With attachToParent true and a null parent this throws a NullPointerException, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailsRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if activeCoupon and activeCouponContainer are found but couponList is not, the
    // break leaves id equal to R.id.couponList, and the later lookups never run.
    missingId: {
      id = R.id.activeCoupon;
      // findChildViewById searches the descendants of rootView. Its generic result is cast on
      // assignment, so a view with this id but another class fails with ClassCastException.
      MaterialButton activeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (activeCoupon == null) {
        break missingId;
      }

      id = R.id.activeCouponContainer;
      FrameLayout activeCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeCouponContainer == null) {
        break missingId;
      }

      id = R.id.couponList;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.coupon_main_progress;
      RalmetraProgressBar couponMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (couponMainProgress == null) {
        break missingId;
      }

      id = R.id.coupon_search_top;
      LinearLayout couponSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (couponSearchTop == null) {
        break missingId;
      }

      id = R.id.coupon_search_top_filters;
      View couponSearchTopFilters = ViewBindings.findChildViewById(rootView, id);
      if (couponSearchTopFilters == null) {
        break missingId;
      }
      // Checking the included layout's own children is left to that binding's bind, applied to the
      // view found under coupon_search_top_filters.
      HolderCouponFiltersRedesignBinding binding_couponSearchTopFilters = HolderCouponFiltersRedesignBinding.bind(couponSearchTopFilters);

      id = R.id.coupon_search_top_search;
      View couponSearchTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (couponSearchTopSearch == null) {
        break missingId;
      }
      HolderCouponSearchBinding binding_couponSearchTopSearch = HolderCouponSearchBinding.bind(couponSearchTopSearch);

      id = R.id.empty_coupon_layout;
      ConstraintLayout emptyCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCouponLayout == null) {
        break missingId;
      }

      id = R.id.emptyListImage;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.emptyListLabel;
      TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all lookups have passed.
      return new ActivityCouponDetailsRedesignBinding((ConstraintLayout) rootView, activeCoupon,
          activeCouponContainer, couponList, couponMainProgress, couponSearchTop,
          binding_couponSearchTopFilters, binding_couponSearchTopSearch, emptyCouponLayout,
          emptyListImage, emptyListLabel, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing toolbar produces a message
    // ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
