/*
 * Gives typed access to the app bar, collapsing toolbar layout, RecyclerView and toolbar of
 * activity_dashboard_catalog. Both inflate overloads end in bind, which looks each child up by id
 * and either builds the binding or throws, naming the first id it could not find. Instances hold
 * only final references, so the fields set by one inflate or bind call stay fixed.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_dashboard_catalog with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityDashboardCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout catalogAppBar;

  @NonNull
  public final CollapsingToolbarLayout catalogCollapsingLayout;

  @NonNull
  public final RecyclerView productCategory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and bind is its only caller, so no instance exists unless all four lookups succeeded.
   */
  private ActivityDashboardCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout catalogAppBar,
      @NonNull CollapsingToolbarLayout catalogCollapsingLayout,
      @NonNull RecyclerView productCategory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.catalogAppBar = catalogAppBar;
    this.catalogCollapsingLayout = catalogCollapsingLayout;
    this.productCategory = productCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the root's layout_
    // attributes from the XML are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.catalog_app_bar;
      AppBarLayout catalogAppBar = ViewBindings.findChildViewById(rootView, id);
      if (catalogAppBar == null) {
        break missingId;
      }

      id = R.id.catalog_collapsing_layout;
      CollapsingToolbarLayout catalogCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.product_category;
      RecyclerView productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported: with product_category and toolbar both missing, the exception names
      // product_category.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast fails with ClassCastException
      // instead of the exception below.
      return new ActivityDashboardCatalogBinding((LinearLayout) rootView,
          catalogAppBar, catalogCollapsingLayout, productCategory, toolbar);
    }
    // getResourceName returns the package:type/entry form, so for a missing toolbar the message
    // ends in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
