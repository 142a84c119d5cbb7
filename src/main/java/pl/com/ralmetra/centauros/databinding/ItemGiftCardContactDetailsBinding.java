/*
 * Binds the item_gift_card_contact_details layout, a ConstraintLayout holding a divider, a title
 * and email and phone text views, to typed final fields. Both inflate overloads inflate without
 * attaching, optionally add the view to the parent, then hand the tree to bind. bind looks up each
 * child by id in a fixed order and throws on the first one that is absent. The root itself serves
 * as mainView, so rootView and mainView hold the same object.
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

public final class ItemGiftCardContactDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView invoiceTitle;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView txtContactDetailsEmail;

  @NonNull
  public final TextView txtContactDetailsPhone;

  /**
   * Private, so bind is the only way to build an instance and every field is set once and never
   * reassigned.
   */
  private ItemGiftCardContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView invoiceTitle, @NonNull ConstraintLayout mainView,
      @NonNull TextView txtContactDetailsEmail, @NonNull TextView txtContactDetailsPhone) {
    this.rootView = rootView;
    this.divider = divider;
    this.invoiceTitle = invoiceTitle;
    this.mainView = mainView;
    this.txtContactDetailsEmail = txtContactDetailsEmail;
    this.txtContactDetailsPhone = txtContactDetailsPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, yet a non-null parent still decides which
    // layout parameters the root receives.
    View root = inflater.inflate(R.layout.item_gift_card_contact_details, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardContactDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // If the divider is found but invoice_title is not, the break leaves id holding
      // R.id.invoice_title, so the message names that id and the email and phone lookups never
      // run.
      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      // No lookup is done, so this step cannot break out of the block; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.txt_contact_details_email;
      TextView txtContactDetailsEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtContactDetailsEmail == null) {
        break missingId;
      }

      id = R.id.txt_contact_details_phone;
      TextView txtContactDetailsPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtContactDetailsPhone == null) {
        break missingId;
      }

      return new ItemGiftCardContactDetailsBinding((ConstraintLayout) rootView, divider,
          invoiceTitle, mainView, txtContactDetailsEmail, txtContactDetailsPhone);
    }
    // Turns the numeric id into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
