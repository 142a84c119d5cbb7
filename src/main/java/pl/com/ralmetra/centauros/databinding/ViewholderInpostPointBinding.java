/*
 * Binds one pickup-point row to seven typed child views under a LinearLayout root. The children
 * include the project's WorkingHoursView and a Material button. inflate creates the tree from
 * R.layout.viewholder_inpost_point and passes it to bind. bind resolves each child by ID in
 * declaration order and throws a NullPointerException naming the first one it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.WorkingHoursView;

public final class ViewholderInpostPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView iconMark;

  @NonNull
  public final TextView name;

  /**
   * The layout must declare this project class at open_hours_details. Otherwise the typed
   * assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final WorkingHoursView openHoursDetails;

  @NonNull
  public final MaterialButton shopOnMap;

  private ViewholderInpostPointBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView city, @NonNull TextView distance, @NonNull ImageView iconMark,
      @NonNull TextView name, @NonNull WorkingHoursView openHoursDetails,
      @NonNull MaterialButton shopOnMap) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.distance = distance;
    this.iconMark = iconMark;
    this.name = name;
    this.openHoursDetails = openHoursDetails;
    this.shopOnMap = shopOnMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInpostPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInpostPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflated root is returned; a non-null parent still sets its layout
    // parameters.
    View root = inflater.inflate(R.layout.viewholder_inpost_point, parent, false);
    // Attaching needs a non-null parent; null with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInpostPointBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    // Each ID is stored in id before its lookup, so a break carries the failing ID to the throw.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.icon_mark;
      ImageView iconMark = ViewBindings.findChildViewById(rootView, id);
      if (iconMark == null) {
        break missingId;
      }

      // R.id.name is also used by the ranking row layout. Lookups stay within this tree, so the
      // shared constant causes no clash.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_hours_details;
      WorkingHoursView openHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (openHoursDetails == null) {
        break missingId;
      }

      id = R.id.shop_on_map;
      MaterialButton shopOnMap = ViewBindings.findChildViewById(rootView, id);
      if (shopOnMap == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ViewholderInpostPointBinding((LinearLayout) rootView, address, city, distance,
          iconMark, name, openHoursDetails, shopOnMap);
    }
    // With address and distance both missing, the first break happens on address. The message
    // therefore names address, and distance is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
