/*
 * Builds a typed holder for holder_checkout_promotion_ralmetra_go by inflating it, optionally
 * attaching it to a parent, and then resolving promotion_name and promotion_price below the root.
 * bind is the only path to an instance. It either returns a holder with both text views set or
 * throws a NullPointerException carrying the resource name of the first id not found.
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

/**
 * Uses the same ids and field names as HolderCheckoutPromotionBinding but inflates
 * holder_checkout_promotion_ralmetra_go. The two are distinct types, so one cannot stand in for
 * the other.
 */
public final class HolderCheckoutPromotionRalmetraGoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promotionName;

  @NonNull
  public final TextView promotionPrice;

  private HolderCheckoutPromotionRalmetraGoBinding(@NonNull ConstraintLayout rootView,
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
  public static HolderCheckoutPromotionRalmetraGoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build params from;
    // prefer the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCheckoutPromotionRalmetraGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_checkout_promotion_ralmetra_go, parent, false);
    // This is the only place the root is attached; when attachToParent is true, parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCheckoutPromotionRalmetraGoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in declaration order and stop at the first null, so each call reports at most
    // one missing id.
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

      return new HolderCheckoutPromotionRalmetraGoBinding((ConstraintLayout) rootView,
          promotionName, promotionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
