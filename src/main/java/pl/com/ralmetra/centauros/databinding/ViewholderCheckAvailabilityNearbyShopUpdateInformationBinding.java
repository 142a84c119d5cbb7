/*
 * Binds the viewholder_check_availability_nearby_shop_update_information layout to typed fields
 * for its update_data text and updateInfo container, with a ConstraintLayout root. The inflate
 * overloads produce the view tree and defer to bind. bind finds both children by ID before
 * constructing the binding, and throws with the resource name of the first missing one.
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

public final class ViewholderCheckAvailabilityNearbyShopUpdateInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView updateData;

  /**
   * A LinearLayout container under the root. Its ID, updateInfo, is camel case, unlike the
   * snake-case IDs in the sibling bindings.
   */
  @NonNull
  public final LinearLayout updateInfo;

  private ViewholderCheckAvailabilityNearbyShopUpdateInformationBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView updateData,
      @NonNull LinearLayout updateInfo) {
    this.rootView = rootView;
    this.updateData = updateData;
    this.updateInfo = updateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCheckAvailabilityNearbyShopUpdateInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCheckAvailabilityNearbyShopUpdateInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only if asked. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.viewholder_check_availability_nearby_shop_update_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCheckAvailabilityNearbyShopUpdateInformationBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // update_data is searched before updateInfo, and id is set before each search. If both are
    // absent, only update_data is reported.
    missingId: {
      id = R.id.update_data;
      TextView updateData = ViewBindings.findChildViewById(rootView, id);
      if (updateData == null) {
        break missingId;
      }

      id = R.id.updateInfo;
      LinearLayout updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      return new ViewholderCheckAvailabilityNearbyShopUpdateInformationBinding((ConstraintLayout) rootView,
          updateData, updateInfo);
    }
    // id here is the ID of the child that returned null. Its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
