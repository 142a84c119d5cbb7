/*
 * Gives typed access to the gift-card billing form layout. inflate builds
 * R.layout.fragment_gift_card_form_billing and passes the root to bind. bind resolves the cancel
 * and save buttons, a bottom LinearLayout and seven RalmetraInput fields for name, surname,
 * street, number, flat, zip code and city. The root is stored both as rootView and as mainView. A
 * binding is built only when every lookup has found its view, so all public fields are non-null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

public final class FragmentGiftCardFormBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final LinearLayout containerBottom;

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
  public final ConstraintLayout mainView;

  @NonNull
  public final MaterialButton save;

  private FragmentGiftCardFormBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull LinearLayout containerBottom,
      @NonNull RalmetraInput inputCity, @NonNull RalmetraInput inputFlat,
      @NonNull RalmetraInput inputName, @NonNull RalmetraInput inputNumber,
      @NonNull RalmetraInput inputStreet, @NonNull RalmetraInput inputSurname,
      @NonNull RalmetraInput inputZipCode, @NonNull ConstraintLayout mainView,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.containerBottom = containerBottom;
    this.inputCity = inputCity;
    this.inputFlat = inputFlat;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.inputStreet = inputStreet;
    this.inputSurname = inputSurname;
    this.inputZipCode = inputZipCode;
    this.mainView = mainView;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardFormBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps unresolved layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardFormBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent. Keeping it false means bind always
    // receives the form's own root.
    View root = inflater.inflate(R.layout.fragment_gift_card_form_billing, parent, false);
    // This branch calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardFormBillingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups follow field order and stop at the first miss. For example, with input_street
    // absent, id ends as R.id.input_street, and input_surname, input_zip_code and save are never
    // searched.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      // Each RalmetraInput is fetched with a generic lookup, so the view under this id must be a
      // RalmetraInput. Otherwise the assignment fails with ClassCastException rather than the
      // missing-view exception.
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

      // mainView is the root itself and needs no lookup. This cast runs after all nine lookups
      // before it and before save, so a root that is not a ConstraintLayout fails at this step.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // rootView and mainView receive the same object.
      return new FragmentGiftCardFormBillingBinding((ConstraintLayout) rootView, cancel,
          containerBottom, inputCity, inputFlat, inputName, inputNumber, inputStreet, inputSurname,
          inputZipCode, mainView, save);
    }
    // The exception names the first absent view, rendered by getResourceName as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
