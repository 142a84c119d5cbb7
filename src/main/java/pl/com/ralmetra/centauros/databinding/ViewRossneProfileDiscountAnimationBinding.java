/*
 * Inflates the view_rossne_profile_discount_animation layout, or wraps a view already inflated
 * from it, exposing a Lottie animation view, three text views and a Material button. Construction
 * always runs through bind. bind finds the five children by id in a fixed order, stops at the
 * first absent one and reports it in a NullPointerException. The private constructor only stores
 * what bind found, so every public field is non-null on a returned instance.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneProfileDiscountAnimationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView discountDescription;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton productsButton;

  private ViewRossneProfileDiscountAnimationBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView discountDescription,
      @NonNull TextView discountValue, @NonNull TextView header,
      @NonNull MaterialButton productsButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.discountDescription = discountDescription;
    this.discountValue = discountValue;
    this.header = header;
    this.productsButton = productsButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneProfileDiscountAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so layout_ attributes on the root are
    // not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneProfileDiscountAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type be used for the root, while attachToRoot false
    // keeps the root as the return value.
    View root = inflater.inflate(R.layout.view_rossne_profile_discount_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneProfileDiscountAnimationBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Order here sets precedence: if header and products_button are both absent, the message names
    // only header.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.discount_description;
      TextView discountDescription = ViewBindings.findChildViewById(rootView, R.id.discount_description);
      if (discountDescription == null) {
        break missingId;
      }

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, R.id.discount_value);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.products_button;
      MaterialButton productsButton = ViewBindings.findChildViewById(rootView, R.id.products_button);
      if (productsButton == null) {
        break missingId;
      }

      // A root of any other class fails with ClassCastException here, after every child lookup has
      // already passed.
      return new ViewRossneProfileDiscountAnimationBinding((MaterialCardView) rootView,
          animationView, discountDescription, discountValue, header, productsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in id/products_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
