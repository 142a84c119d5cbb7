/*
 * Binds the view_holder_gift_card_data_billing layout to seventeen typed view references, so
 * callers reach each child through a final field instead of repeated lookups. Both inflate
 * overloads end in bind, which resolves every child by resource ID in a fixed order. It then
 * either builds the binding or throws, naming the first ID it could not find. The root must be a
 * LinearLayout because bind casts it unchecked, and every field is set once in the private
 * constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

/**
 * Instances can only come from bind, since the constructor is private, and each one holds
 * references into exactly one inflated view tree and no state of its own.
 */
public final class ViewHolderGiftCardDataBillingBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; every public field below points at one
   * of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final LinearLayout containerDisable;

  @NonNull
  public final LinearLayout containerForm;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout details;

  /**
   * These RalmetraInput fields are found like the plain views; the generic lookup result is cast
   * on assignment, so a view with the right ID but an incompatible class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RalmetraInput inputCity;

  @NonNull
  public final RalmetraInput inputFlat;

  @NonNull
  public final RalmetraInput inputName;

  @NonNull
  public final RalmetraInput inputNumber;

  @NonNull
  public final RalmetraInput inputStreet;

  @NonNull
  public final RalmetraInput inputSurname;

  @NonNull
  public final RalmetraInput inputZipCode;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepNumberHide;

  @NonNull
  public final TextView viewBilling;

  /**
   * Stores its arguments without checks, relying on bind to have rejected every null before
   * calling it.
   */
  private ViewHolderGiftCardDataBillingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView change, @NonNull LinearLayout containerDisable,
      @NonNull LinearLayout containerForm, @NonNull LinearLayout containerList,
      @NonNull TextView delete, @NonNull LinearLayout details, @NonNull RalmetraInput inputCity,
      @NonNull RalmetraInput inputFlat, @NonNull RalmetraInput inputName,
      @NonNull RalmetraInput inputNumber, @NonNull RalmetraInput inputStreet,
      @NonNull RalmetraInput inputSurname, @NonNull RalmetraInput inputZipCode,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView stepNumber,
      @NonNull TextView stepNumberHide, @NonNull TextView viewBilling) {
    this.rootView = rootView;
    this.change = change;
    this.containerDisable = containerDisable;
    this.containerForm = containerForm;
    this.containerList = containerList;
    this.delete = delete;
    this.details = details;
    this.inputCity = inputCity;
    this.inputFlat = inputFlat;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.inputStreet = inputStreet;
    this.inputSurname = inputSurname;
    this.inputZipCode = inputZipCode;
    this.mainContainer = mainContainer;
    this.stepNumber = stepNumber;
    this.stepNumberHide = stepNumberHide;
    this.viewBilling = viewBilling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call, typed as LinearLayout because bind cast the root to
    // that class.
    return rootView;
  }

  @NonNull
  public static ViewHolderGiftCardDataBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's own
    // layout width and height attributes are dropped until some later parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGiftCardDataBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's root rather than the
    // parent, which is what bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_holder_gift_card_data_billing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGiftCardDataBillingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, with id still
    // holding the ID that failed; for example, if change through input_city are found but
    // input_flat is not, id equals R.id.input_flat when the block exits.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.container_disable;
      LinearLayout containerDisable = ViewBindings.findChildViewById(rootView, id);
      if (containerDisable == null) {
        break missingId;
      }

      id = R.id.container_form;
      LinearLayout containerForm = ViewBindings.findChildViewById(rootView, id);
      if (containerForm == null) {
        break missingId;
      }

      id = R.id.container_list;
      LinearLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.input_city;
      RalmetraInput inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_flat;
      RalmetraInput inputFlat = ViewBindings.findChildViewById(rootView, id);
      if (inputFlat == null) {
        break missingId;
      }

      id = R.id.input_name;
      RalmetraInput inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_number;
      RalmetraInput inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_street;
      RalmetraInput inputStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.input_surname;
      RalmetraInput inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.input_zip_code;
      RalmetraInput inputZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputZipCode == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      id = R.id.step_number_hide;
      TextView stepNumberHide = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberHide == null) {
        break missingId;
      }

      id = R.id.view_billing;
      TextView viewBilling = ViewBindings.findChildViewById(rootView, id);
      if (viewBilling == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is not a
      // LinearLayout, for example when bind is handed another layout's root.
      return new ViewHolderGiftCardDataBillingBinding((LinearLayout) rootView, change,
          containerDisable, containerForm, containerList, delete, details, inputCity, inputFlat,
          inputName, inputNumber, inputStreet, inputSurname, inputZipCode, mainContainer,
          stepNumber, stepNumberHide, viewBilling);
    }
    // Reached only through a break, since a full pass returns inside the block; getResourceName
    // turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
