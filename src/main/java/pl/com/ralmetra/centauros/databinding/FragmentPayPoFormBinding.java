/*
 * Binds R.layout.fragment_pay_po_form, a NestedScrollView root holding five address parts: city,
 * local number, street, street number and zip code. Each part is made of a TextView, a
 * TextInputLayout and a TextInputEditText. Inflation ends in bind, which resolves all fifteen
 * children by id in the same order as the fields and builds the instance only when none is
 * missing. The instance holds only these references and the root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

public final class FragmentPayPoFormBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the NestedScrollView type so callers can use scroll
   * methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields come in triples per address part, such as city, cityEdit and cityInput, and this label,
   * layout, editor order repeats for every part.
   */
  @NonNull
  public final TextView city;

  @NonNull
  public final TextInputLayout cityEdit;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextView localNumber;

  @NonNull
  public final TextInputLayout localNumberEdit;

  @NonNull
  public final TextInputEditText localNumberInput;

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
  public final TextView zipCode;

  @NonNull
  public final TextInputLayout zipCodeEdit;

  @NonNull
  public final TextInputEditText zipCodeInput;

  /**
   * Parameters repeat the same three types five times, so swapping two of one type, such as
   * cityInput and streetInput, still compiles. The order must therefore match the field list and
   * bind's call.
   */
  private FragmentPayPoFormBinding(@NonNull NestedScrollView rootView, @NonNull TextView city,
      @NonNull TextInputLayout cityEdit, @NonNull TextInputEditText cityInput,
      @NonNull TextView localNumber, @NonNull TextInputLayout localNumberEdit,
      @NonNull TextInputEditText localNumberInput, @NonNull TextView street,
      @NonNull TextInputLayout streetEdit, @NonNull TextInputEditText streetInput,
      @NonNull TextView streetNumber, @NonNull TextInputLayout streetNumberEdit,
      @NonNull TextInputEditText streetNumberInput, @NonNull TextView zipCode,
      @NonNull TextInputLayout zipCodeEdit, @NonNull TextInputEditText zipCodeInput) {
    this.rootView = rootView;
    this.city = city;
    this.cityEdit = cityEdit;
    this.cityInput = cityInput;
    this.localNumber = localNumber;
    this.localNumberEdit = localNumberEdit;
    this.localNumberInput = localNumberInput;
    this.street = street;
    this.streetEdit = streetEdit;
    this.streetInput = streetInput;
    this.streetNumber = streetNumber;
    this.streetNumberEdit = streetNumberEdit;
    this.streetNumberInput = streetNumberInput;
    this.zipCode = zipCode;
    this.zipCodeEdit = zipCodeEdit;
    this.zipCodeInput = zipCodeInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a
    // requested attachment is done just below.
    View root = inflater.inflate(R.layout.fragment_pay_po_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPoFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow field order, so the city triple is checked first, and any absent view there
      // stops bind before the other four parts are searched.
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

      // Example: a layout lacking street_input passes the six city and local number checks and the
      // street label and layout checks. It then breaks out with street_input as the reported id.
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

      // This is the last of fifteen checks; only after it passes can the constructor run.
      id = R.id.zip_code_input;
      TextInputEditText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView, even
      // though every child was found.
      return new FragmentPayPoFormBinding((NestedScrollView) rootView, city, cityEdit, cityInput,
          localNumber, localNumberEdit, localNumberInput, street, streetEdit, streetInput,
          streetNumber, streetNumberEdit, streetNumberInput, zipCode, zipCodeEdit, zipCodeInput);
    }
    // getResourceName gives the id's package:type/name text, so the message names the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
