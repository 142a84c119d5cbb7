/*
 * Binds the address form of the fragment_delivery_address layout as typed fields: three basic text
 * inputs, a city input, a zip code input, and cancel and save buttons. inflate builds the layout
 * and passes its root to bind, which looks up seven child views in order and throws naming the
 * first one that is absent. mainView is not looked up by id. It is the root itself, so mainView
 * and getRoot return the same LinearLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBasic;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputCityFill;
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputZipCode;

public final class FragmentDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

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

  /**
   * The same object as rootView; bind fills it from the root instead of by an id lookup.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MaterialButton save;

  /**
   * Receives the root twice, once as rootView and once as mainView, both from casts of the same
   * view in bind.
   */
  private FragmentDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull RalmetraInputCityFill inputCity,
      @NonNull RalmetraInputBasic inputFlat, @NonNull RalmetraInputBasic inputNumber,
      @NonNull RalmetraInputBasic inputStreet, @NonNull RalmetraInputZipCode inputZipCode,
      @NonNull LinearLayout mainView, @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inputCity = inputCity;
    this.inputFlat = inputFlat;
    this.inputNumber = inputNumber;
    this.inputStreet = inputStreet;
    this.inputZipCode = inputZipCode;
    this.mainView = mainView;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. When attachToParent is true it
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with its id on the first missing one.
    int id;
    // Lookups follow the constructor's order: cancel, input_city, input_flat, input_number,
    // input_street, input_zip_code, then save. If both input_flat and save are missing, the error
    // names input_flat.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input_city;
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

      // This cast runs between the zip code lookup and the save lookup. A root that is not a
      // LinearLayout therefore throws ClassCastException before save is checked, even if save is
      // also missing.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // All lookups have passed at this point, and this second cast of rootView repeats the one
      // already done for mainView.
      return new FragmentDeliveryAddressBinding((LinearLayout) rootView, cancel, inputCity,
          inputFlat, inputNumber, inputStreet, inputZipCode, mainView, save);
    }
    // Gives the readable resource name of the id the break left behind, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
