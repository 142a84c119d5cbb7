/*
 * Binds the point details layout, which holds a logo, three text views for address, number and
 * opening hours, and a select button, to typed fields. Callers use either inflate method or pass
 * an already inflated view to bind. bind checks each child in turn and builds the binding only
 * when all five are present. Otherwise it throws and names the first id that could not be found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DhlPointDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView pointAddress;

  @NonNull
  public final TextView pointNumber;

  @NonNull
  public final TextView pointOpeningHours;

  @NonNull
  public final MaterialButton selectPointButton;

  private DhlPointDetailsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull TextView pointAddress, @NonNull TextView pointNumber,
      @NonNull TextView pointOpeningHours, @NonNull MaterialButton selectPointButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.pointAddress = pointAddress;
    this.pointNumber = pointNumber;
    this.pointOpeningHours = pointOpeningHours;
    this.selectPointButton = selectPointButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhlPointDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout attributes unresolved against any
    // container, which matters if the caller later adds it somewhere with different layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhlPointDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Attaching happens only through
    // addView below, so passing true with a null parent fails there rather than in the inflater.
    View root = inflater.inflate(R.layout.dhl_point_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhlPointDetailsInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pointAddress;
      TextView pointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pointAddress == null) {
        break missingId;
      }

      id = R.id.pointNumber;
      TextView pointNumber = ViewBindings.findChildViewById(rootView, id);
      if (pointNumber == null) {
        break missingId;
      }

      id = R.id.pointOpeningHours;
      TextView pointOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (pointOpeningHours == null) {
        break missingId;
      }

      // This lookup's resource id is spelled in snake case while the field is camel case, so
      // renaming the id in the layout means changing this line as well.
      id = R.id.select_point_button;
      MaterialButton selectPointButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPointButton == null) {
        break missingId;
      }

      // The cast runs only after all five children are found. It throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new DhlPointDetailsInfoBinding((ConstraintLayout) rootView, logo, pointAddress,
          pointNumber, pointOpeningHours, selectPointButton);
    }
    // Example: if only the opening hours text is absent, the first three lookups pass, id holds
    // R.id.pointOpeningHours, and its full resource name follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
