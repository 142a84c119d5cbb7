/*
 * Binds the address form layout, a ConstraintLayout root holding a scroll view, several nested
 * containers, a guideline, a progress bar, two buttons and six address parts. Each address part is
 * a TextView, a TextInputLayout and a TextInputEditText. inflate builds the tree and passes it to
 * bind. bind checks the required views one at a time in a fixed order, and the first one missing
 * aborts it with an exception naming that view. Otherwise bind passes all views to the private
 * constructor, so every public field is set once and is never null. The root is exposed twice, as
 * getRoot and as addressFormMain.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentAddressFormV6Binding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same object as addressFormMain, because bind passes
   * the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first view bind looks for, so a layout lacking it fails before anything else is checked.
   */
  @NonNull
  public final ConstraintLayout abc;

  @NonNull
  public final ConstraintLayout addressFormAddress;

  @NonNull
  public final TextView addressFormAddressCd;

  /**
   * Each address part comes as a trio of fields with one naming pattern, such as
   * addressFormAddressCd, addressFormAddressCdEdit and addressFormAddressCdInput. A new part needs
   * all three here, in the constructor and in bind.
   */
  @NonNull
  public final TextInputLayout addressFormAddressCdEdit;

  @NonNull
  public final TextInputEditText addressFormAddressCdInput;

  @NonNull
  public final LinearLayout addressFormButtonsContainer;

  @NonNull
  public final MaterialButton addressFormCancelButton;

  @NonNull
  public final TextView addressFormCity;

  @NonNull
  public final TextInputLayout addressFormCityEdit;

  @NonNull
  public final TextInputEditText addressFormCityInput;

  @NonNull
  public final MaterialButton addressFormConfirmButton;

  @NonNull
  public final TextView addressFormCopyData;

  @NonNull
  public final TextView addressFormLocalNumber;

  @NonNull
  public final TextInputLayout addressFormLocalNumberEdit;

  @NonNull
  public final TextInputEditText addressFormLocalNumberInput;

  /**
   * Not looked up by id. bind assigns the root view here, so writes through this field and through
   * getRoot affect the same view.
   */
  @NonNull
  public final ConstraintLayout addressFormMain;

  @NonNull
  public final TextView addressFormStreet;

  @NonNull
  public final TextInputLayout addressFormStreetEdit;

  @NonNull
  public final TextInputEditText addressFormStreetInput;

  @NonNull
  public final TextView addressFormStreetNumber;

  @NonNull
  public final TextInputLayout addressFormStreetNumberEdit;

  @NonNull
  public final TextInputEditText addressFormStreetNumberInput;

  @NonNull
  public final TextView addressFormZipCode;

  @NonNull
  public final TextInputLayout addressFormZipCodeEdit;

  @NonNull
  public final TextInputEditText addressFormZipCodeInput;

  /**
   * A Guideline is itself a view in the tree, so it is looked up and required like any other
   * child.
   */
  @NonNull
  public final Guideline guidelineVerticalBottom;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The last view checked by bind. If only it is absent, every earlier lookup has already
   * succeeded.
   */
  @NonNull
  public final RalmetraProgressBar progress;

  /**
   * Many parameters share a type, such as several TextViews and TextInputLayouts. Swapping two of
   * them in the call from bind still compiles but wires the fields to the wrong views, so the
   * order must match bind's call exactly.
   */
  private FragmentAddressFormV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abc, @NonNull ConstraintLayout addressFormAddress,
      @NonNull TextView addressFormAddressCd, @NonNull TextInputLayout addressFormAddressCdEdit,
      @NonNull TextInputEditText addressFormAddressCdInput,
      @NonNull LinearLayout addressFormButtonsContainer,
      @NonNull MaterialButton addressFormCancelButton, @NonNull TextView addressFormCity,
      @NonNull TextInputLayout addressFormCityEdit,
      @NonNull TextInputEditText addressFormCityInput,
      @NonNull MaterialButton addressFormConfirmButton, @NonNull TextView addressFormCopyData,
      @NonNull TextView addressFormLocalNumber,
      @NonNull TextInputLayout addressFormLocalNumberEdit,
      @NonNull TextInputEditText addressFormLocalNumberInput,
      @NonNull ConstraintLayout addressFormMain, @NonNull TextView addressFormStreet,
      @NonNull TextInputLayout addressFormStreetEdit,
      @NonNull TextInputEditText addressFormStreetInput,
      @NonNull TextView addressFormStreetNumber,
      @NonNull TextInputLayout addressFormStreetNumberEdit,
      @NonNull TextInputEditText addressFormStreetNumberInput,
      @NonNull TextView addressFormZipCode, @NonNull TextInputLayout addressFormZipCodeEdit,
      @NonNull TextInputEditText addressFormZipCodeInput,
      @NonNull Guideline guidelineVerticalBottom, @NonNull NestedScrollView nestedScrollView,
      @NonNull RalmetraProgressBar progress) {
    // Each field is assigned once and is final, so a binding always refers to the views it was
    // built with.
    this.rootView = rootView;
    this.abc = abc;
    this.addressFormAddress = addressFormAddress;
    this.addressFormAddressCd = addressFormAddressCd;
    this.addressFormAddressCdEdit = addressFormAddressCdEdit;
    this.addressFormAddressCdInput = addressFormAddressCdInput;
    this.addressFormButtonsContainer = addressFormButtonsContainer;
    this.addressFormCancelButton = addressFormCancelButton;
    this.addressFormCity = addressFormCity;
    this.addressFormCityEdit = addressFormCityEdit;
    this.addressFormCityInput = addressFormCityInput;
    this.addressFormConfirmButton = addressFormConfirmButton;
    this.addressFormCopyData = addressFormCopyData;
    this.addressFormLocalNumber = addressFormLocalNumber;
    this.addressFormLocalNumberEdit = addressFormLocalNumberEdit;
    this.addressFormLocalNumberInput = addressFormLocalNumberInput;
    this.addressFormMain = addressFormMain;
    this.addressFormStreet = addressFormStreet;
    this.addressFormStreetEdit = addressFormStreetEdit;
    this.addressFormStreetInput = addressFormStreetInput;
    this.addressFormStreetNumber = addressFormStreetNumber;
    this.addressFormStreetNumberEdit = addressFormStreetNumberEdit;
    this.addressFormStreetNumberInput = addressFormStreetNumberInput;
    this.addressFormZipCode = addressFormZipCode;
    this.addressFormZipCodeEdit = addressFormZipCodeEdit;
    this.addressFormZipCodeInput = addressFormZipCodeInput;
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressFormV6Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root carries no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressFormV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes become parameters of the parent's type.
    // Attachment stays false so that inflate returns the form's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_address_form_v6, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressFormV6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the return and falls through to the exception
    // below. Only a complete run through all lookups returns a binding.
    missingId: {
      // The id is stored before each search so that, if the search fails, the code after the block
      // can still name the view that was missing.
      id = R.id.abc;
      // The helper searches the root's descendants for the id. The result's type comes from the
      // variable it is assigned to, so a view of a different class raises ClassCastException
      // rather than returning null.
      ConstraintLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.address_form_address;
      ConstraintLayout addressFormAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressFormAddress == null) {
        break missingId;
      }

      id = R.id.address_form_address_cd;
      TextView addressFormAddressCd = ViewBindings.findChildViewById(rootView, id);
      if (addressFormAddressCd == null) {
        break missingId;
      }

      id = R.id.address_form_address_cd_edit;
      TextInputLayout addressFormAddressCdEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressFormAddressCdEdit == null) {
        break missingId;
      }

      id = R.id.address_form_address_cd_input;
      TextInputEditText addressFormAddressCdInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormAddressCdInput == null) {
        break missingId;
      }

      id = R.id.address_form_buttons_container;
      LinearLayout addressFormButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFormButtonsContainer == null) {
        break missingId;
      }

      id = R.id.address_form_cancel_button;
      MaterialButton addressFormCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addressFormCancelButton == null) {
        break missingId;
      }

      id = R.id.address_form_city;
      TextView addressFormCity = ViewBindings.findChildViewById(rootView, id);
      if (addressFormCity == null) {
        break missingId;
      }

      id = R.id.address_form_city_edit;
      TextInputLayout addressFormCityEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressFormCityEdit == null) {
        break missingId;
      }

      id = R.id.address_form_city_input;
      TextInputEditText addressFormCityInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormCityInput == null) {
        break missingId;
      }

      id = R.id.address_form_confirm_button;
      MaterialButton addressFormConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (addressFormConfirmButton == null) {
        break missingId;
      }

      id = R.id.address_form_copy_data;
      TextView addressFormCopyData = ViewBindings.findChildViewById(rootView, id);
      if (addressFormCopyData == null) {
        break missingId;
      }

      id = R.id.address_form_local_number;
      TextView addressFormLocalNumber = ViewBindings.findChildViewById(rootView, id);
      if (addressFormLocalNumber == null) {
        break missingId;
      }

      id = R.id.address_form_local_number_edit;
      TextInputLayout addressFormLocalNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressFormLocalNumberEdit == null) {
        break missingId;
      }

      id = R.id.address_form_local_number_input;
      TextInputEditText addressFormLocalNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormLocalNumberInput == null) {
        break missingId;
      }

      // The root is cast here, between lookups, not searched for. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before the street, zip code and later
      // views are checked, even if one of them is missing.
      ConstraintLayout addressFormMain = (ConstraintLayout) rootView;

      id = R.id.address_form_street;
      TextView addressFormStreet = ViewBindings.findChildViewById(rootView, id);
      if (addressFormStreet == null) {
        break missingId;
      }

      id = R.id.address_form_street_edit;
      TextInputLayout addressFormStreetEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressFormStreetEdit == null) {
        break missingId;
      }

      id = R.id.address_form_street_input;
      TextInputEditText addressFormStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormStreetInput == null) {
        break missingId;
      }

      id = R.id.address_form_street_number;
      TextView addressFormStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (addressFormStreetNumber == null) {
        break missingId;
      }

      id = R.id.address_form_street_number_edit;
      TextInputLayout addressFormStreetNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressFormStreetNumberEdit == null) {
        break missingId;
      }

      id = R.id.address_form_street_number_input;
      TextInputEditText addressFormStreetNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormStreetNumberInput == null) {
        break missingId;
      }

      id = R.id.address_form_zip_code;
      TextView addressFormZipCode = ViewBindings.findChildViewById(rootView, id);
      if (addressFormZipCode == null) {
        break missingId;
      }

      id = R.id.address_form_zip_code_edit;
      TextInputLayout addressFormZipCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressFormZipCodeEdit == null) {
        break missingId;
      }

      id = R.id.address_form_zip_code_input;
      TextInputEditText addressFormZipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (addressFormZipCodeInput == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_bottom;
      Guideline guidelineVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalBottom == null) {
        break missingId;
      }

      // The id is written as it appears in the layout, so its style differs from the underscored
      // ids around it.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast again for the private root field. This and addressFormMain are the same
      // object, and the argument order must follow the constructor's parameter order.
      return new FragmentAddressFormV6Binding((ConstraintLayout) rootView, abc, addressFormAddress,
          addressFormAddressCd, addressFormAddressCdEdit, addressFormAddressCdInput,
          addressFormButtonsContainer, addressFormCancelButton, addressFormCity, addressFormCityEdit,
          addressFormCityInput, addressFormConfirmButton, addressFormCopyData,
          addressFormLocalNumber, addressFormLocalNumberEdit, addressFormLocalNumberInput,
          addressFormMain, addressFormStreet, addressFormStreetEdit, addressFormStreetInput,
          addressFormStreetNumber, addressFormStreetNumberEdit, addressFormStreetNumberInput,
          addressFormZipCode, addressFormZipCodeEdit, addressFormZipCodeInput,
          guidelineVerticalBottom, nestedScrollView, progress);
    }
    // id still holds the value set just before the failed lookup, for example
    // "pl.com.ralmetra.centauros:id/progress" if the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and is not caught here, so both inflate methods pass it on to
    // their caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
