/*
 * Binds the holder_checkout_promotion layout, whose root is a ConstraintLayout holding the
 * promotion_name and promotion_price text views. inflate always ends in bind. bind looks up the
 * two children in that order and either builds the holder or throws a NullPointerException naming
 * the first absent id.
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

public final class HolderCheckoutPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promotionName;

  @NonNull
  public final TextView promotionPrice;

  private HolderCheckoutPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promotionName, @NonNull TextView promotionPrice) {
    this.rootView = rootView;
    this.promotionName = promotionName;
    this.promotionPrice = promotionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCheckoutPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCheckoutPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets layout params from parent;
    // addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_checkout_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCheckoutPromotionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A missing promotion_name is reported even if promotion_price is missing too, because the
    // break happens before the second lookup.
    missingId: {
      id = R.id.promotion_name;
      TextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.id.promotion_price;
      TextView promotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionPrice == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of any other type throws ClassCastException here.
      return new HolderCheckoutPromotionBinding((ConstraintLayout) rootView, promotionName,
          promotionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
