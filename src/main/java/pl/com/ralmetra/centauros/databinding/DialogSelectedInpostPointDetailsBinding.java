/*
 * Holds typed references to the eight required views of the dialog_selected_inpost_point_details
 * layout, whose root is a LinearLayout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each view by id beneath that root and hands them all to the private
 * constructor, so every field is set once an instance exists. A missing view makes bind throw
 * NullPointerException naming the first absent id. A view of another class, or a root that is not
 * a LinearLayout, fails with ClassCastException instead.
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

public final class DialogSelectedInpostPointDetailsBinding implements ViewBinding {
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
   * The layout must declare the app's own WorkingHoursView, or a subclass of it, under id
   * open_hours_details, because the lookup result is assigned to this type.
   */
  @NonNull
  public final WorkingHoursView openHoursDetails;

  @NonNull
  public final MaterialButton shopOnMap;

  /**
   * R.id.view is one app-wide constant that other layouts also use, but the lookup is limited to
   * this root, so it finds only this dialog's CardView.
   */
  @NonNull
  public final CardView view;

  private DialogSelectedInpostPointDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView city, @NonNull TextView distance,
      @NonNull ImageView iconMark, @NonNull TextView name, @NonNull WorkingHoursView openHoursDetails,
      @NonNull MaterialButton shopOnMap, @NonNull CardView view) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.distance = distance;
    this.iconMark = iconMark;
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
  public static DialogSelectedInpostPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container;
    // the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedInpostPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // never left to the inflater but done by the next step.
    View root = inflater.inflate(R.layout.dialog_selected_inpost_point_details, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added with
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedInpostPointDetailsBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and the first null exits the block with id still holding
    // that lookup's id. For example, if both city and name are missing, city is checked second and
    // name fifth, so the exception names city and name is never looked up.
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

      return new DialogSelectedInpostPointDetailsBinding((LinearLayout) rootView, address, city,
          distance, iconMark, name, openHoursDetails, shopOnMap, view);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry, so a missing
    // icon gives a message ending in id/icon_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
