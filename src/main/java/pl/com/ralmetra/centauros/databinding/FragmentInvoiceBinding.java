/*
 * Binds the invoice form layout to typed view references so that callers can use its buttons,
 * containers, radio choices and input fields without looking up ids. Either inflate path creates
 * the layout and hands its root to bind, which looks up every required id under that root in a
 * fixed order. If every lookup succeeds, bind passes the views to the private constructor, which
 * stores them in final fields. If any lookup fails, bind throws naming the first absent id, so no
 * binding object exists with a null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBasic;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputCityFill;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputNip;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputZipCode;

/**
 * Holds one final reference per required view of the invoice layout, plus the root; instances come
 * only from bind, either directly or through inflate.
 */
public final class FragmentInvoiceBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once, from a lookup that bind has already checked against
   * null, so callers may use them without null checks.
   */
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final LinearLayout containerCompanyFull;

  @NonNull
  public final LinearLayout containerCompanySimplified;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LinearLayout containerPerson;

  @NonNull
  public final RalmetraCheckBox copyFormProfile;

  @NonNull
  public final RalmetraCheckBox copyFormProfileCompany;

  /**
   * City, NIP and zip-code inputs use their own widget types rather than RalmetraInputBasic, so a
   * view at these ids of another type fails in bind with a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final RalmetraInputCityFill inputCompanyFullCity;

  @NonNull
  public final RalmetraInputBasic inputCompanyFullFlat;

  @NonNull
  public final RalmetraInputBasic inputCompanyFullName;

  @NonNull
  public final RalmetraInputNip inputCompanyFullNip;

  @NonNull
  public final RalmetraInputBasic inputCompanyFullNumber;

  @NonNull
  public final RalmetraInputBasic inputCompanyFullStreet;

  @NonNull
  public final RalmetraInputZipCode inputCompanyFullZipCode;

  @NonNull
  public final RalmetraInputNip inputCompanySimplifiedNip;

  @NonNull
  public final RalmetraInputCityFill inputPersonCity;

  @NonNull
  public final RalmetraInputBasic inputPersonFlat;

  @NonNull
  public final RalmetraInputBasic inputPersonName;

  @NonNull
  public final RalmetraInputBasic inputPersonNumber;

  @NonNull
  public final RalmetraInputBasic inputPersonStreet;

  @NonNull
  public final RalmetraInputBasic inputPersonSurname;

  @NonNull
  public final RalmetraInputZipCode inputPersonZipCode;

  /**
   * The two radio buttons and their group are separate fields, each found by its own id, so code
   * can read the group's checked state or address one button directly.
   */
  @NonNull
  public final AppCompatRadioButton invoiceFormCompany;

  @NonNull
  public final AppCompatRadioButton invoiceFormPerson;

  @NonNull
  public final RadioGroup invoiceFormRadioGroup;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTextView;

  @NonNull
  public final MaterialButton save;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that none of the
   * arguments is null.
   */
  private FragmentInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancel,
      @NonNull LinearLayout containerBottom, @NonNull LinearLayout containerCompanyFull,
      @NonNull LinearLayout containerCompanySimplified, @NonNull LinearLayout containerInfo,
      @NonNull LinearLayout containerPerson, @NonNull RalmetraCheckBox copyFormProfile,
      @NonNull RalmetraCheckBox copyFormProfileCompany,
      @NonNull RalmetraInputCityFill inputCompanyFullCity,
      @NonNull RalmetraInputBasic inputCompanyFullFlat,
      @NonNull RalmetraInputBasic inputCompanyFullName,
      @NonNull RalmetraInputNip inputCompanyFullNip,
      @NonNull RalmetraInputBasic inputCompanyFullNumber,
      @NonNull RalmetraInputBasic inputCompanyFullStreet,
      @NonNull RalmetraInputZipCode inputCompanyFullZipCode,
      @NonNull RalmetraInputNip inputCompanySimplifiedNip,
      @NonNull RalmetraInputCityFill inputPersonCity, @NonNull RalmetraInputBasic inputPersonFlat,
      @NonNull RalmetraInputBasic inputPersonName, @NonNull RalmetraInputBasic inputPersonNumber,
      @NonNull RalmetraInputBasic inputPersonStreet, @NonNull RalmetraInputBasic inputPersonSurname,
      @NonNull RalmetraInputZipCode inputPersonZipCode,
      @NonNull AppCompatRadioButton invoiceFormCompany,
      @NonNull AppCompatRadioButton invoiceFormPerson,
      @NonNull RadioGroup invoiceFormRadioGroup, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationTextView, @NonNull MaterialButton save) {
    // Plain field copies; no view is touched or modified here, and the order of the assignments
    // has no effect.
    this.rootView = rootView;
    this.cancel = cancel;
    this.containerBottom = containerBottom;
    this.containerCompanyFull = containerCompanyFull;
    this.containerCompanySimplified = containerCompanySimplified;
    this.containerInfo = containerInfo;
    this.containerPerson = containerPerson;
    this.copyFormProfile = copyFormProfile;
    this.copyFormProfileCompany = copyFormProfileCompany;
    this.inputCompanyFullCity = inputCompanyFullCity;
    this.inputCompanyFullFlat = inputCompanyFullFlat;
    this.inputCompanyFullName = inputCompanyFullName;
    this.inputCompanyFullNip = inputCompanyFullNip;
    this.inputCompanyFullNumber = inputCompanyFullNumber;
    this.inputCompanyFullStreet = inputCompanyFullStreet;
    this.inputCompanyFullZipCode = inputCompanyFullZipCode;
    this.inputCompanySimplifiedNip = inputCompanySimplifiedNip;
    this.inputPersonCity = inputPersonCity;
    this.inputPersonFlat = inputPersonFlat;
    this.inputPersonName = inputPersonName;
    this.inputPersonNumber = inputPersonNumber;
    this.inputPersonStreet = inputPersonStreet;
    this.inputPersonSurname = inputPersonSurname;
    this.inputPersonZipCode = inputPersonZipCode;
    this.invoiceFormCompany = invoiceFormCompany;
    this.invoiceFormPerson = invoiceFormPerson;
    this.invoiceFormRadioGroup = invoiceFormRadioGroup;
    this.notificationIcon = notificationIcon;
    this.notificationTextView = notificationTextView;
    this.save = save;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than searching again, so repeated calls always give the same
    // instance.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which the three-argument form needs
    // together, since attaching requires a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the new root through
   * addView.
   */
  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is requested, because with true the
    // inflater would return the parent instead of the layout's own root, and bind needs that root
    // to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    // Attaches by hand after inflation, which keeps root pointing at the inflated layout while
    // still adding it under the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view still throws even though the layout
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; a root that is not a ConstraintLayout
   * fails at the cast before the constructor runs.
   */
  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block is used instead of a chain of nested ifs: each failed lookup breaks out to
    // the throw below, and id still holds the id that was being searched for.
    missingId: {
      // Lookups run in the order listed here, so when several views are absent only the first is
      // reported; for example, if both notification_icon and save are absent, the message names
      // notification_icon.
      id = R.id.cancel;
      // The lookup searches the children of rootView and returns null when nothing has this id;
      // the result is cast to the declared type at this assignment.
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_company_full;
      LinearLayout containerCompanyFull = ViewBindings.findChildViewById(rootView, id);
      if (containerCompanyFull == null) {
        break missingId;
      }

      id = R.id.container_company_simplified;
      LinearLayout containerCompanySimplified = ViewBindings.findChildViewById(rootView, id);
      if (containerCompanySimplified == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_person;
      LinearLayout containerPerson = ViewBindings.findChildViewById(rootView, id);
      if (containerPerson == null) {
        break missingId;
      }

      id = R.id.copy_form_profile;
      RalmetraCheckBox copyFormProfile = ViewBindings.findChildViewById(rootView, id);
      if (copyFormProfile == null) {
        break missingId;
      }

      id = R.id.copy_form_profile_company;
      RalmetraCheckBox copyFormProfileCompany = ViewBindings.findChildViewById(rootView, id);
      if (copyFormProfileCompany == null) {
        break missingId;
      }

      id = R.id.input_company_full_city;
      RalmetraInputCityFill inputCompanyFullCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyFullCity == null) {
        break missingId;
      }

      id = R.id.input_company_full_flat;
      RalmetraInputBasic inputCompanyFullFlat = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyFullFlat == null) {
        break missingId;
      }

      id = R.id.input_company_full_name;
      RalmetraInputBasic inputCompanyFullName = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyFullName == null) {
        break missingId;
      }

      id = R.id.input_company_full_nip;
      RalmetraInputNip inputCompanyFullNip = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyFullNip == null) {
        break missingId;
      }

      id = R.id.input_company_full_number;
      RalmetraInputBasic inputCompanyFullNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyFullNumber == null) {
        break missingId;
      }

      id = R.id.input_company_full_street;
      RalmetraInputBasic inputCompanyFullStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyFullStreet == null) {
        break missingId;
      }

      id = R.id.input_company_full_zip_code;
      RalmetraInputZipCode inputCompanyFullZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanyFullZipCode == null) {
        break missingId;
      }

      // The simplified company section has its own NIP input, separate from the full company NIP,
      // so each section's value is read from its own field.
      id = R.id.input_company_simplified_nip;
      RalmetraInputNip inputCompanySimplifiedNip = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanySimplifiedNip == null) {
        break missingId;
      }

      id = R.id.input_person_city;
      RalmetraInputCityFill inputPersonCity = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonCity == null) {
        break missingId;
      }

      id = R.id.input_person_flat;
      RalmetraInputBasic inputPersonFlat = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonFlat == null) {
        break missingId;
      }

      id = R.id.input_person_name;
      RalmetraInputBasic inputPersonName = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonName == null) {
        break missingId;
      }

      id = R.id.input_person_number;
      RalmetraInputBasic inputPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonNumber == null) {
        break missingId;
      }

      id = R.id.input_person_street;
      RalmetraInputBasic inputPersonStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonStreet == null) {
        break missingId;
      }

      id = R.id.input_person_surname;
      RalmetraInputBasic inputPersonSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonSurname == null) {
        break missingId;
      }

      id = R.id.input_person_zip_code;
      RalmetraInputZipCode inputPersonZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonZipCode == null) {
        break missingId;
      }

      id = R.id.invoice_form_company;
      AppCompatRadioButton invoiceFormCompany = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormCompany == null) {
        break missingId;
      }

      id = R.id.invoice_form_person;
      AppCompatRadioButton invoiceFormPerson = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormPerson == null) {
        break missingId;
      }

      // The radio group is checked after its two buttons, so if the group is absent but the
      // buttons are present, the reported id is the group's.
      id = R.id.invoice_form_radio_group;
      RadioGroup invoiceFormRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFormRadioGroup == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_text_view;
      TextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all of the lookups have succeeded, so every argument is non-null; the
      // root is cast here and must be the layout's ConstraintLayout.
      return new FragmentInvoiceBinding((ConstraintLayout) rootView, cancel, containerBottom,
          containerCompanyFull, containerCompanySimplified, containerInfo, containerPerson,
          copyFormProfile, copyFormProfileCompany, inputCompanyFullCity, inputCompanyFullFlat,
          inputCompanyFullName, inputCompanyFullNip, inputCompanyFullNumber, inputCompanyFullStreet,
          inputCompanyFullZipCode, inputCompanySimplifiedNip, inputPersonCity, inputPersonFlat,
          inputPersonName, inputPersonNumber, inputPersonStreet, inputPersonSurname,
          inputPersonZipCode, invoiceFormCompany, invoiceFormPerson, invoiceFormRadioGroup,
          notificationIcon, notificationTextView, save);
    }
    // getResourceName gives the package:type/entry form, for example
    // "pl.com.ralmetra.centauros:id/save" when the save button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a partly filled binding;
    // the message carries the resource name rather than the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
