/*
 * Holds typed references to the children of the fragment_checkout_paypo_form_v2 layout: five input
 * views, a cancel button and a save button, all under a LinearLayout root. Both inflate methods
 * end in bind, and bind can also be called on a view inflated elsewhere. bind looks up each
 * required child by id and builds the object only once every lookup has succeeded. A missing child
 * ends in a NullPointerException that names its resource id, and a root that is not a LinearLayout
 * fails its cast.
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

public final class FragmentCheckoutPaypoFormV2Binding implements ViewBinding {
  /**
   * getRoot returns this view. It is also the same object stored in mainView.
   */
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
   * bind does not look this up by id. It casts the root itself, so mainView and rootView always
   * refer to one view.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MaterialButton save;

  /**
   * The constructor is private, so instances come only from bind, and only after each view has
   * been checked for null.
   */
  private FragmentCheckoutPaypoFormV2Binding(@NonNull LinearLayout rootView,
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
  public static FragmentCheckoutPaypoFormV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutPaypoFormV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done in the next step. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_checkout_paypo_form_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutPaypoFormV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves the failed id in place for the message
    // below. Lookups run in the order written, so only the first missing view is reported, never
    // all of them.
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

      // Here the root is cast rather than searched. A root that is not a LinearLayout throws a
      // ClassCastException at this point, before the save button is even checked.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new FragmentCheckoutPaypoFormV2Binding((LinearLayout) rootView, cancel, inputCity,
          inputFlat, inputNumber, inputStreet, inputZipCode, mainView, save);
    }
    // getResourceName gives the id's full package:type/entry name, for example one ending in
    // id/save when save is missing. The message therefore shows a name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
