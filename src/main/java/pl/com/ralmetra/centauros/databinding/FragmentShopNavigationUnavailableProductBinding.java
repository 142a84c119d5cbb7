/*
 * Binds the unavailable product screen, with its bottom module, icon and title, to typed final
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind finds all three
 * children by id and builds the binding, or throws naming the first one it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.shopNavigation.views.ShopNavigationBottomModuleView;

public final class FragmentShopNavigationUnavailableProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShopNavigationBottomModuleView bottomModule;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  private FragmentShopNavigationUnavailableProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopNavigationBottomModuleView bottomModule, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomModule = bottomModule;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated root, not any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static FragmentShopNavigationUnavailableProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopNavigationUnavailableProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; adding happens below
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shop_navigation_unavailable_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopNavigationUnavailableProductBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks run in field order, bottom_module, icon, then title, and the first null jumps to
    // the throw with id still set to that view.
    missingId: {
      id = R.id.bottom_module;
      ShopNavigationBottomModuleView bottomModule = ViewBindings.findChildViewById(rootView, id);
      if (bottomModule == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after every lookup found its view; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentShopNavigationUnavailableProductBinding((ConstraintLayout) rootView,
          bottomModule, icon, title);
    }
    // Resolves id to its package:id/name form so the exception names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
