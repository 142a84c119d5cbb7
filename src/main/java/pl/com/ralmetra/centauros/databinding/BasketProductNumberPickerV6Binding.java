/*
 * Binds the number picker layout, with a ConstraintLayout root, an arrow ImageView and a TextView
 * for the number. bind looks up picker_arrow, then picker_number, and constructs the binding only
 * if both exist. Otherwise it throws, naming the first one missing.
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

import pl.com.ralmetra.centauros.R;

public final class BasketProductNumberPickerV6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pickerArrow;

  @NonNull
  public final TextView pickerNumber;

  private BasketProductNumberPickerV6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pickerArrow, @NonNull TextView pickerNumber) {
    this.rootView = rootView;
    this.pickerArrow = pickerArrow;
    this.pickerNumber = pickerNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketProductNumberPickerV6Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller is responsible
    // for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketProductNumberPickerV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basket_product_number_picker_v6, parent, false);
    // Attachment happens after inflation, so bind always receives the layout's own root rather
    // than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketProductNumberPickerV6Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.picker_arrow;
      ImageView pickerArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickerArrow == null) {
        break missingId;
      }

      id = R.id.picker_number;
      TextView pickerNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickerNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new BasketProductNumberPickerV6Binding((ConstraintLayout) rootView, pickerArrow,
          pickerNumber);
    }
    // For example, a layout lacking picker_number passes the first check, breaks at the second,
    // and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
