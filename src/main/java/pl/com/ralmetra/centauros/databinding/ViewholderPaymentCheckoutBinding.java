/*
 * Binds an inflated viewholder_payment_checkout tree to a discount_rgo CardView, an icon and a
 * name text under a LinearLayout root. inflate leads into bind, which checks those three ids in
 * that order and throws on the first missing one. An instance is built only when all three are
 * present.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderPaymentCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView nested inside the LinearLayout root; the lookup requires the view under
   * discount_rgo to be a CardView or a subclass.
   */
  @NonNull
  public final CardView discountRgo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ViewholderPaymentCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView discountRgo, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.discountRgo = discountRgo;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.viewholder_payment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPaymentCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If discount_rgo is absent, the icon and name lookups are skipped and only discount_rgo is
    // reported.
    missingId: {
      id = R.id.discount_rgo;
      CardView discountRgo = ViewBindings.findChildViewById(rootView, id);
      if (discountRgo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups have passed.
      return new ViewholderPaymentCheckoutBinding((LinearLayout) rootView, discountRgo, icon, name);
    }
    // id still holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
