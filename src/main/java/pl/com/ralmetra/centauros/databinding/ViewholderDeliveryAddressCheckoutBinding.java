/*
 * Gives typed access to the viewholder_delivery_address_checkout layout: a LinearLayout root
 * holding three container LinearLayouts, an error LinearLayout, five RalmetraInput views, a
 * RecyclerView and two step-number TextViews. inflate builds the layout and hands the root to
 * bind, which looks up all twelve children in a fixed order and stores them in final fields. A
 * missing child stops binding with a NullPointerException that names that child's resource. A
 * returned binding therefore has every field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBasic;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputCityFill;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputZipCode;

public final class ViewholderDeliveryAddressCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDisable;

  @NonNull
  public final LinearLayout containerForm;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout error;

  /**
   * Typed as RalmetraInputCityFill, while the flat, number and street fields are
   * RalmetraInputBasic; the layout must declare matching classes or the typed assignment in bind
   * fails.
   */
  @NonNull
  public final RalmetraInputCityFill inputCity;

  @NonNull
  public final RalmetraInputBasic inputFlat;

  @NonNull
  public final RalmetraInputBasic inputNumber;

  @NonNull
  public final RalmetraInputBasic inputStreet;

  @NonNull
  public final RalmetraInputZipCode inputZipCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stepNumber;

  @NonNull
  public final TextView stepNumberHide;

  /**
   * Private; only bind calls it, after every one of the twelve lookups has succeeded.
   */
  private ViewholderDeliveryAddressCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDisable, @NonNull LinearLayout containerForm,
      @NonNull LinearLayout containerList, @NonNull LinearLayout error,
      @NonNull RalmetraInputCityFill inputCity, @NonNull RalmetraInputBasic inputFlat,
      @NonNull RalmetraInputBasic inputNumber, @NonNull RalmetraInputBasic inputStreet,
      @NonNull RalmetraInputZipCode inputZipCode, @NonNull RecyclerView recyclerView,
      @NonNull TextView stepNumber, @NonNull TextView stepNumberHide) {
    this.rootView = rootView;
    this.containerDisable = containerDisable;
    this.containerForm = containerForm;
    this.containerList = containerList;
    this.error = error;
    this.inputCity = inputCity;
    this.inputFlat = inputFlat;
    this.inputNumber = inputNumber;
    this.inputStreet = inputStreet;
    this.inputZipCode = inputZipCode;
    this.recyclerView = recyclerView;
    this.stepNumber = stepNumber;
    this.stepNumberHide = stepNumberHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDeliveryAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDeliveryAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the result is the layout root; when attachToParent is true the root
    // is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_delivery_address_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDeliveryAddressCheckoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed check leaves the labelled block with id set to the ID just searched, skipping
    // the constructor and falling through to the throw.
    missingId: {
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

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.input_city;
      // findChildViewById is generic, so a view with this ID but another class raises
      // ClassCastException at this assignment instead of returning null.
      RalmetraInputCityFill inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_flat;
      RalmetraInputBasic inputFlat = ViewBindings.findChildViewById(rootView, id);
      if (inputFlat == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = ViewBindings.findChildViewById(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      // step_number_hide is checked last, so it is reported only when all eleven earlier views are
      // present.
      id = R.id.step_number_hide;
      TextView stepNumberHide = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberHide == null) {
        break missingId;
      }

      return new ViewholderDeliveryAddressCheckoutBinding((LinearLayout) rootView, containerDisable,
          containerForm, containerList, error, inputCity, inputFlat, inputNumber, inputStreet,
          inputZipCode, recyclerView, stepNumber, stepNumberHide);
    }
    // For example, if input_flat and step_number are both absent, the input_flat check breaks
    // first, so the message names only input_flat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
