/*
 * Binds the shop row layout to typed references: the city, street and distance texts, a
 * working-hours view and a map button, under a LinearLayout root. The inflate overloads build the
 * tree and pass it to bind. bind looks up each child by id and throws, naming the first one it
 * cannot find. Otherwise it returns an instance holding those five references.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.WorkingHoursView;

/**
 * Only bind creates instances, so every field holds a view found in the bound tree.
 */
public final class ViewholderClickAndCollectShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView distance;

  @NonNull
  public final WorkingHoursView openHoursDetails;

  @NonNull
  public final MaterialButton shopOnMap;

  @NonNull
  public final TextView street;

  private ViewholderClickAndCollectShopBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView distance, @NonNull WorkingHoursView openHoursDetails,
      @NonNull MaterialButton shopOnMap, @NonNull TextView street) {
    this.rootView = rootView;
    this.city = city;
    this.distance = distance;
    this.openHoursDetails = openHoursDetails;
    this.shopOnMap = shopOnMap;
    this.street = street;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderClickAndCollectShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderClickAndCollectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached hands bind the layout's own root. With attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.viewholder_click_and_collect_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderClickAndCollectShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label lets each failed lookup skip the return, with id left set to the view that was not
    // found.
    missingId: {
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

      id = R.id.openHoursDetails;
      // Its id is written openHoursDetails in the resources, unlike the underscored ids around it.
      // The view under that id must be a WorkingHoursView, or the assignment throws
      // ClassCastException.
      WorkingHoursView openHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (openHoursDetails == null) {
        break missingId;
      }

      id = R.id.shop_on_map;
      MaterialButton shopOnMap = ViewBindings.findChildViewById(rootView, id);
      if (shopOnMap == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the bound root to be a
      // LinearLayout.
      return new ViewholderClickAndCollectShopBinding((LinearLayout) rootView, city, distance,
          openHoursDetails, shopOnMap, street);
    }
    // A missing map button, for example, leaves id at R.id.shop_on_map, so the message ends in
    // ":id/shop_on_map".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
