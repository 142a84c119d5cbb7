/*
 * Holds typed references to the views of the find_shop_appbar layout: a toolbar, tabs, a search
 * field with its container, and an embedded product micro view. The inflate overloads create the
 * layout and pass it to bind, and bind can also wrap a tree that was inflated elsewhere. bind
 * looks up each required child by id and returns an instance only when every one is found;
 * otherwise it throws. The instance keeps no state beyond these final view references.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

public final class FindShopAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Wraps the product_micro_view subtree in its own binding, so that subtree's children are
   * reached through this nested object, not through fields here.
   */
  @NonNull
  public final ProductMicroViewBinding productMicroView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private FindShopAppbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ProductMicroViewBinding productMicroView, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputContainer, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.productMicroView = productMicroView;
    this.searchInput = searchInput;
    this.searchInputContainer = searchInputContainer;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindShopAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindShopAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false, so the parent only supplies layout parameters;
    // the addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.find_shop_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindShopAppbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the first missing
    // view in this order; if only tabs is absent, the message names the tabs resource.
    missingId: {
      id = R.id.product_micro_view;
      View productMicroView = ViewBindings.findChildViewById(rootView, id);
      if (productMicroView == null) {
        break missingId;
      }
      ProductMicroViewBinding binding_productMicroView = ProductMicroViewBinding.bind(productMicroView);

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputContainer;
      TextInputLayout searchInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to AppBarLayout makes a tree with another root type fail here with a
      // ClassCastException.
      return new FindShopAppbarBinding((AppBarLayout) rootView, binding_productMicroView, searchInput,
          searchInputContainer, tabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
