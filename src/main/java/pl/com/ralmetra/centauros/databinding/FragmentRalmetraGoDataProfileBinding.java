/*
 * Binds the views of the fragment_ralmetra_go_data_profile layout to typed final fields so callers
 * can reach them without their own lookups. Both inflate overloads end in bind, and bind can also
 * take a root that was inflated elsewhere. bind resolves each child by ID, casts the root to
 * FrameLayout and passes everything to the private constructor. An instance exists only once every
 * listed view was found, so a layout lacking any of these IDs fails at bind time rather than later
 * at use.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RodoInfoView;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;

public final class FragmentRalmetraGoDataProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RalmetraCheckBox checkbox;

  @NonNull
  public final View checkboxClickableView;

  @NonNull
  public final RecyclerView einvoiceRecyclerView;

  @NonNull
  public final TextView infoPaymentCard;

  @NonNull
  public final TextView invoiceRngInfo;

  /**
   * Holds the same object as rootView: bind casts the root into this field instead of searching
   * for it, so materialCard and getRoot() return one FrameLayout.
   */
  @NonNull
  public final FrameLayout materialCard;

  @NonNull
  public final RecyclerView paymentCardRecyclerView;

  @NonNull
  public final RodoInfoView rodoView;

  @NonNull
  public final TextView titlePaymentCard;

  @NonNull
  public final TextView txtDescription;

  private FragmentRalmetraGoDataProfileBinding(@NonNull FrameLayout rootView,
      @NonNull RalmetraCheckBox checkbox, @NonNull View checkboxClickableView,
      @NonNull RecyclerView einvoiceRecyclerView, @NonNull TextView infoPaymentCard,
      @NonNull TextView invoiceRngInfo, @NonNull FrameLayout materialCard,
      @NonNull RecyclerView paymentCardRecyclerView, @NonNull RodoInfoView rodoView,
      @NonNull TextView titlePaymentCard, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxClickableView = checkboxClickableView;
    this.einvoiceRecyclerView = einvoiceRecyclerView;
    this.infoPaymentCard = infoPaymentCard;
    this.invoiceRngInfo = invoiceRngInfo;
    this.materialCard = materialCard;
    this.paymentCardRecyclerView = paymentCardRecyclerView;
    this.rodoView = rodoView;
    this.titlePaymentCard = titlePaymentCard;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalmetraGoDataProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraGoDataProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the parent only supplies layout params;
    // attaching is done by addView below, which assumes a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_ralmetra_go_data_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraGoDataProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.checkbox;
      RalmetraCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_clickable_view;
      View checkboxClickableView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxClickableView == null) {
        break missingId;
      }

      id = R.id.einvoice_recycler_view;
      RecyclerView einvoiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (einvoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.info_payment_card;
      TextView infoPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (infoPaymentCard == null) {
        break missingId;
      }

      id = R.id.invoice_rng_info;
      TextView invoiceRngInfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRngInfo == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than looked up among the children; a
      // root that is not a FrameLayout throws ClassCastException here, after the first five
      // lookups have already passed.
      FrameLayout materialCard = (FrameLayout) rootView;

      id = R.id.payment_card_recycler_view;
      RecyclerView paymentCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.rodo_view;
      RodoInfoView rodoView = ViewBindings.findChildViewById(rootView, id);
      if (rodoView == null) {
        break missingId;
      }

      id = R.id.title_payment_card;
      TextView titlePaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (titlePaymentCard == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new FragmentRalmetraGoDataProfileBinding((FrameLayout) rootView, checkbox,
          checkboxClickableView, einvoiceRecyclerView, infoPaymentCard, invoiceRngInfo,
          materialCard, paymentCardRecyclerView, rodoView, titlePaymentCard, txtDescription);
    }
    // Reached only through a break, with id still holding the first ID that failed; a missing
    // checkbox, for example, gives the message followed by the full package:id/checkbox resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
