/*
 * Gives typed, non-null access to the views of the activity_my_address_v6 layout. That layout is a
 * ConstraintLayout screen with a toolbar, a bottom guideline, cancel and confirm buttons, and six
 * address parts (address cd, city, local number, street, street number, zip code), each held as a
 * TextView, a TextInputLayout and a TextInputEditText. Callers either call inflate, which inflates
 * the layout and hands the new root to bind, or call bind on a root they inflated themselves. bind
 * looks up each child id in a fixed order and throws at the first one absent. Only when all are
 * present does it pass them to the private constructor, which stores them in final fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Built only through bind, because the constructor is private, so every instance holds views that
 * bind has already checked for null, and the fields never change afterwards.
 */
public final class ActivityMyAddressV6Binding implements ViewBinding {
  /**
   * The inflated root handed to bind; getRoot returns it, and it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout abc;

  @NonNull
  public final ConstraintLayout address;

  @NonNull
  public final TextView addressCd;

  @NonNull
  public final TextInputLayout addressCdEdit;

  @NonNull
  public final TextInputEditText addressCdInput;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextInputLayout cityEdit;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final Guideline guidelineVerticalBottom;

  @NonNull
  public final TextView localNumber;

  @NonNull
  public final TextInputLayout localNumberEdit;

  @NonNull
  public final TextInputEditText localNumberInput;

  /**
   * Not looked up by id like the other fields: bind takes it from the root view itself, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextInputLayout streetEdit;

  @NonNull
  public final TextInputEditText streetInput;

  @NonNull
  public final TextView streetNumber;

  @NonNull
  public final TextInputLayout streetNumberEdit;

  @NonNull
  public final TextInputEditText streetNumberInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView zipCode;

  @NonNull
  public final TextInputLayout zipCodeEdit;

  @NonNull
  public final TextInputEditText zipCodeInput;

  /**
   * Stores the arguments without checking them, relying on bind to have rejected nulls. The
   * parameter order must match the argument order at the end of bind, because several neighbours
   * share a type and a swap would still compile; for example, cityEdit and localNumberEdit are
   * both TextInputLayout.
   */
  private ActivityMyAddressV6Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout abc,
      @NonNull ConstraintLayout address, @NonNull TextView addressCd,
      @NonNull TextInputLayout addressCdEdit, @NonNull TextInputEditText addressCdInput,
      @NonNull LinearLayout buttonsContainer, @NonNull MaterialButton cancelButton,
      @NonNull TextView city, @NonNull TextInputLayout cityEdit,
      @NonNull TextInputEditText cityInput, @NonNull MaterialButton confirmButton,
      @NonNull Guideline guidelineVerticalBottom, @NonNull TextView localNumber,
      @NonNull TextInputLayout localNumberEdit, @NonNull TextInputEditText localNumberInput,
      @NonNull ConstraintLayout main, @NonNull TextView street, @NonNull TextInputLayout streetEdit,
      @NonNull TextInputEditText streetInput, @NonNull TextView streetNumber,
      @NonNull TextInputLayout streetNumberEdit, @NonNull TextInputEditText streetNumberInput,
      @NonNull Toolbar toolbar, @NonNull TextView zipCode, @NonNull TextInputLayout zipCodeEdit,
      @NonNull TextInputEditText zipCodeInput) {
    this.rootView = rootView;
    this.abc = abc;
    this.address = address;
    this.addressCd = addressCd;
    this.addressCdEdit = addressCdEdit;
    this.addressCdInput = addressCdInput;
    this.buttonsContainer = buttonsContainer;
    this.cancelButton = cancelButton;
    this.city = city;
    this.cityEdit = cityEdit;
    this.cityInput = cityInput;
    this.confirmButton = confirmButton;
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.localNumber = localNumber;
    this.localNumberEdit = localNumberEdit;
    this.localNumberInput = localNumberInput;
    this.main = main;
    this.street = street;
    this.streetEdit = streetEdit;
    this.streetInput = streetInput;
    this.streetNumber = streetNumber;
    this.streetNumberEdit = streetNumberEdit;
    this.streetNumberInput = streetNumberInput;
    this.toolbar = toolbar;
    this.zipCode = zipCode;
    this.zipCodeEdit = zipCodeEdit;
    this.zipCodeInput = zipCodeInput;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityMyAddressV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the attach is done by parent.addView
   * after inflation.
   */
  @NonNull
  public static ActivityMyAddressV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: the parent still supplies layout
    // params for the root, and the inflater returns the inflated view itself rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_my_address_v6, parent, false);
    if (attachToParent) {
      // The root joins the parent only after inflation; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException, with the resource name, for the first id in lookup order that has
   * no view. For example, with both city and street absent, city is reported, since it is the
   * eighth lookup and street comes after localNumberInput.
   */
  @NonNull
  public static ActivityMyAddressV6Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.abc;
      // The lookup's result type comes from the variable it is assigned to, so a view of another
      // class under this id fails with ClassCastException instead of the missing-view error.
      ConstraintLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.address;
      ConstraintLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_cd;
      TextView addressCd = ViewBindings.findChildViewById(rootView, id);
      if (addressCd == null) {
        break missingId;
      }

      id = R.id.address_cd_edit;
      TextInputLayout addressCdEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressCdEdit == null) {
        break missingId;
      }

      id = R.id.address_cd_input;
      TextInputEditText addressCdInput = ViewBindings.findChildViewById(rootView, id);
      if (addressCdInput == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_edit;
      TextInputLayout cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.city_input;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_bottom;
      Guideline guidelineVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalBottom == null) {
        break missingId;
      }

      id = R.id.local_number;
      TextView localNumber = ViewBindings.findChildViewById(rootView, id);
      if (localNumber == null) {
        break missingId;
      }

      id = R.id.local_number_edit;
      TextInputLayout localNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (localNumberEdit == null) {
        break missingId;
      }

      id = R.id.local_number_input;
      TextInputEditText localNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (localNumberInput == null) {
        break missingId;
      }

      // main is the root, not a descendant, so it is cast rather than searched for. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException once the fifteen earlier
      // lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.street_edit;
      TextInputLayout streetEdit = ViewBindings.findChildViewById(rootView, id);
      if (streetEdit == null) {
        break missingId;
      }

      id = R.id.street_input;
      TextInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.street_number;
      TextView streetNumber = ViewBindings.findChildViewById(rootView, id);
      if (streetNumber == null) {
        break missingId;
      }

      id = R.id.street_number_edit;
      TextInputLayout streetNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberEdit == null) {
        break missingId;
      }

      id = R.id.street_number_input;
      TextInputEditText streetNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zip_code;
      TextView zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.zip_code_edit;
      TextInputLayout zipCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEdit == null) {
        break missingId;
      }

      // zipCodeInput is the last lookup, so its absence is reported only when all 24 earlier
      // lookups found their views.
      id = R.id.zip_code_input;
      TextInputEditText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      // Reached only after all 25 lookups found a view; the root is passed twice, once as rootView
      // and once as main.
      return new ActivityMyAddressV6Binding((ConstraintLayout) rootView, abc, address, addressCd,
          addressCdEdit, addressCdInput, buttonsContainer, cancelButton, city, cityEdit, cityInput,
          confirmButton, guidelineVerticalBottom, localNumber, localNumberEdit, localNumberInput,
          main, street, streetEdit, streetInput, streetNumber, streetNumberEdit, streetNumberInput,
          toolbar, zipCode, zipCodeEdit, zipCodeInput);
    }
    // Resolves the failing id to its full resource name, for example
    // "pl.com.ralmetra.centauros:id/city" when the city view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as an unchecked exception, so no binding object is returned at all
    // rather than one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
