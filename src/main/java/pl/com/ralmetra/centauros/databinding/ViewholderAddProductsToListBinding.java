/*
 * Binds viewholder_add_products_to_list, a layout whose root is itself a MaterialButton, so no
 * child lookup is needed. inflate creates the view, optionally attaches it to the parent, and bind
 * wraps it in a holder whose button field and getRoot return the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderAddProductsToListBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton addToShoppingListButton;

  private ViewholderAddProductsToListBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton addToShoppingListButton) {
    this.rootView = rootView;
    this.addToShoppingListButton = addToShoppingListButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAddProductsToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddProductsToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_add_products_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAddProductsToListBinding bind(@NonNull View rootView) {
    // There is no id search here, so the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton throws ClassCastException rather than the missing-view
    // NullPointerException.
    MaterialButton addToShoppingListButton = (MaterialButton) rootView;

    // Both fields receive the same view object.
    return new ViewholderAddProductsToListBinding((MaterialButton) rootView, addToShoppingListButton
        );
  }
}
