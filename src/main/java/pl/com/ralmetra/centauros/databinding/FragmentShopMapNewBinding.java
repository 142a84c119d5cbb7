/*
 * Binds the new shop-map layout, which holds a location button and an included shop card. bind
 * finds both by id, wraps the card's root in its own ShopCardBinding and stores that nested
 * binding in place of a raw view. The first missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentShopMapNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton locationButton;

  /**
   * A nested binding for the included card; callers reach the card's views through this field
   * instead of searching the root.
   */
  @NonNull
  public final ShopCardBinding shopCardContainer;

  private FragmentShopMapNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton locationButton,
      @NonNull ShopCardBinding shopCardContainer) {
    this.rootView = rootView;
    this.locationButton = locationButton;
    this.shopCardContainer = shopCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMapNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_map_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopMapNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.locationButton;
      FloatingActionButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.shopCardContainer;
      // Looked up as a plain View because only its presence is checked here; turning it into typed
      // card views is left to ShopCardBinding.
      View shopCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopCardContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so ShopCardBinding.bind never receives null.
      ShopCardBinding shopCardContainerBinding = ShopCardBinding.bind(shopCardContainer);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentShopMapNewBinding((ConstraintLayout) rootView, locationButton,
          shopCardContainerBinding);
    }
    // The recorded id is either locationButton or shopCardContainer, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
