/*
 * Binds the shopping mission details screen, including two included layouts that come back as
 * their own binding objects. inflate creates the tree and passes the root to bind; bind resolves
 * nine children in a fixed order, wraps the two includes with their bindings' bind methods, and
 * only then builds the object, so every field is set on any instance. The first missing ID stops
 * bind with a NullPointerException carrying that ID's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_shopping_mission_details: toolbar, the mission list under a coordinator, the
 * sticky search/filter bar (two included holders), the main progress and the action button below.
 */
public final class ActivityShoppingMissionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout activeCouponContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView missionList;

  @NonNull
  public final ProgressBar missionMainProgress;

  @NonNull
  public final LinearLayout missionSearchTop;

  @NonNull
  public final HolderCouponFiltersBinding missionSearchTopFilters;

  @NonNull
  public final HolderShoppingMissionSearchBinding missionSearchTopSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the two include bindings already built by bind, so callers reach their inner views
   * through those objects instead of the raw include roots.
   */
  private ActivityShoppingMissionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull FrameLayout activeCouponContainer,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView missionList,
      @NonNull ProgressBar missionMainProgress, @NonNull LinearLayout missionSearchTop,
      @NonNull HolderCouponFiltersBinding missionSearchTopFilters,
      @NonNull HolderShoppingMissionSearchBinding missionSearchTopSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activeCouponContainer = activeCouponContainer;
    this.coordinator = coordinator;
    this.missionList = missionList;
    this.missionMainProgress = missionMainProgress;
    this.missionSearchTop = missionSearchTop;
    this.missionSearchTopFilters = missionSearchTopFilters;
    this.missionSearchTopSearch = missionSearchTopSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingMissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingMissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; attachToParent true therefore needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_shopping_mission_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingMissionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // IDs here are camelCase resource names, so the error message shows names like actionButton
      // rather than snake_case ones.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.activeCouponContainer;
      FrameLayout activeCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeCouponContainer == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.missionList;
      RecyclerView missionList = ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.missionMainProgress;
      ProgressBar missionMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (missionMainProgress == null) {
        break missingId;
      }

      id = R.id.missionSearchTop;
      LinearLayout missionSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (missionSearchTop == null) {
        break missingId;
      }

      id = R.id.missionSearchTopFilters;
      // Found as a plain View, because the typed result is the child binding built from it next.
      View missionSearchTopFilters = ViewBindings.findChildViewById(rootView, id);
      if (missionSearchTopFilters == null) {
        break missingId;
      }
      // The inner binding is built right after its root is found and before the remaining lookups,
      // so any exception from it is raised before the toolbar lookup runs.
      HolderCouponFiltersBinding binding_missionSearchTopFilters = HolderCouponFiltersBinding.bind(missionSearchTopFilters);

      id = R.id.missionSearchTopSearch;
      View missionSearchTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (missionSearchTopSearch == null) {
        break missingId;
      }
      // Same as the filters include: the found root is handed to the search holder's bind and only
      // the resulting binding is kept.
      HolderShoppingMissionSearchBinding binding_missionSearchTopSearch = HolderShoppingMissionSearchBinding.bind(missionSearchTopSearch);

      // Last lookup; with every earlier view present and no toolbar, id is R.id.toolbar and the
      // message names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once all nine lookups and both include
      // bindings are done.
      return new ActivityShoppingMissionDetailsBinding((LinearLayout) rootView, actionButton,
          activeCouponContainer, coordinator, missionList, missionMainProgress, missionSearchTop,
          binding_missionSearchTopFilters, binding_missionSearchTopSearch, toolbar);
    }
    // id always holds the ID of the step that broke out, since each step assigns it before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
