/*
 * Inflates activity_settings_edit_address and holds its root with cancel and save views, the
 * toolbar and five RalmetraInput fields for city, local number, street, street number and zipcode.
 * Both inflate overloads end in bind, which looks up all eight ids under the root in a fixed
 * order. It passes them to the private constructor only when each was found. The first absent id
 * is reported by resource name in a NullPointerException, so an instance never carries a missing
 * view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

/**
 * Binding for activity_settings_edit_address with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivitySettingsEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancel and save are plain View references, so any view class under those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View cancel;

  /**
   * The five RalmetraInput fields share one type, so the lookups cannot catch a misplaced id; each
   * field holds whatever view carries its own id.
   */
  @NonNull
  public final RalmetraInput city;

  @NonNull
  public final RalmetraInput localNumber;

  @NonNull
  public final View save;

  @NonNull
  public final RalmetraInput street;

  @NonNull
  public final RalmetraInput streetNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RalmetraInput zipcode;

  private ActivitySettingsEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull View cancel, @NonNull RalmetraInput city, @NonNull RalmetraInput localNumber,
      @NonNull View save, @NonNull RalmetraInput street, @NonNull RalmetraInput streetNumber,
      @NonNull Toolbar toolbar, @NonNull RalmetraInput zipcode) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.city = city;
    this.localNumber = localNumber;
    this.save = save;
    this.street = street;
    this.streetNumber = streetNumber;
    this.toolbar = toolbar;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsEditAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city;
      RalmetraInput city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.local_number;
      RalmetraInput localNumber = ViewBindings.findChildViewById(rootView, id);
      if (localNumber == null) {
        break missingId;
      }

      // Example: with cancel, city and local_number found but save absent, id is left at
      // R.id.save, and street and the later ids are not searched.
      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.street;
      RalmetraInput street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.street_number;
      RalmetraInput streetNumber = ViewBindings.findChildViewById(rootView, id);
      if (streetNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zipcode;
      RalmetraInput zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. With five RalmetraInput arguments of
      // the same type, a swapped pair would still compile.
      return new ActivitySettingsEditAddressBinding((LinearLayout) rootView,
          cancel, city, localNumber, save, street, streetNumber, toolbar, zipcode);
    }
    // Reached only after a break, with id set by the last assignment before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
