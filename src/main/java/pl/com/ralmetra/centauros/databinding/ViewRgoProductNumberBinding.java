/*
 * Binds the view_rgo_product_number layout, exposing a single TextView with the ID
 * favorite_product_count under a ConstraintLayout root. Both inflate overloads pass the inflated
 * root to bind. bind's one lookup either yields the binding or throws a NullPointerException
 * naming favorite_product_count.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewRgoProductNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteProductCount;

  private ViewRgoProductNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteProductCount) {
    this.rootView = rootView;
    this.favoriteProductCount = favoriteProductCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRgoProductNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRgoProductNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_rgo_product_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRgoProductNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With only one lookup, the error path can only ever report favorite_product_count.
    missingId: {
      id = R.id.favorite_product_count;
      TextView favoriteProductCount = ViewBindings.findChildViewById(rootView, id);
      if (favoriteProductCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child was
      // found.
      return new ViewRgoProductNumberBinding((ConstraintLayout) rootView, favoriteProductCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
