/*
 * Binds the payment row layout for the row whose field names carry GooglePay to typed references:
 * the discount text, group, logo, selector and separator, under a ConstraintLayout root. The
 * inflate overloads build the tree and pass it to bind. bind resolves each child in turn and
 * throws on the first one that is missing. An instance is only ever produced by bind after all
 * five lookups succeed, so its fields are never null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Keeps the same shape as the card binding. The separator and discount text fields share ids with
 * it, so code that only touches those two can treat both rows alike.
 */
public final class ViewholderCheckoutPaymentGpayBinding implements ViewBinding {
  /**
   * Reached through getRoot as a ConstraintLayout, matching the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentMethodDiscountText;

  @NonNull
  public final ConstraintLayout paymentMethodGooglePayGroup;

  @NonNull
  public final ImageView paymentMethodGooglePayLogo;

  @NonNull
  public final VectorDrawableTextView paymentMethodGooglePaySelector;

  @NonNull
  public final View paymentMethodSeparator;

  private ViewholderCheckoutPaymentGpayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentMethodDiscountText,
      @NonNull ConstraintLayout paymentMethodGooglePayGroup,
      @NonNull ImageView paymentMethodGooglePayLogo,
      @NonNull VectorDrawableTextView paymentMethodGooglePaySelector,
      @NonNull View paymentMethodSeparator) {
    this.rootView = rootView;
    this.paymentMethodDiscountText = paymentMethodDiscountText;
    this.paymentMethodGooglePayGroup = paymentMethodGooglePayGroup;
    this.paymentMethodGooglePayLogo = paymentMethodGooglePayLogo;
    this.paymentMethodGooglePaySelector = paymentMethodGooglePaySelector;
    this.paymentMethodSeparator = paymentMethodSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCheckoutPaymentGpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheckoutPaymentGpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching waits for the check below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_checkout_payment_gpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheckoutPaymentGpayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any step below skips the return and lands at the throw, where id still
    // identifies the failing lookup.
    missingId: {
      id = R.id.payment_method_discount_text;
      TextView paymentMethodDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDiscountText == null) {
        break missingId;
      }

      id = R.id.payment_method_google_pay_group;
      ConstraintLayout paymentMethodGooglePayGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePayGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_google_pay_logo;
      ImageView paymentMethodGooglePayLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePayLogo == null) {
        break missingId;
      }

      id = R.id.payment_method_google_pay_selector;
      // The selector is a project view type. The view found under this id must be that type, or
      // the assignment throws ClassCastException before the null check.
      VectorDrawableTextView paymentMethodGooglePaySelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePaySelector == null) {
        break missingId;
      }

      id = R.id.payment_method_separator;
      View paymentMethodSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSeparator == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root and is checked only after all five lookups
      // succeed.
      return new ViewholderCheckoutPaymentGpayBinding((ConstraintLayout) rootView,
          paymentMethodDiscountText, paymentMethodGooglePayGroup, paymentMethodGooglePayLogo,
          paymentMethodGooglePaySelector, paymentMethodSeparator);
    }
    // A missing separator, for example, leaves id at R.id.payment_method_separator, so the message
    // ends in ":id/payment_method_separator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
