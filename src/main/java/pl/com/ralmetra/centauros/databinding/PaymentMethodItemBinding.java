/*
 * Binds the payment_method_item layout, exposing an inner LinearLayout, an icon, and a name shown
 * in the project's VectorDrawableTextView. bind looks the three up below the root in order,
 * payment_item, payment_icon, payment_name, and throws a NullPointerException naming the first one
 * missing. Each inflate overload funnels into bind, so all instances carry the same three non-null
 * views.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Binding for payment_method_item with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate field from rootView; findChildViewById searches only the root's descendants and
   * never matches the root itself, so payment_item must be on a descendant.
   */
  @NonNull
  public final LinearLayout paymentItem;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final VectorDrawableTextView paymentName;

  private PaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentItem,
      @NonNull ImageView paymentIcon,
      @NonNull VectorDrawableTextView paymentName) {
    this.rootView = rootView;
    this.paymentItem = paymentItem;
    this.paymentIcon = paymentIcon;
    this.paymentName = paymentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout parameters apply
    // while the returned view stays the item's own root.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.payment_item;
      LinearLayout paymentItem = ViewBindings.findChildViewById(rootView, id);
      if (paymentItem == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_name;
      // The assignment casts to VectorDrawableTextView, so a view of another class under
      // payment_name throws ClassCastException rather than the missing-view error.
      VectorDrawableTextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      return new PaymentMethodItemBinding((LinearLayout) rootView, paymentItem, paymentIcon, paymentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
