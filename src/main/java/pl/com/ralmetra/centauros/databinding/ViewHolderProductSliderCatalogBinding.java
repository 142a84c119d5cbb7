/*
 * Binds the view_holder_product_slider_catalog layout, whose root is a ConstraintLayout, to fields
 * for the root, a RecyclerView and a TabLayout. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind resolves the two children by ID and throws
 * naming the first missing one. The mainSliderLayout field and getRoot return the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Both rootView and mainSliderLayout refer to the root view, so changes through either field
 * affect the same layout.
 */
public final class ViewHolderProductSliderCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainSliderLayout;

  @NonNull
  public final RecyclerView productSliderRecyclerView;

  @NonNull
  public final TabLayout sliderTabLayout;

  private ViewHolderProductSliderCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainSliderLayout,
      @NonNull RecyclerView productSliderRecyclerView, @NonNull TabLayout sliderTabLayout) {
    this.rootView = rootView;
    this.mainSliderLayout = mainSliderLayout;
    this.productSliderRecyclerView = productSliderRecyclerView;
    this.sliderTabLayout = sliderTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductSliderCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout width and height attributes at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductSliderCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.view_holder_product_slider_catalog, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductSliderCatalogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The root itself is used as mainSliderLayout rather than looked up, since findChildViewById
      // searches only beneath the root. This cast runs before any lookup, so a root of the wrong
      // class throws ClassCastException before any missing-view check.
      ConstraintLayout mainSliderLayout = (ConstraintLayout) rootView;

      id = R.id.product_slider_recycler_view;
      RecyclerView productSliderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productSliderRecyclerView == null) {
        break missingId;
      }

      id = R.id.slider_tab_layout;
      TabLayout sliderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderTabLayout == null) {
        break missingId;
      }

      // The root is cast again here, so the same object is passed both as the root and as
      // mainSliderLayout.
      return new ViewHolderProductSliderCatalogBinding((ConstraintLayout) rootView,
          mainSliderLayout, productSliderRecyclerView, sliderTabLayout);
    }
    // Only the two child lookups can reach this, so the name is either
    // product_slider_recycler_view or slider_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
