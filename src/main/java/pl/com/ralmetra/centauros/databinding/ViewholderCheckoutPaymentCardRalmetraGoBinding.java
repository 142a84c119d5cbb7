/*
 * Binds the alternate card payment layout, whose root is a LinearLayout, to typed references for
 * its child views. The inflate overloads build the tree from the layout resource and pass it to
 * bind. bind looks up the nine children in a fixed order: the change text, the invoice address
 * texts, both card groups, the selector, the recycler, the select text and the logo. The first
 * lookup that comes back empty ends binding with a NullPointerException naming that id. The object
 * keeps only the references it received and adds no behaviour of its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

/**
 * Holds the views of viewholder_checkout_payment_card_ralmetra_go. Unlike the plain card binding,
 * its root is a LinearLayout. In place of the separator and discount text it has change, select
 * and invoice address texts, a visa logo and a selected-state group. All nine fields are non-null
 * once built.
 */
public final class ViewholderCheckoutPaymentCardRalmetraGoBinding implements ViewBinding {
  /**
   * The root is held as a LinearLayout, and the cast in bind enforces this. A layout whose root is
   * a ConstraintLayout, as in the plain card binding, cannot be bound by this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView invoiceAddressGroupNumber;

  @NonNull
  public final TextView invoiceAddressGroupTitle;

  @NonNull
  public final ConstraintLayout paymentMethodCardGroup;

  /**
   * Typed as a LinearLayout, unlike the ConstraintLayout card group above. The view found under
   * its id must match that type.
   */
  @NonNull
  public final LinearLayout paymentMethodCardGroupSelected;

  @NonNull
  public final VectorDrawableTextView paymentMethodCardSelector;

  @NonNull
  public final RecyclerView paymentMethodRecyclerView;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final ImageView visaLogo;

  private ViewholderCheckoutPaymentCardRalmetraGoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView change, @NonNull TextView invoiceAddressGroupNumber,
      @NonNull TextView invoiceAddressGroupTitle,
      @NonNull ConstraintLayout paymentMethodCardGroup,
      @NonNull LinearLayout paymentMethodCardGroupSelected,
      @NonNull VectorDrawableTextView paymentMethodCardSelector,
      @NonNull RecyclerView paymentMethodRecyclerView, @NonNull TextView selectText,
      @NonNull ImageView visaLogo) {
    this.rootView = rootView;
    this.change = change;
    this.invoiceAddressGroupNumber = invoiceAddressGroupNumber;
    this.invoiceAddressGroupTitle = invoiceAddressGroupTitle;
    this.paymentMethodCardGroup = paymentMethodCardGroup;
    this.paymentMethodCardGroupSelected = paymentMethodCardGroupSelected;
    this.paymentMethodCardSelector = paymentMethodCardSelector;
    this.paymentMethodRecyclerView = paymentMethodRecyclerView;
    this.selectText = selectText;
    this.visaLogo = visaLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCheckoutPaymentCardRalmetraGoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes attachToParent false, so a null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheckoutPaymentCardRalmetraGoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the layout's own root, whatever the
    // parent. When attachToParent is true, the caller must supply a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.viewholder_checkout_payment_card_ralmetra_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheckoutPaymentCardRalmetraGoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here, leaving id set to the resource that could not be found,
    // so the code after the block can name it.
    missingId: {
      id = R.id.change;
      // findChildViewById returns the type the variable asks for. If a view with this id exists
      // but is not a TextView, the assignment throws ClassCastException rather than reaching the
      // null check.
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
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

      id = R.id.payment_method_card_group;
      ConstraintLayout paymentMethodCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_card_group_selected;
      // The id only has to exist somewhere below rootView. Nesting depth is not checked, so the
      // selected group may sit inside the card group or beside it.
      LinearLayout paymentMethodCardGroupSelected = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardGroupSelected == null) {
        break missingId;
      }

      id = R.id.payment_method_card_selector;
      VectorDrawableTextView paymentMethodCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCardSelector == null) {
        break missingId;
      }

      id = R.id.payment_method_recycler_view;
      RecyclerView paymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.visa_logo;
      ImageView visaLogo = ViewBindings.findChildViewById(rootView, id);
      if (visaLogo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast fails here if the bound tree's
      // root is not a LinearLayout.
      return new ViewholderCheckoutPaymentCardRalmetraGoBinding((LinearLayout) rootView, change,
          invoiceAddressGroupNumber, invoiceAddressGroupTitle, paymentMethodCardGroup,
          paymentMethodCardGroupSelected, paymentMethodCardSelector, paymentMethodRecyclerView,
          selectText, visaLogo);
    }
    // For example, when select_text is absent, id holds R.id.select_text at the break. The message
    // then ends in ":id/select_text", preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
