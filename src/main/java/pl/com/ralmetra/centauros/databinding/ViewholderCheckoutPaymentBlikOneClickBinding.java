/*
 * Gives field access to the child views of the viewholder_checkout_payment_blik_one_click layout.
 * The path matches the plain blik binding: an inflate overload creates the tree, bind looks up
 * each of the thirteen child ids under the root in a fixed order, and the private constructor
 * stores the results. The first id that cannot be found stops the lookups and becomes a
 * NullPointerException carrying its resource name, so no instance exists with a null field. Three
 * ids, payment_method_discount_text, payment_method_separator and textView19, are the same R.id
 * constants the plain blik binding uses.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

public final class ViewholderCheckoutPaymentBlikOneClickBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; its ConstraintLayout type relies on the cast made in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText blikOneClickCode;

  /**
   * Plain View type, so any kind of view under this id satisfies bind.
   */
  @NonNull
  public final View holderCheckoutBlikOneClickError;

  @NonNull
  public final TextView paymentMethodBlikOneClickAddBank;

  @NonNull
  public final ConstraintLayout paymentMethodBlikOneClickCodeDescription;

  @NonNull
  public final TextView paymentMethodBlikOneClickCodeDescriptionTv;

  /**
   * Typed as ConstraintLayout, whereas the plain blik binding's description container is a
   * CardView; bind fails with ClassCastException if the view under this id has another type.
   */
  @NonNull
  public final ConstraintLayout paymentMethodBlikOneClickDescription;

  @NonNull
  public final ConstraintLayout paymentMethodBlikOneClickGroup;

  @NonNull
  public final ImageView paymentMethodBlikOneClickLogo;

  @NonNull
  public final TextView paymentMethodBlikOneClickSelectedBank;

  /**
   * App-specific view type; a view of a different class under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final VectorDrawableTextView paymentMethodBlikOneClickSelector;

  @NonNull
  public final TextView paymentMethodDiscountText;

  @NonNull
  public final View paymentMethodSeparator;

  @NonNull
  public final TextView textView19;

  private ViewholderCheckoutPaymentBlikOneClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText blikOneClickCode, @NonNull View holderCheckoutBlikOneClickError,
      @NonNull TextView paymentMethodBlikOneClickAddBank,
      @NonNull ConstraintLayout paymentMethodBlikOneClickCodeDescription,
      @NonNull TextView paymentMethodBlikOneClickCodeDescriptionTv,
      @NonNull ConstraintLayout paymentMethodBlikOneClickDescription,
      @NonNull ConstraintLayout paymentMethodBlikOneClickGroup,
      @NonNull ImageView paymentMethodBlikOneClickLogo,
      @NonNull TextView paymentMethodBlikOneClickSelectedBank,
      @NonNull VectorDrawableTextView paymentMethodBlikOneClickSelector,
      @NonNull TextView paymentMethodDiscountText, @NonNull View paymentMethodSeparator,
      @NonNull TextView textView19) {
    // Assigns the references without further checks, relying on bind having rejected every null
    // beforehand.
    this.rootView = rootView;
    this.blikOneClickCode = blikOneClickCode;
    this.holderCheckoutBlikOneClickError = holderCheckoutBlikOneClickError;
    this.paymentMethodBlikOneClickAddBank = paymentMethodBlikOneClickAddBank;
    this.paymentMethodBlikOneClickCodeDescription = paymentMethodBlikOneClickCodeDescription;
    this.paymentMethodBlikOneClickCodeDescriptionTv = paymentMethodBlikOneClickCodeDescriptionTv;
    this.paymentMethodBlikOneClickDescription = paymentMethodBlikOneClickDescription;
    this.paymentMethodBlikOneClickGroup = paymentMethodBlikOneClickGroup;
    this.paymentMethodBlikOneClickLogo = paymentMethodBlikOneClickLogo;
    this.paymentMethodBlikOneClickSelectedBank = paymentMethodBlikOneClickSelectedBank;
    this.paymentMethodBlikOneClickSelector = paymentMethodBlikOneClickSelector;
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
  public static ViewholderCheckoutPaymentBlikOneClickBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheckoutPaymentBlikOneClickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root whatever the flag, and parent
    // is used only to build LayoutParams for it.
    View root = inflater.inflate(R.layout.viewholder_checkout_payment_blik_one_click, parent, false);
    if (attachToParent) {
      // Attaching by hand needs parent to be non-null when attachToParent is true; otherwise this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheckoutPaymentBlikOneClickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left only through a break, with id holding the failing constant; a full run of
    // lookups returns from inside and never reaches the code after it.
    missingId: {
      // Lookups go in this fixed order, so when blik_one_click_code and payment_method_separator
      // are both absent, only blik_one_click_code appears in the exception.
      id = R.id.blik_one_click_code;
      EditText blikOneClickCode = ViewBindings.findChildViewById(rootView, id);
      if (blikOneClickCode == null) {
        break missingId;
      }

      id = R.id.holder_checkout_blik_one_click_error;
      View holderCheckoutBlikOneClickError = ViewBindings.findChildViewById(rootView, id);
      if (holderCheckoutBlikOneClickError == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_add_bank;
      TextView paymentMethodBlikOneClickAddBank = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickAddBank == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_code_description;
      ConstraintLayout paymentMethodBlikOneClickCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickCodeDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_code_description_tv;
      TextView paymentMethodBlikOneClickCodeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickCodeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_description;
      ConstraintLayout paymentMethodBlikOneClickDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_group;
      ConstraintLayout paymentMethodBlikOneClickGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_logo;
      ImageView paymentMethodBlikOneClickLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickLogo == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_selected_bank;
      TextView paymentMethodBlikOneClickSelectedBank = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickSelectedBank == null) {
        break missingId;
      }

      id = R.id.payment_method_blik_one_click_selector;
      VectorDrawableTextView paymentMethodBlikOneClickSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBlikOneClickSelector == null) {
        break missingId;
      }

      // Shares this id with the plain blik binding, but the lookup is scoped to this rootView, so
      // a view with the same id elsewhere in the window is not picked up.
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

      // The root must itself be a ConstraintLayout; otherwise the cast throws ClassCastException
      // after all thirteen lookups have passed.
      return new ViewholderCheckoutPaymentBlikOneClickBinding((ConstraintLayout) rootView,
          blikOneClickCode, holderCheckoutBlikOneClickError, paymentMethodBlikOneClickAddBank,
          paymentMethodBlikOneClickCodeDescription, paymentMethodBlikOneClickCodeDescriptionTv,
          paymentMethodBlikOneClickDescription, paymentMethodBlikOneClickGroup,
          paymentMethodBlikOneClickLogo, paymentMethodBlikOneClickSelectedBank,
          paymentMethodBlikOneClickSelector, paymentMethodDiscountText, paymentMethodSeparator,
          textView19);
    }
    // For example, if every view up to payment_method_blik_one_click_selected_bank is found but
    // that one is missing, id still holds its constant and the message names
    // package:id/payment_method_blik_one_click_selected_bank.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads, which pass the exception straight through.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
