/*
 * Exposes typed references to ten views in the viewholder_checkout_payment_bank layout, which has
 * a ConstraintLayout root. Several fields are themselves ConstraintLayout groups: bank_holder,
 * p24_description and p24_group. The rest are images, text, a MaterialButton, the project's
 * VectorDrawableTextView and a plain separator view. Inflation always goes through the
 * three-argument inflate, which inflates unattached, attaches by hand if asked, and then calls
 * bind. bind resolves all ten IDs in a fixed order and returns a binding only when each one is
 * found. The first missing ID is turned into its resource name and thrown as a
 * NullPointerException.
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

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

public final class ViewholderCheckoutPaymentBankBinding implements ViewBinding {
  /**
   * The layout root, private to the binding and returned by getRoot. bind casts it to
   * ConstraintLayout only after all ten children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout container found by ID beneath the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout paymentMethodBankHolder;

  @NonNull
  public final TextView paymentMethodDiscountText;

  @NonNull
  public final ImageView paymentMethodP24BankImage;

  /**
   * Bound as a ConstraintLayout group rather than a text view, so callers receive a container.
   */
  @NonNull
  public final ConstraintLayout paymentMethodP24Description;

  @NonNull
  public final ConstraintLayout paymentMethodP24Group;

  @NonNull
  public final ImageView paymentMethodP24Logo;

  @NonNull
  public final MaterialButton paymentMethodP24SelectBankButton;

  @NonNull
  public final TextView paymentMethodP24SelectedBank;

  /**
   * Typed as the project's VectorDrawableTextView, so the layout must declare that class for this
   * ID. A different view class at this ID would fail the assignment from findChildViewById with
   * ClassCastException.
   */
  @NonNull
  public final VectorDrawableTextView paymentMethodP24Selector;

  /**
   * Held as a plain View because only View methods are needed to reach it.
   */
  @NonNull
  public final View paymentMethodSeparator;

  private ViewholderCheckoutPaymentBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paymentMethodBankHolder,
      @NonNull TextView paymentMethodDiscountText,
      @NonNull ImageView paymentMethodP24BankImage,
      @NonNull ConstraintLayout paymentMethodP24Description,
      @NonNull ConstraintLayout paymentMethodP24Group, @NonNull ImageView paymentMethodP24Logo,
      @NonNull MaterialButton paymentMethodP24SelectBankButton,
      @NonNull TextView paymentMethodP24SelectedBank,
      @NonNull VectorDrawableTextView paymentMethodP24Selector,
      @NonNull View paymentMethodSeparator) {
    this.rootView = rootView;
    this.paymentMethodBankHolder = paymentMethodBankHolder;
    this.paymentMethodDiscountText = paymentMethodDiscountText;
    this.paymentMethodP24BankImage = paymentMethodP24BankImage;
    this.paymentMethodP24Description = paymentMethodP24Description;
    this.paymentMethodP24Group = paymentMethodP24Group;
    this.paymentMethodP24Logo = paymentMethodP24Logo;
    this.paymentMethodP24SelectBankButton = paymentMethodP24SelectBankButton;
    this.paymentMethodP24SelectedBank = paymentMethodP24SelectedBank;
    this.paymentMethodP24Selector = paymentMethodP24Selector;
    this.paymentMethodSeparator = paymentMethodSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCheckoutPaymentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheckoutPaymentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Passing parent lets it derive layout parameters, and
    // the flag is honoured by the explicit addView that follows.
    View root = inflater.inflate(R.layout.viewholder_checkout_payment_bank, parent, false);
    // addView is called on parent without a null check, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheckoutPaymentBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order, each assigning id before it searches. Any null result
    // breaks out of the block with id still set to that view's ID, and the later IDs are not
    // searched. Example: if the first six views are found but
    // payment_method_p24_select_bank_button is missing, the seventh lookup breaks and the message
    // names that ID. The three remaining views are not looked up.
    missingId: {
      id = R.id.payment_method_bank_holder;
      ConstraintLayout paymentMethodBankHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBankHolder == null) {
        break missingId;
      }

      id = R.id.payment_method_discount_text;
      TextView paymentMethodDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDiscountText == null) {
        break missingId;
      }

      id = R.id.payment_method_p24_bank_image;
      ImageView paymentMethodP24BankImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24BankImage == null) {
        break missingId;
      }

      id = R.id.payment_method_p24_description;
      ConstraintLayout paymentMethodP24Description = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24Description == null) {
        break missingId;
      }

      id = R.id.payment_method_p24_group;
      ConstraintLayout paymentMethodP24Group = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24Group == null) {
        break missingId;
      }

      id = R.id.payment_method_p24_logo;
      ImageView paymentMethodP24Logo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24Logo == null) {
        break missingId;
      }

      id = R.id.payment_method_p24_select_bank_button;
      MaterialButton paymentMethodP24SelectBankButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24SelectBankButton == null) {
        break missingId;
      }

      id = R.id.payment_method_p24_selected_bank;
      TextView paymentMethodP24SelectedBank = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24SelectedBank == null) {
        break missingId;
      }

      id = R.id.payment_method_p24_selector;
      VectorDrawableTextView paymentMethodP24Selector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodP24Selector == null) {
        break missingId;
      }

      id = R.id.payment_method_separator;
      View paymentMethodSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSeparator == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root cast here throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ViewholderCheckoutPaymentBankBinding((ConstraintLayout) rootView,
          paymentMethodBankHolder, paymentMethodDiscountText, paymentMethodP24BankImage,
          paymentMethodP24Description, paymentMethodP24Group, paymentMethodP24Logo,
          paymentMethodP24SelectBankButton, paymentMethodP24SelectedBank, paymentMethodP24Selector,
          paymentMethodSeparator);
    }
    // Runs only after a break, so id always refers to a child that was not found. getResourceName
    // gives the readable name that is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
