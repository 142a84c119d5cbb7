/*
 * Binds the order-history filter item to its two capsule buttons. inflate creates the tree from
 * R.layout.viewholder_order_history_filter and passes it to bind. bind requires both buttons and
 * wraps them, with the LinearLayout root, in an instance. A missing button throws with its
 * resource name.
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

public final class ViewholderOrderHistoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton capsuleButton;

  /**
   * bind treats capsuleButtonSelected as required in the same way as capsuleButton, so the layout
   * must contain both views.
   */
  @NonNull
  public final MaterialButton capsuleButtonSelected;

  private ViewholderOrderHistoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton capsuleButton, @NonNull MaterialButton capsuleButtonSelected) {
    this.rootView = rootView;
    this.capsuleButton = capsuleButton;
    this.capsuleButtonSelected = capsuleButtonSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and it is attached by the explicit addView below only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.viewholder_order_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.capsule_button;
      MaterialButton capsuleButton = ViewBindings.findChildViewById(rootView, id);
      if (capsuleButton == null) {
        break missingId;
      }

      id = R.id.capsule_button_selected;
      MaterialButton capsuleButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (capsuleButtonSelected == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must itself be a LinearLayout for this
      // cast.
      return new ViewholderOrderHistoryFilterBinding((LinearLayout) rootView, capsuleButton,
          capsuleButtonSelected);
    }
    // Example: if capsule_button is present but capsule_button_selected is not, id holds
    // R.id.capsule_button_selected at the break, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
