/*
 * Binds the views of the fragment_invoice_form_v6 layout, whose root is a NestedScrollView, to
 * typed final fields so callers can reach them without their own findViewById calls. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every required descendant
 * by ID and casts it to its field type. If all are found, it builds the binding through the
 * private constructor; otherwise it throws. Once constructed, an instance never changes which
 * views it refers to, so it can be kept and read for as long as its view tree is in use.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Instances come only from bind, which passes a non-null view for every field, so no field of a
 * constructed binding is null. Holding an instance keeps the whole inflated view tree reachable
 * through these references.
 */
public final class FragmentInvoiceFormV6Binding implements ViewBinding {
  /**
   * The same object that was passed to bind, returned by getRoot; it is cast to NestedScrollView
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * ConstraintLayout Group helpers reference other views by ID, and a visibility change on the
   * Group is applied to each referenced view. Callers can therefore show or hide a set of inputs
   * through one field instead of touching each view.
   */
  @NonNull
  public final Group cityGroupField;

  @NonNull
  public final Group companyGroupField;

  /**
   * Typed as plain View, so only View methods are available through this field whatever concrete
   * widget the layout declares under this ID.
   */
  @NonNull
  public final View divider;

  /**
   * A Guideline is a ConstraintLayout positioning helper that is not drawn; changing its position
   * through this field moves the views constrained to it.
   */
  @NonNull
  public final Guideline guidelineVerticalBottom;

  @NonNull
  public final Group homeNumberGroupField;

  /**
   * Each form entry appears as three separate fields: a TextView, a TextInputLayout and a
   * TextInputEditText. Keep them apart when changing code, because each one is a distinct view
   * with its own ID and lookup.
   */
  @NonNull
  public final TextView invoiceFormAddressStreet;

  /**
   * TextInputLayout is the Material wrapper type that offers hint and error APIs such as setError;
   * the typed text itself is read through the matching TextInputEditText field.
   */
  @NonNull
  public final TextInputLayout invoiceFormAddressStreetEdit;

  @NonNull
  public final TextView invoiceFormAddressStreetHomeNumber;

  @NonNull
  public final TextInputLayout invoiceFormAddressStreetHomeNumberEdit;

  /**
   * getText on a TextInputEditText returns an Editable that can be null per the platform contract,
   * so callers should guard for null before converting it to a String.
   */
  @NonNull
  public final TextInputEditText invoiceFormAddressStreetHomeNumberInput;

  @NonNull
  public final TextInputEditText invoiceFormAddressStreetInput;

  @NonNull
  public final TextView invoiceFormAddressStreetNumber;

  @NonNull
  public final TextInputLayout invoiceFormAddressStreetNumberEdit;

  @NonNull
  public final TextInputEditText invoiceFormAddressStreetNumberInput;

  /**
   * A Barrier is a ConstraintLayout helper that sits at the extreme edge of the views it
   * references. It moves when those views change size or visibility, for example when one of the
   * Groups above hides them.
   */
  @NonNull
  public final Barrier invoiceFormBarrier;

  @NonNull
  public final MaterialButton invoiceFormCancelButton;

  @NonNull
  public final TextView invoiceFormCity;

  @NonNull
  public final TextInputLayout invoiceFormCityEdit;

  @NonNull
  public final TextInputEditText invoiceFormCityInput;

  @NonNull
  public final Group invoiceFormCompanyGroup;

  @NonNull
  public final TextView invoiceFormCompanyName;

  @NonNull
  public final TextInputLayout invoiceFormCompanyNameEdit;

  @NonNull
  public final TextInputEditText invoiceFormCompanyNameInput;

  /**
   * This field and invoiceFormPersonRb are separate lookups; checking one through its field does
   * not by itself tell callers anything about the other.
   */
  @NonNull
  public final AppCompatRadioButton invoiceFormCompanyRb;

  @NonNull
  public final MaterialButton invoiceFormConfirmButton;

  /**
   * SwitchCompat exposes its on or off state through isChecked and setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat invoiceFormCopyData;

  /**
   * A descendant of the root found by its own ID. It is a different object from rootView, which is
   * the NestedScrollView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout invoiceFormMain;

  @NonNull
  public final TextView invoiceFormName;

  @NonNull
  public final TextInputLayout invoiceFormNameEdit;

  @NonNull
  public final TextInputEditText invoiceFormNameInput;

  @NonNull
  public final TextView invoiceFormNip;

  @NonNull
  public final TextInputLayout invoiceFormNipEdit;

  @NonNull
  public final TextInputEditText invoiceFormNipInput;

  @NonNull
  public final Group invoiceFormPersonGroup;

  @NonNull
  public final AppCompatRadioButton invoiceFormPersonRb;

  /**
   * Typed as the project's own RalmetraProgressBar, so bind fails with a cast error if the view
   * under this ID is any other class.
   */
  @NonNull
  public final RalmetraProgressBar invoiceFormProgress;

  /**
   * RadioGroup reports its checked child through getCheckedRadioButtonId, which returns -1 when
   * nothing is checked.
   */
  @NonNull
  public final RadioGroup invoiceFormRadioGroup;

  @NonNull
  public final TextView invoiceFormSurname;

  @NonNull
  public final TextInputLayout invoiceFormSurnameEdit;

  @NonNull
  public final TextInputEditText invoiceFormSurnameInput;

  @NonNull
  public final TextView invoiceFormZipCode;

  @NonNull
  public final TextInputLayout invoiceFormZipCodeEdit;

  @NonNull
  public final TextInputEditText invoiceFormZipCodeInput;

  @NonNull
  public final TextView invoiceRngInfo;

  @NonNull
  public final Group nameGroupField;

  @NonNull
  public final Group nipGroupField;

  @NonNull
  public final Group streetGroupField;

  @NonNull
  public final Group streetNumberGroupField;

  @NonNull
  public final Group surnameGroupField;

  @NonNull
  public final TextView txtCopyData;

  /**
   * This and the other TextView fields are bound by ID alone; their text comes from the layout and
   * stays as the layout sets it until code changes it.
   */
  @NonNull
  public final TextView txtSimplifiedInvoiceInfo;

  @NonNull
  public final Group zipcodeGroupField;

  private FragmentInvoiceFormV6Binding(@NonNull NestedScrollView rootView,
      @NonNull Group cityGroupField, @NonNull Group companyGroupField, @NonNull View divider,
      @NonNull Guideline guidelineVerticalBottom, @NonNull Group homeNumberGroupField,
      @NonNull TextView invoiceFormAddressStreet,
      @NonNull TextInputLayout invoiceFormAddressStreetEdit,
      @NonNull TextView invoiceFormAddressStreetHomeNumber,
      @NonNull TextInputLayout invoiceFormAddressStreetHomeNumberEdit,
      @NonNull TextInputEditText invoiceFormAddressStreetHomeNumberInput,
      @NonNull TextInputEditText invoiceFormAddressStreetInput,
      @NonNull TextView invoiceFormAddressStreetNumber,
      @NonNull TextInputLayout invoiceFormAddressStreetNumberEdit,
      @NonNull TextInputEditText invoiceFormAddressStreetNumberInput,
      @NonNull Barrier invoiceFormBarrier, @NonNull MaterialButton invoiceFormCancelButton,
      @NonNull TextView invoiceFormCity, @NonNull TextInputLayout invoiceFormCityEdit,
      @NonNull TextInputEditText invoiceFormCityInput, @NonNull Group invoiceFormCompanyGroup,
      @NonNull TextView invoiceFormCompanyName,
      @NonNull TextInputLayout invoiceFormCompanyNameEdit,
      @NonNull TextInputEditText invoiceFormCompanyNameInput,
      @NonNull AppCompatRadioButton invoiceFormCompanyRb,
      @NonNull MaterialButton invoiceFormConfirmButton, @NonNull SwitchCompat invoiceFormCopyData,
      @NonNull ConstraintLayout invoiceFormMain, @NonNull TextView invoiceFormName,
      @NonNull TextInputLayout invoiceFormNameEdit,
      @NonNull TextInputEditText invoiceFormNameInput, @NonNull TextView invoiceFormNip,
      @NonNull TextInputLayout invoiceFormNipEdit, @NonNull TextInputEditText invoiceFormNipInput,
      @NonNull Group invoiceFormPersonGroup, @NonNull AppCompatRadioButton invoiceFormPersonRb,
      @NonNull RalmetraProgressBar invoiceFormProgress,
      @NonNull RadioGroup invoiceFormRadioGroup, @NonNull TextView invoiceFormSurname,
      @NonNull TextInputLayout invoiceFormSurnameEdit,
      @NonNull TextInputEditText invoiceFormSurnameInput, @NonNull TextView invoiceFormZipCode,
      @NonNull TextInputLayout invoiceFormZipCodeEdit,
      @NonNull TextInputEditText invoiceFormZipCodeInput, @NonNull TextView invoiceRngInfo,
      @NonNull Group nameGroupField, @NonNull Group nipGroupField,
      @NonNull Group streetGroupField, @NonNull Group streetNumberGroupField,
      @NonNull Group surnameGroupField, @NonNull TextView txtCopyData,
      @NonNull TextView txtSimplifiedInvoiceInfo, @NonNull Group zipcodeGroupField) {
    // Arguments are matched by position alone. Many neighbouring parameters share a type, such as
    // Group, TextView or TextInputLayout, so swapping two of them in the call inside bind would
    // still compile while binding the wrong views.
    this.rootView = rootView;
    this.cityGroupField = cityGroupField;
    this.companyGroupField = companyGroupField;
    this.divider = divider;
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.homeNumberGroupField = homeNumberGroupField;
    this.invoiceFormAddressStreet = invoiceFormAddressStreet;
    this.invoiceFormAddressStreetEdit = invoiceFormAddressStreetEdit;
    this.invoiceFormAddressStreetHomeNumber = invoiceFormAddressStreetHomeNumber;
    this.invoiceFormAddressStreetHomeNumberEdit = invoiceFormAddressStreetHomeNumberEdit;
    this.invoiceFormAddressStreetHomeNumberInput = invoiceFormAddressStreetHomeNumberInput;
    this.invoiceFormAddressStreetInput = invoiceFormAddressStreetInput;
    this.invoiceFormAddressStreetNumber = invoiceFormAddressStreetNumber;
    this.invoiceFormAddressStreetNumberEdit = invoiceFormAddressStreetNumberEdit;
    this.invoiceFormAddressStreetNumberInput = invoiceFormAddressStreetNumberInput;
    this.invoiceFormBarrier = invoiceFormBarrier;
    this.invoiceFormCancelButton = invoiceFormCancelButton;
    this.invoiceFormCity = invoiceFormCity;
    this.invoiceFormCityEdit = invoiceFormCityEdit;
    this.invoiceFormCityInput = invoiceFormCityInput;
    this.invoiceFormCompanyGroup = invoiceFormCompanyGroup;
    this.invoiceFormCompanyName = invoiceFormCompanyName;
    this.invoiceFormCompanyNameEdit = invoiceFormCompanyNameEdit;
    this.invoiceFormCompanyNameInput = invoiceFormCompanyNameInput;
    this.invoiceFormCompanyRb = invoiceFormCompanyRb;
    this.invoiceFormConfirmButton = invoiceFormConfirmButton;
    this.invoiceFormCopyData = invoiceFormCopyData;
    this.invoiceFormMain = invoiceFormMain;
    this.invoiceFormName = invoiceFormName;
    this.invoiceFormNameEdit = invoiceFormNameEdit;
    this.invoiceFormNameInput = invoiceFormNameInput;
    this.invoiceFormNip = invoiceFormNip;
    this.invoiceFormNipEdit = invoiceFormNipEdit;
    this.invoiceFormNipInput = invoiceFormNipInput;
    this.invoiceFormPersonGroup = invoiceFormPersonGroup;
    this.invoiceFormPersonRb = invoiceFormPersonRb;
    this.invoiceFormProgress = invoiceFormProgress;
    this.invoiceFormRadioGroup = invoiceFormRadioGroup;
    this.invoiceFormSurname = invoiceFormSurname;
    this.invoiceFormSurnameEdit = invoiceFormSurnameEdit;
    this.invoiceFormSurnameInput = invoiceFormSurnameInput;
    this.invoiceFormZipCode = invoiceFormZipCode;
    this.invoiceFormZipCodeEdit = invoiceFormZipCodeEdit;
    this.invoiceFormZipCodeInput = invoiceFormZipCodeInput;
    this.invoiceRngInfo = invoiceRngInfo;
    this.nameGroupField = nameGroupField;
    this.nipGroupField = nipGroupField;
    this.streetGroupField = streetGroupField;
    this.streetNumberGroupField = streetNumberGroupField;
    this.surnameGroupField = surnameGroupField;
    this.txtCopyData = txtCopyData;
    this.txtSimplifiedInvoiceInfo = txtSimplifiedInvoiceInfo;
    this.zipcodeGroupField = zipcodeGroupField;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater builds no
   * LayoutParams for the root, so the root's layout_ attributes from the XML are not applied until
   * the view is added to a container.
   */
  @NonNull
  public static FragmentInvoiceFormV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is used to build the root's LayoutParams even if attachToParent is
   * false. If attachToParent is true, parent must be non-null, because addView is then called on
   * it.
   */
  @NonNull
  public static FragmentInvoiceFormV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the layout's own root, and bind needs that own root.
    View root = inflater.inflate(R.layout.fragment_invoice_form_v6, parent, false);
    // Attaching is done by hand after inflation, so root still refers to the inflated layout root
    // while it is also added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through both inflate overloads ends in bind, so a layout missing any required ID
    // fails here with the exception thrown at the end of bind.
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only for a tree that contains every required ID with a matching
   * type and whose root is a NestedScrollView. Inflating fragment_invoice_form_v6 yields such a
   * tree, and that is how both inflate overloads use this method.
   */
  @NonNull
  public static FragmentInvoiceFormV6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block rather than early returns. Every break leaves the block with id still
    // holding the ID that failed, and execution reaches the shared error code below the block,
    // which the successful path skips by returning inside it.
    missingId: {
      // id is assigned before each lookup, not after, so it already names the view being searched
      // for if that lookup returns null.
      id = R.id.city_group_field;
      // findChildViewById is generic, and the assignment casts its result to the declared type. A
      // view found under this ID but of another class throws ClassCastException at this line
      // instead of reaching the null check.
      Group cityGroupField = ViewBindings.findChildViewById(rootView, id);
      if (cityGroupField == null) {
        break missingId;
      }

      id = R.id.company_group_field;
      Group companyGroupField = ViewBindings.findChildViewById(rootView, id);
      if (companyGroupField == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_bottom;
      Guideline guidelineVerticalBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalBottom == null) {
        break missingId;
      }

      id = R.id.home_number_group_field;
      Group homeNumberGroupField = ViewBindings.findChildViewById(rootView, id);
      if (homeNumberGroupField == null) {
        break missingId;
      }

      id = R.id.invoice_form_address_street;
      TextView invoiceFormAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormAddressStreet == null) {
        break missingId;
      }

      id = R.id.invoice_form_address_street_edit;
      TextInputLayout invoiceFormAddressStreetEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormAddressStreetEdit == null) {
        break missingId;
      }

      id = R.id.invoice_form_address_street_home_number;
      TextView invoiceFormAddressStreetHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormAddressStreetHomeNumber == null) {
        break missingId;
      }

      id = R.id.invoice_form_address_street_home_number_edit;
      TextInputLayout invoiceFormAddressStreetHomeNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormAddressStreetHomeNumberEdit == null) {
        break missingId;
      }

      id = R.id.invoice_form_address_street_home_number_input;
      TextInputEditText invoiceFormAddressStreetHomeNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormAddressStreetHomeNumberInput == null) {
        break missingId;
      }

      id = R.id.invoice_form_address_street_input;
      TextInputEditText invoiceFormAddressStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormAddressStreetInput == null) {
        break missingId;
      }

      id = R.id.invoice_form_address_street_number;
      TextView invoiceFormAddressStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormAddressStreetNumber == null) {
        break missingId;
      }

      id = R.id.invoice_form_address_street_number_edit;
      TextInputLayout invoiceFormAddressStreetNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormAddressStreetNumberEdit == null) {
        break missingId;
      }

      id = R.id.invoice_form_address_street_number_input;
      TextInputEditText invoiceFormAddressStreetNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormAddressStreetNumberInput == null) {
        break missingId;
      }

      id = R.id.invoice_form_barrier;
      Barrier invoiceFormBarrier = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormBarrier == null) {
        break missingId;
      }

      id = R.id.invoice_form_cancel_button;
      MaterialButton invoiceFormCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCancelButton == null) {
        break missingId;
      }

      id = R.id.invoice_form_city;
      TextView invoiceFormCity = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCity == null) {
        break missingId;
      }

      id = R.id.invoice_form_city_edit;
      TextInputLayout invoiceFormCityEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCityEdit == null) {
        break missingId;
      }

      id = R.id.invoice_form_city_input;
      TextInputEditText invoiceFormCityInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCityInput == null) {
        break missingId;
      }

      id = R.id.invoice_form_company_group;
      Group invoiceFormCompanyGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCompanyGroup == null) {
        break missingId;
      }

      id = R.id.invoice_form_company_name;
      TextView invoiceFormCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCompanyName == null) {
        break missingId;
      }

      id = R.id.invoice_form_company_name_edit;
      TextInputLayout invoiceFormCompanyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCompanyNameEdit == null) {
        break missingId;
      }

      id = R.id.invoice_form_company_name_input;
      TextInputEditText invoiceFormCompanyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCompanyNameInput == null) {
        break missingId;
      }

      id = R.id.invoice_form_company_rb;
      AppCompatRadioButton invoiceFormCompanyRb = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCompanyRb == null) {
        break missingId;
      }

      id = R.id.invoice_form_confirm_button;
      MaterialButton invoiceFormConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormConfirmButton == null) {
        break missingId;
      }

      id = R.id.invoice_form_copy_data;
      SwitchCompat invoiceFormCopyData = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCopyData == null) {
        break missingId;
      }

      // invoiceFormMain is looked up like any other child, so this ID must belong to a descendant
      // of the root, not to the root itself.
      id = R.id.invoice_form_main;
      ConstraintLayout invoiceFormMain = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormMain == null) {
        break missingId;
      }

      id = R.id.invoice_form_name;
      TextView invoiceFormName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormName == null) {
        break missingId;
      }

      id = R.id.invoice_form_name_edit;
      TextInputLayout invoiceFormNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormNameEdit == null) {
        break missingId;
      }

      id = R.id.invoice_form_name_input;
      TextInputEditText invoiceFormNameInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormNameInput == null) {
        break missingId;
      }

      id = R.id.invoice_form_nip;
      TextView invoiceFormNip = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormNip == null) {
        break missingId;
      }

      id = R.id.invoice_form_nip_edit;
      TextInputLayout invoiceFormNipEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormNipEdit == null) {
        break missingId;
      }

      id = R.id.invoice_form_nip_input;
      TextInputEditText invoiceFormNipInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormNipInput == null) {
        break missingId;
      }

      id = R.id.invoice_form_person_group;
      Group invoiceFormPersonGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormPersonGroup == null) {
        break missingId;
      }

      id = R.id.invoice_form_person_rb;
      AppCompatRadioButton invoiceFormPersonRb = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormPersonRb == null) {
        break missingId;
      }

      // Lookups run in a fixed order, roughly alphabetical by ID name. If several views are
      // missing, only the first one in this order is reported.
      id = R.id.invoice_form_progress;
      RalmetraProgressBar invoiceFormProgress = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormProgress == null) {
        break missingId;
      }

      id = R.id.invoice_form_radio_group;
      RadioGroup invoiceFormRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormRadioGroup == null) {
        break missingId;
      }

      id = R.id.invoice_form_surname;
      TextView invoiceFormSurname = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormSurname == null) {
        break missingId;
      }

      id = R.id.invoice_form_surname_edit;
      TextInputLayout invoiceFormSurnameEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormSurnameEdit == null) {
        break missingId;
      }

      id = R.id.invoice_form_surname_input;
      TextInputEditText invoiceFormSurnameInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormSurnameInput == null) {
        break missingId;
      }

      id = R.id.invoice_form_zip_code;
      TextView invoiceFormZipCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormZipCode == null) {
        break missingId;
      }

      id = R.id.invoice_form_zip_code_edit;
      TextInputLayout invoiceFormZipCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormZipCodeEdit == null) {
        break missingId;
      }

      id = R.id.invoice_form_zip_code_input;
      TextInputEditText invoiceFormZipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormZipCodeInput == null) {
        break missingId;
      }

      id = R.id.invoice_rng_info;
      TextView invoiceRngInfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRngInfo == null) {
        break missingId;
      }

      id = R.id.name_group_field;
      Group nameGroupField = ViewBindings.findChildViewById(rootView, id);
      if (nameGroupField == null) {
        break missingId;
      }

      id = R.id.nip_group_field;
      Group nipGroupField = ViewBindings.findChildViewById(rootView, id);
      if (nipGroupField == null) {
        break missingId;
      }

      id = R.id.street_group_field;
      Group streetGroupField = ViewBindings.findChildViewById(rootView, id);
      if (streetGroupField == null) {
        break missingId;
      }

      id = R.id.street_number_group_field;
      Group streetNumberGroupField = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberGroupField == null) {
        break missingId;
      }

      id = R.id.surname_group_field;
      Group surnameGroupField = ViewBindings.findChildViewById(rootView, id);
      if (surnameGroupField == null) {
        break missingId;
      }

      id = R.id.txt_copy_data;
      TextView txtCopyData = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyData == null) {
        break missingId;
      }

      id = R.id.txt_simplified_invoice_info;
      TextView txtSimplifiedInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSimplifiedInvoiceInfo == null) {
        break missingId;
      }

      // The final check. Reaching the return below means every local in this block holds a
      // non-null view of its declared type.
      id = R.id.zipcode_group_field;
      Group zipcodeGroupField = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeGroupField == null) {
        break missingId;
      }

      // The cast of rootView is the one check of the root's own type and runs only after all
      // children were found. A root of another class throws ClassCastException here rather than
      // the missing-view error.
      return new FragmentInvoiceFormV6Binding((NestedScrollView) rootView, cityGroupField,
          companyGroupField, divider, guidelineVerticalBottom, homeNumberGroupField,
          invoiceFormAddressStreet, invoiceFormAddressStreetEdit, invoiceFormAddressStreetHomeNumber,
          invoiceFormAddressStreetHomeNumberEdit, invoiceFormAddressStreetHomeNumberInput,
          invoiceFormAddressStreetInput, invoiceFormAddressStreetNumber,
          invoiceFormAddressStreetNumberEdit, invoiceFormAddressStreetNumberInput,
          invoiceFormBarrier, invoiceFormCancelButton, invoiceFormCity, invoiceFormCityEdit,
          invoiceFormCityInput, invoiceFormCompanyGroup, invoiceFormCompanyName,
          invoiceFormCompanyNameEdit, invoiceFormCompanyNameInput, invoiceFormCompanyRb,
          invoiceFormConfirmButton, invoiceFormCopyData, invoiceFormMain, invoiceFormName,
          invoiceFormNameEdit, invoiceFormNameInput, invoiceFormNip, invoiceFormNipEdit,
          invoiceFormNipInput, invoiceFormPersonGroup, invoiceFormPersonRb,
          invoiceFormProgress, invoiceFormRadioGroup, invoiceFormSurname, invoiceFormSurnameEdit,
          invoiceFormSurnameInput, invoiceFormZipCode, invoiceFormZipCodeEdit,
          invoiceFormZipCodeInput, invoiceRngInfo, nameGroupField, nipGroupField, streetGroupField,
          streetNumberGroupField, surnameGroupField, txtCopyData, txtSimplifiedInvoiceInfo,
          zipcodeGroupField);
    }
    // Reached only through a break. For example, if the city group is found but the company group
    // is not, id equals R.id.company_group_field, and getResourceName gives a name of the form
    // package:id/company_group_field.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view. Callers catching a different
    // exception for bind failures will not catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
