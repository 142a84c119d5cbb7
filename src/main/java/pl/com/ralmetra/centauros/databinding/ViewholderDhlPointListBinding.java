/*
 * Binds the viewholder_dhl_point_list layout, a LinearLayout root with seven required children.
 * The children are three TextViews for address, distance and name, plus infoParcel, an ImageView,
 * a WorkingHoursView and a MaterialButton. inflate builds the tree from the layout resource and
 * always hands the root to bind. bind resolves each child in a fixed order. The first one not
 * found ends binding with a NullPointerException that carries its resource name.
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

public final class ViewholderDhlPointListBinding implements ViewBinding {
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

  @NonNull
  public final WorkingHoursView openHoursDetails;

  /**
   * A MaterialButton looked up from shop_on_map. Like every other field, it is non-null once bind
   * returns.
   */
  @NonNull
  public final MaterialButton shopOnMap;

  /**
   * Private, so that only bind creates instances, after its null checks.
   */
  private ViewholderDhlPointListBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView distance, @NonNull ImageView iconMark, @NonNull TextView infoParcel,
      @NonNull TextView name, @NonNull WorkingHoursView openHoursDetails,
      @NonNull MaterialButton shopOnMap) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.iconMark = iconMark;
    this.infoParcel = infoParcel;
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
  public static ViewholderDhlPointListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDhlPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Adding to it happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.viewholder_dhl_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDhlPointListBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order address, distance, icon_mark, info_parcel, name,
    // open_hours_details, shop_on_map. A break leaves id at the first id in that order whose view
    // is absent.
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

      // This is the last lookup, so if it fails, id holds R.id.shop_on_map even though all the
      // earlier views were found.
      id = R.id.shop_on_map;
      MaterialButton shopOnMap = ViewBindings.findChildViewById(rootView, id);
      if (shopOnMap == null) {
        break missingId;
      }

      // Casts the root without checking its type, so a non-LinearLayout root throws a
      // ClassCastException here.
      return new ViewholderDhlPointListBinding((LinearLayout) rootView, address, distance, iconMark,
          infoParcel, name, openHoursDetails, shopOnMap);
    }
    // Reached only through a break. It resolves the failed id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
