/*
 * Wraps one inflated invoice form layout so callers reach its 36 views with ids through typed
 * fields instead of repeated findViewById calls. Creation runs from inflate through bind to the
 * private constructor. The one-argument inflate delegates to the three-argument one, which
 * inflates without attaching, adds the root to the parent only if asked, and hands the root to
 * bind. bind looks up every child in a fixed order and either returns a fully populated binding or
 * throws an exception naming the first id it could not find. Apart from these view references the
 * binding keeps no state, and getRoot returns the same view that bind received.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBasic;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputNip;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputZipCode;

/**
 * View binding for R.layout.fragment_invoice_form_v6_ralmetra_go, whose root is a
 * NestedScrollView. Each field is set once in the constructor and never reassigned. bind only
 * builds an instance once all 36 child views are found, so no field is ever null. Adding, removing
 * or retyping a view with an id in the layout means changing the field, the constructor and bind
 * together.
 */
public final class FragmentInvoiceFormV6RalmetraGoBinding implements ViewBinding {
  /**
   * Private, so callers reach the layout root only through getRoot. It is the same view object
   * bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so one call shows or hides that whole set. The other Group fields below work the
   * same way.
   */
  @NonNull
  public final Group cityGroupField;

  @NonNull
  public final Group companyGroupField;

  /**
   * Exposed only as View, so callers get just the base View API for it.
   */
  @NonNull
  public final View divider;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn. It only serves as a position
   * that constraints attach to, so moving it shifts everything constrained to it.
   */
  @NonNull
  public final Guideline guidelineVerticalBottom;

  @NonNull
  public final Group homeNumberGroupField;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RalmetraInputBasic inputCity;

  @NonNull
  public final RalmetraInputBasic inputCompanyName;

  @NonNull
  public final RalmetraInputBasic inputFirstName;

  @NonNull
  public final RalmetraInputBasic inputFlat;

  @NonNull
  public final RalmetraInputBasic inputLastName;

  /**
   * Unlike the seven RalmetraInputBasic fields, this field and inputZipCode have their own
   * classes. The layout must declare exactly those classes for these ids, or bind fails with a
   * cast error.
   */
  @NonNull
  public final RalmetraInputNip inputNip;

  @NonNull
  public final RalmetraInputBasic inputNumber;

  @NonNull
  public final RalmetraInputBasic inputStreet;

  @NonNull
  public final RalmetraInputZipCode inputZipCode;

  @NonNull
  public final LinearLayout inputsLayout;

  /**
   * A Barrier takes the position of the outermost edge of the views it references. Views
   * constrained to it move when those views grow, shrink or are hidden.
   */
  @NonNull
  public final Barrier invoiceFormBarrier;

  @NonNull
  public final MaterialButton invoiceFormCancelButton;

  @NonNull
  public final Group invoiceFormCompanyGroup;

  @NonNull
  public final AppCompatRadioButton invoiceFormCompanyRb;

  @NonNull
  public final MaterialButton invoiceFormConfirmButton;

  @NonNull
  public final AppCompatCheckBox invoiceFormCopyData;

  @NonNull
  public final ConstraintLayout invoiceFormMain;

  @NonNull
  public final Group invoiceFormPersonGroup;

  @NonNull
  public final AppCompatRadioButton invoiceFormPersonRb;

  @NonNull
  public final RalmetraProgressBar invoiceFormProgress;

  @NonNull
  public final RadioGroup invoiceFormRadioGroup;

  @NonNull
  public final LinearLayout invoiceRngInfo;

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

  @NonNull
  public final TextView txtSimplifiedInvoiceInfo;

  @NonNull
  public final Group zipcodeGroupField;

  /**
   * Private, so instances only come from bind, which has checked every view first. The parameter
   * order must match the call in bind. Eleven parameters are Group and seven are
   * RalmetraInputBasic, so a swapped argument still compiles.
   */
  private FragmentInvoiceFormV6RalmetraGoBinding(@NonNull NestedScrollView rootView,
      @NonNull Group cityGroupField, @NonNull Group companyGroupField, @NonNull View divider,
      @NonNull Guideline guidelineVerticalBottom, @NonNull Group homeNumberGroupField,
      @NonNull TextView infoText, @NonNull RalmetraInputBasic inputCity,
      @NonNull RalmetraInputBasic inputCompanyName, @NonNull RalmetraInputBasic inputFirstName,
      @NonNull RalmetraInputBasic inputFlat, @NonNull RalmetraInputBasic inputLastName,
      @NonNull RalmetraInputNip inputNip, @NonNull RalmetraInputBasic inputNumber,
      @NonNull RalmetraInputBasic inputStreet, @NonNull RalmetraInputZipCode inputZipCode,
      @NonNull LinearLayout inputsLayout, @NonNull Barrier invoiceFormBarrier,
      @NonNull MaterialButton invoiceFormCancelButton, @NonNull Group invoiceFormCompanyGroup,
      @NonNull AppCompatRadioButton invoiceFormCompanyRb,
      @NonNull MaterialButton invoiceFormConfirmButton,
      @NonNull AppCompatCheckBox invoiceFormCopyData, @NonNull ConstraintLayout invoiceFormMain,
      @NonNull Group invoiceFormPersonGroup, @NonNull AppCompatRadioButton invoiceFormPersonRb,
      @NonNull RalmetraProgressBar invoiceFormProgress, @NonNull RadioGroup invoiceFormRadioGroup,
      @NonNull LinearLayout invoiceRngInfo, @NonNull Group nameGroupField,
      @NonNull Group nipGroupField, @NonNull Group streetGroupField,
      @NonNull Group streetNumberGroupField, @NonNull Group surnameGroupField,
      @NonNull TextView txtCopyData, @NonNull TextView txtSimplifiedInvoiceInfo,
      @NonNull Group zipcodeGroupField) {
    this.rootView = rootView;
    this.cityGroupField = cityGroupField;
    this.companyGroupField = companyGroupField;
    this.divider = divider;
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.homeNumberGroupField = homeNumberGroupField;
    this.infoText = infoText;
    this.inputCity = inputCity;
    this.inputCompanyName = inputCompanyName;
    this.inputFirstName = inputFirstName;
    this.inputFlat = inputFlat;
    this.inputLastName = inputLastName;
    this.inputNip = inputNip;
    this.inputNumber = inputNumber;
    this.inputStreet = inputStreet;
    this.inputZipCode = inputZipCode;
    this.inputsLayout = inputsLayout;
    this.invoiceFormBarrier = invoiceFormBarrier;
    this.invoiceFormCancelButton = invoiceFormCancelButton;
    this.invoiceFormCompanyGroup = invoiceFormCompanyGroup;
    this.invoiceFormCompanyRb = invoiceFormCompanyRb;
    this.invoiceFormConfirmButton = invoiceFormConfirmButton;
    this.invoiceFormCopyData = invoiceFormCopyData;
    this.invoiceFormMain = invoiceFormMain;
    this.invoiceFormPersonGroup = invoiceFormPersonGroup;
    this.invoiceFormPersonRb = invoiceFormPersonRb;
    this.invoiceFormProgress = invoiceFormProgress;
    this.invoiceFormRadioGroup = invoiceFormRadioGroup;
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

  /**
   * The covariant return narrows ViewBinding's View to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container to build layout params from, and the
   * root's layout_ attributes are dropped. Use the three-argument form when the container is
   * known.
   */
  @NonNull
  public static FragmentInvoiceFormV6RalmetraGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceFormV6RalmetraGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent rather
    // than the inflated root, and bind needs the root. Passing parent still lets the inflater
    // create layout params that match it.
    View root = inflater.inflate(R.layout.fragment_invoice_form_v6_ralmetra_go, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. It must contain every id looked up below and must
   * itself be a NestedScrollView, or this throws.
   */
  @NonNull
  public static FragmentInvoiceFormV6RalmetraGoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The block ends in return, so the only way out of it without returning is a break. A break
    // skips the constructor entirely and falls through to the throw below.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was just
      // tried.
      id = R.id.city_group_field;
      // findChildViewById is generic, so the Group type comes from this variable. A view with this
      // id but another class throws ClassCastException here instead of taking the break.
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

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one
      // reached is reported. For example, with both input_city and zipcode_group_field absent, the
      // message names input_city.
      id = R.id.input_city;
      RalmetraInputBasic inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_company_name;
      RalmetraInputBasic inputCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyName == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      RalmetraInputBasic inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_flat;
      RalmetraInputBasic inputFlat = ViewBindings.findChildViewById(rootView, id);
      if (inputFlat == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      RalmetraInputBasic inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_nip;
      RalmetraInputNip inputNip = ViewBindings.findChildViewById(rootView, id);
      if (inputNip == null) {
        break missingId;
      }

      id = R.id.input_number;
      RalmetraInputBasic inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_street;
      RalmetraInputBasic inputStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.input_zip_code;
      RalmetraInputZipCode inputZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputZipCode == null) {
        break missingId;
      }

      id = R.id.inputs_layout;
      LinearLayout inputsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputsLayout == null) {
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

      id = R.id.invoice_form_company_group;
      Group invoiceFormCompanyGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCompanyGroup == null) {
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
      AppCompatCheckBox invoiceFormCopyData = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCopyData == null) {
        break missingId;
      }

      // The ConstraintLayout is checked as one more child, so an id that sits deeper inside it is
      // still found by the same lookup.
      id = R.id.invoice_form_main;
      ConstraintLayout invoiceFormMain = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormMain == null) {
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

      id = R.id.invoice_rng_info;
      LinearLayout invoiceRngInfo = ViewBindings.findChildViewById(rootView, id);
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

      // This is the last check: control reaches the constructor only when all 36 lookups return
      // non-null.
      id = R.id.zipcode_group_field;
      Group zipcodeGroupField = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeGroupField == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root class throws
      // ClassCastException here, after every lookup has already passed. The argument order must
      // follow the constructor's parameter list exactly.
      return new FragmentInvoiceFormV6RalmetraGoBinding((NestedScrollView) rootView, cityGroupField,
          companyGroupField, divider, guidelineVerticalBottom, homeNumberGroupField, infoText,
          inputCity, inputCompanyName, inputFirstName, inputFlat, inputLastName, inputNip,
          inputNumber, inputStreet, inputZipCode, inputsLayout, invoiceFormBarrier,
          invoiceFormCancelButton, invoiceFormCompanyGroup, invoiceFormCompanyRb,
          invoiceFormConfirmButton, invoiceFormCopyData, invoiceFormMain, invoiceFormPersonGroup,
          invoiceFormPersonRb, invoiceFormProgress, invoiceFormRadioGroup, invoiceRngInfo,
          nameGroupField, nipGroupField, streetGroupField, streetNumberGroupField,
          surnameGroupField, txtCopyData, txtSimplifiedInvoiceInfo, zipcodeGroupField);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the null lookup that caused it, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
