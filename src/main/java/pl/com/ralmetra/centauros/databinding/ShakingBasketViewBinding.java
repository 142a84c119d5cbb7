/*
 * Binds the shaking_basket_view layout, a MotionLayout root with a basket icon and a product
 * counter text, into typed fields. inflate creates the hierarchy and hands it to bind, which finds
 * both children by id, basket_icon first, and throws naming the first that is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ShakingBasketViewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView basketIcon;

  @NonNull
  public final TextView productCounter;

  private ShakingBasketViewBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView basketIcon, @NonNull TextView productCounter) {
    this.rootView = rootView;
    this.basketIcon = basketIcon;
    this.productCounter = productCounter;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShakingBasketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShakingBasketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is attached only by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shaking_basket_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShakingBasketViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.basket_icon;
      AppCompatImageView basketIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketIcon == null) {
        break missingId;
      }

      // Reached only once basket_icon was found, so with both children missing the message names
      // basket_icon.
      id = R.id.product_counter;
      TextView productCounter = ViewBindings.findChildViewById(rootView, id);
      if (productCounter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a MotionLayout.
      return new ShakingBasketViewBinding((MotionLayout) rootView, basketIcon, productCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
