/*
 * Gives typed access to the eight required views of the dialog_selected_dhl_point_details layout
 * under a LinearLayout root. They are the name, address, distance and parcel-info text views, an
 * icon, a WorkingHoursView for opening hours, a map button and a CardView. Both inflate overloads
 * end in bind, which resolves each child by id and builds the object only when all eight are
 * present. Unlike the other dialog bindings here, the root is a LinearLayout, so bind throws
 * ClassCastException for any other root class.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.WorkingHoursView;

public final class DialogSelectedDhlPointDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView iconMark;

  @NonNull
  public final TextView infoParcel;

  @NonNull
  public final TextView name;

  /**
   * Must be a WorkingHoursView; a view with this id of any other class makes bind throw
   * ClassCastException rather than report it as missing.
   */
  @NonNull
  public final WorkingHoursView openHoursDetails;

  @NonNull
  public final MaterialButton shopOnMap;

  @NonNull
  public final CardView view;

  private DialogSelectedDhlPointDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView distance, @NonNull ImageView iconMark,
      @NonNull TextView infoParcel, @NonNull TextView name,
      @NonNull WorkingHoursView openHoursDetails, @NonNull MaterialButton shopOnMap,
      @NonNull CardView view) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.iconMark = iconMark;
    this.infoParcel = infoParcel;
    this.name = name;
    this.openHoursDetails = openHoursDetails;
    this.shopOnMap = shopOnMap;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedDhlPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedDhlPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. The parent, when given, only supplies
    // layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.dialog_selected_dhl_point_details, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedDhlPointDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in alphabetical id order, and the first absent one breaks out with id set to it.
    // For example, a missing address is reported even if name is also missing.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      id = R.id.info_parcel;
      TextView infoParcel = ViewBindings.findChildViewById(rootView, id);
      if (infoParcel == null) {
        break missingId;
      }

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

      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a root of any other class throws
      // ClassCastException.
      return new DialogSelectedDhlPointDetailsBinding((LinearLayout) rootView, address, distance,
          iconMark, infoParcel, name, openHoursDetails, shopOnMap, view);
    }
    // Only the first missing view is named, so fixing it can expose the next missing one on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
