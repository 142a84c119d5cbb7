/*
 * Holds typed references to the child views of the viewholder_checkout_payment_blik layout, so
 * callers reach them as fields instead of repeating lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each child id once and passes the results to
 * the private constructor, and it can also be called directly on a view inflated elsewhere. The
 * lookups run in a fixed order and stop at the first id not found, which is reported through a
 * NullPointerException, so an instance exists only with every field non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

public final class ViewholderCheckoutPaymentBlikBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText blikCode;

  /**
   * Declared as plain View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View holderCheckoutBlikError;

  @NonNull
  public final ConstraintLayout paymentMethodBlikCodeDescription;

  @NonNull
  public final TextView paymentMethodBlikCodeDescriptionTv;

  @NonNull
  public final CardView paymentMethodBlikDescription;

  @NonNull
  public final TextView paymentMethodBlikDescriptionText;

  @NonNull
  public final ConstraintLayout paymentMethodBlikGroup;

  @NonNull
  public final ImageView paymentMethodBlikLogo;

  /**
   * App-specific view type; if the view found under this id is of another type, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final VectorDrawableTextView paymentMethodBlikSelector;

  @NonNull
  public final TextView paymentMethodBlikTitle;

  @NonNull
  public final TextView paymentMethodDiscountText;

  @NonNull
  public final View paymentMethodSeparator;

  @NonNull
  public final TextView textView19;

  private ViewholderCheckoutPaymentBlikBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText blikCode, @NonNull View holderCheckoutBlikError,
      @NonNull ConstraintLayout paymentMethodBlikCodeDescription,
      @NonNull TextView paymentMethodBlikCodeDescriptionTv,
      @NonNull CardView paymentMethodBlikDescription,
      @NonNull TextView paymentMethodBlikDescriptionText,
      @NonNull ConstraintLayout paymentMethodBlikGroup, @NonNull ImageView paymentMethodBlikLogo,
      @NonNull VectorDrawableTextView paymentMethodBlikSelector,
      @NonNull TextView paymentMethodBlikTitle, @NonNull TextView paymentMethodDiscountText,
      @NonNull View paymentMethodSeparator, @NonNull TextView textView19) {
    // Only stores references; instances come from bind, which has already checked every argument
    // for null.
    this.rootView = rootView;
    this.blikCode = blikCode;
    this.holderCheckoutBlikError = holderCheckoutBlikError;
    this.paymentMethodBlikCodeDescription = paymentMethodBlikCodeDescription;
    this.paymentMethodBlikCodeDescriptionTv = paymentMethodBlikCodeDescriptionTv;
    this.paymentMethodBlikDescription = paymentMethodBlikDescription;
    this.paymentMethodBlikDescriptionText = paymentMethodBlikDescriptionText;
    this.paymentMethodBlikGroup = paymentMethodBlikGroup;
    this.paymentMethodBlikLogo = paymentMethodBlikLogo;
    this.paymentMethodBlikSelector = paymentMethodBlikSelector;
    this.paymentMethodBlikTitle = paymentMethodBlikTitle;
    this.paymentMethodDiscountText = paymentMethodDiscountText;
    this.paymentMethodSeparator = paymentMethodSeparator;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCheckoutPaymentBlikBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no LayoutParams from a parent, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheckoutPaymentBlikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root rather than
    // parent; parent only supplies LayoutParams here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.viewholder_checkout_payment_blik, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheckoutPaymentBlikBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next; the code after the block runs only when a
    // break fires, because the success path returns from inside it.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // blik_code and textView19 are absent, only blik_code is named.
      id = R.id.blik_code;
      // findChildViewById searches only below rootView and returns null rather than throwing when
      // the id is absent.
      EditText blikCode = ViewBindings.findChildViewById(rootView, id);
      if (blikCode == null) {
        break missingId;
      }

      id = R.id.holder_checkout_blik_error;
      View holderCheckoutBlikError = ViewBindings.findChildViewById(rootView, id);
      if (holderCheckoutBlikError == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_code_description;
      ConstraintLayout paymentMethodBlikCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikCodeDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_code_description_tv;
      TextView paymentMethodBlikCodeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikCodeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_description;
      CardView paymentMethodBlikDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_description_text;
      TextView paymentMethodBlikDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikDescriptionText == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_group;
      ConstraintLayout paymentMethodBlikGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_logo;
      ImageView paymentMethodBlikLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikLogo == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_selector;
      VectorDrawableTextView paymentMethodBlikSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikSelector == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_title;
      TextView paymentMethodBlikTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikTitle == null) {
        break missingId;
      }

      id = R.id.payment_method_discount_text;
      TextView paymentMethodDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDiscountText == null) {
        break missingId;
      }

      id = R.id.payment_method_separator;
      View paymentMethodSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSeparator == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // though every child lookup has already succeeded.
      return new ViewholderCheckoutPaymentBlikBinding((ConstraintLayout) rootView, blikCode,
          holderCheckoutBlikError, paymentMethodBlikCodeDescription,
          paymentMethodBlikCodeDescriptionTv, paymentMethodBlikDescription,
          paymentMethodBlikDescriptionText, paymentMethodBlikGroup, paymentMethodBlikLogo,
          paymentMethodBlikSelector, paymentMethodBlikTitle, paymentMethodDiscountText,
          paymentMethodSeparator, textView19);
    }
    // For example, if holder_checkout_blik_error is the first id not found, id still holds that
    // constant, getResourceName yields a name of the form package:id/holder_checkout_blik_error,
    // and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
