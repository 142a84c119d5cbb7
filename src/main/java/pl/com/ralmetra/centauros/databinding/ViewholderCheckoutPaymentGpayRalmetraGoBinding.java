/*
 * Binds the alternate payment row layout for the row whose field names carry GooglePay, under a
 * LinearLayout root, to typed references. The layout holds a normal copy and a selected_ copy of
 * the payment block, along with the change, select and invoice address texts. inflate builds the
 * tree from the layout resource and passes it to bind. bind resolves all thirteen children in a
 * fixed order and throws on the first missing id. Otherwise it wraps them in an instance that
 * keeps only those references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Holds the views of viewholder_checkout_payment_gpay_ralmetra_go, whose root is a LinearLayout.
 * Several views come as a plain and a selected_ copy: layout, logo, group and selector. Both
 * copies live in the tree at once, and this class does not choose between them. All thirteen child
 * views are required.
 */
public final class ViewholderCheckoutPaymentGpayRalmetraGoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the incoming root to this type, so layouts
   * with another root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView gpayLogo;

  @NonNull
  public final TextView invoiceAddressGroupNumber;

  @NonNull
  public final TextView invoiceAddressGroupTitle;

  /**
   * The outer container of the plain copy. Its counterpart is selectedPaymentLayout, and both are
   * bound together.
   */
  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final ConstraintLayout paymentMethodGooglePayGroup;

  @NonNull
  public final VectorDrawableTextView paymentMethodGooglePaySelector;

  @NonNull
  public final TextView selectText;

  /**
   * The plain-copy logo is under gpay_logo, while the selected copy also has
   * selected_payment_method_google_pay_logo. Each id is looked up on its own, so all of them must
   * exist.
   */
  @NonNull
  public final ImageView selectedGpayLogo;

  @NonNull
  public final ConstraintLayout selectedPaymentLayout;

  @NonNull
  public final ConstraintLayout selectedPaymentMethodGooglePayGroup;

  @NonNull
  public final ImageView selectedPaymentMethodGooglePayLogo;

  @NonNull
  public final VectorDrawableTextView selectedPaymentMethodGooglePaySelector;

  private ViewholderCheckoutPaymentGpayRalmetraGoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView change, @NonNull ImageView gpayLogo,
      @NonNull TextView invoiceAddressGroupNumber, @NonNull TextView invoiceAddressGroupTitle,
      @NonNull ConstraintLayout paymentLayout,
      @NonNull ConstraintLayout paymentMethodGooglePayGroup,
      @NonNull VectorDrawableTextView paymentMethodGooglePaySelector,
      @NonNull TextView selectText, @NonNull ImageView selectedGpayLogo,
      @NonNull ConstraintLayout selectedPaymentLayout,
      @NonNull ConstraintLayout selectedPaymentMethodGooglePayGroup,
      @NonNull ImageView selectedPaymentMethodGooglePayLogo,
      @NonNull VectorDrawableTextView selectedPaymentMethodGooglePaySelector) {
    this.rootView = rootView;
    this.change = change;
    this.gpayLogo = gpayLogo;
    this.invoiceAddressGroupNumber = invoiceAddressGroupNumber;
    this.invoiceAddressGroupTitle = invoiceAddressGroupTitle;
    this.paymentLayout = paymentLayout;
    this.paymentMethodGooglePayGroup = paymentMethodGooglePayGroup;
    this.paymentMethodGooglePaySelector = paymentMethodGooglePaySelector;
    this.selectText = selectText;
    this.selectedGpayLogo = selectedGpayLogo;
    this.selectedPaymentLayout = selectedPaymentLayout;
    this.selectedPaymentMethodGooglePayGroup = selectedPaymentMethodGooglePayGroup;
    this.selectedPaymentMethodGooglePayLogo = selectedPaymentMethodGooglePayLogo;
    this.selectedPaymentMethodGooglePaySelector = selectedPaymentMethodGooglePaySelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCheckoutPaymentGpayRalmetraGoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, so it is the form to use when no parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheckoutPaymentGpayRalmetraGoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind expects.
    // Attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.viewholder_checkout_payment_gpay_ralmetra_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheckoutPaymentGpayRalmetraGoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All thirteen lookups share this block. The first null breaks out with id set to that lookup,
    // so later lookups never run and are never reported.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView. A view of a different type under this id
      // throws ClassCastException at this assignment rather than reaching the null check.
      id = R.id.gpay_logo;
      ImageView gpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (gpayLogo == null) {
        break missingId;
      }

      id = R.id.invoice_address_group_number;
      TextView invoiceAddressGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressGroupNumber == null) {
        break missingId;
      }

      id = R.id.invoice_address_group_title;
      TextView invoiceAddressGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressGroupTitle == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_google_pay_group;
      ConstraintLayout paymentMethodGooglePayGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePayGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_google_pay_selector;
      VectorDrawableTextView paymentMethodGooglePaySelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGooglePaySelector == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // The selected_ lookups follow the plain ones in the same order: logo, layout, group, logo,
      // selector. A layout missing the whole selected block is reported by its first missing id,
      // selected_gpay_logo.
      id = R.id.selected_gpay_logo;
      ImageView selectedGpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectedGpayLogo == null) {
        break missingId;
      }

      id = R.id.selected_payment_layout;
      ConstraintLayout selectedPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentLayout == null) {
        break missingId;
      }

      id = R.id.selected_payment_method_google_pay_group;
      ConstraintLayout selectedPaymentMethodGooglePayGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentMethodGooglePayGroup == null) {
        break missingId;
      }

      id = R.id.selected_payment_method_google_pay_logo;
      ImageView selectedPaymentMethodGooglePayLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentMethodGooglePayLogo == null) {
        break missingId;
      }

      id = R.id.selected_payment_method_google_pay_selector;
      VectorDrawableTextView selectedPaymentMethodGooglePaySelector = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentMethodGooglePaySelector == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The root cast then requires a
      // LinearLayout.
      return new ViewholderCheckoutPaymentGpayRalmetraGoBinding((LinearLayout) rootView, change,
          gpayLogo, invoiceAddressGroupNumber, invoiceAddressGroupTitle, paymentLayout,
          paymentMethodGooglePayGroup, paymentMethodGooglePaySelector, selectText, selectedGpayLogo,
          selectedPaymentLayout, selectedPaymentMethodGooglePayGroup,
          selectedPaymentMethodGooglePayLogo, selectedPaymentMethodGooglePaySelector);
    }
    // The message names the failed id in full. For example, a missing change text gives a message
    // ending in ":id/change", preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
