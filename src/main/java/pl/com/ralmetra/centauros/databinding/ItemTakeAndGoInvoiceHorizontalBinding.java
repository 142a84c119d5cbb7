/*
 * Binds the views of the item_take_and_go_invoice_horizontal layout to typed fields, with the same
 * ten child views and MaterialCardView root as ItemTakeAndGoInvoiceBinding. Both inflate methods
 * end in bind, which can also take an already inflated root. bind casts the root, looks up each
 * child id in turn and builds the binding only when all are present; otherwise it reports the
 * first missing id through a NullPointerException. The object holds references only and adds no
 * behaviour to the views.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

public final class ItemTakeAndGoInvoiceHorizontalBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind assigns it from the cast root.
   */
  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView namePersonOrCompany;

  @NonNull
  public final VectorDrawableTextView selector;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddressHeader;

  @NonNull
  public final TextView txtCityPostalCode;

  @NonNull
  public final TextView txtCityZipCodeHeader;

  @NonNull
  public final TextView txtNameCompanyOrPerson;

  @NonNull
  public final TextView txtNip;

  @NonNull
  public final TextView txtNipHeader;

  private ItemTakeAndGoInvoiceHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView materialCard, @NonNull ImageView more,
      @NonNull TextView namePersonOrCompany, @NonNull VectorDrawableTextView selector,
      @NonNull TextView txtAddress, @NonNull TextView txtAddressHeader,
      @NonNull TextView txtCityPostalCode, @NonNull TextView txtCityZipCodeHeader,
      @NonNull TextView txtNameCompanyOrPerson, @NonNull TextView txtNip,
      @NonNull TextView txtNipHeader) {
    this.rootView = rootView;
    this.materialCard = materialCard;
    this.more = more;
    this.namePersonOrCompany = namePersonOrCompany;
    this.selector = selector;
    this.txtAddress = txtAddress;
    this.txtAddressHeader = txtAddressHeader;
    this.txtCityPostalCode = txtCityPostalCode;
    this.txtCityZipCodeHeader = txtCityZipCodeHeader;
    this.txtNameCompanyOrPerson = txtNameCompanyOrPerson;
    this.txtNip = txtNip;
    this.txtNipHeader = txtNipHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeAndGoInvoiceHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeAndGoInvoiceHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view equal to the layout root; attaching, when
    // asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_take_and_go_invoice_horizontal, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeAndGoInvoiceHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from this block skips the return and carries the current id to the error path; id is
    // assigned before each lookup for that reason.
    missingId: {
      // A root of any other type fails here with ClassCastException, before the child lookups.
      MaterialCardView materialCard = (MaterialCardView) rootView;

      id = R.id.more;
      // Returns null when no descendant of rootView has this id, which triggers the break.
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name_person_or_company;
      TextView namePersonOrCompany = ViewBindings.findChildViewById(rootView, id);
      if (namePersonOrCompany == null) {
        break missingId;
      }

      id = R.id.selector;
      VectorDrawableTextView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_header;
      TextView txtAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressHeader == null) {
        break missingId;
      }

      id = R.id.txt_city_postalCode;
      TextView txtCityPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCityPostalCode == null) {
        break missingId;
      }

      id = R.id.txt_city_zipCode_header;
      TextView txtCityZipCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCityZipCodeHeader == null) {
        break missingId;
      }

      id = R.id.txt_name_company_or_person;
      TextView txtNameCompanyOrPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtNameCompanyOrPerson == null) {
        break missingId;
      }

      id = R.id.txt_nip;
      TextView txtNip = ViewBindings.findChildViewById(rootView, id);
      if (txtNip == null) {
        break missingId;
      }

      id = R.id.txt_nip_header;
      TextView txtNipHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtNipHeader == null) {
        break missingId;
      }

      // All ten views are non-null here, matching the constructor's NonNull parameters.
      return new ItemTakeAndGoInvoiceHorizontalBinding((MaterialCardView) rootView, materialCard,
          more, namePersonOrCompany, selector, txtAddress, txtAddressHeader, txtCityPostalCode,
          txtCityZipCodeHeader, txtNameCompanyOrPerson, txtNip, txtNipHeader);
    }
    // Example: if selector is the first missing view, id is R.id.selector and the message ends
    // with its resource name, such as the package followed by ":id/selector".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
