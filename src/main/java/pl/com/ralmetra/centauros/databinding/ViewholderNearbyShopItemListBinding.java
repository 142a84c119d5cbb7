/*
 * Wraps the nearby shop list item layout: a LinearLayout root holding a ProductsAvailabilityView,
 * a WorkingHoursView, three TextViews and a MaterialButton. The inflate overloads inflate
 * R.layout.viewholder_nearby_shop_item_list and pass the root to bind. bind resolves the six
 * children in a fixed order and either builds a holder with every field set or throws a
 * NullPointerException naming the first missing ID. Some IDs are camelCase and others snake_case,
 * and bind refers to each exactly as declared in R.id, so renaming an ID in the layout requires
 * changing the matching line here.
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
import pl.com.ralmetra.centauros.checkout.views.ProductsAvailabilityView;
import pl.com.ralmetra.centauros.checkout.views.WorkingHoursView;

public final class ViewholderNearbyShopItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductsAvailabilityView availabilityProductsInfoView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView header;

  @NonNull
  public final WorkingHoursView openHoursDetails;

  @NonNull
  public final MaterialButton selectShop;

  @NonNull
  public final TextView shopAddress;

  private ViewholderNearbyShopItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ProductsAvailabilityView availabilityProductsInfoView, @NonNull TextView distance,
      @NonNull TextView header, @NonNull WorkingHoursView openHoursDetails,
      @NonNull MaterialButton selectShop, @NonNull TextView shopAddress) {
    this.rootView = rootView;
    this.availabilityProductsInfoView = availabilityProductsInfoView;
    this.distance = distance;
    this.header = header;
    this.openHoursDetails = openHoursDetails;
    this.selectShop = selectShop;
    this.shopAddress = shopAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNearbyShopItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNearbyShopItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so root is the item's own top view, and attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.viewholder_nearby_shop_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNearbyShopItemListBinding bind(@NonNull View rootView) {
    int id;
    // availabilityProductsInfoView is checked first and shopAddress last. When several views are
    // absent, the exception reports the earliest one.
    missingId: {
      id = R.id.availabilityProductsInfoView;
      // The generic lookup casts on assignment, so a view with this ID that is not a
      // ProductsAvailabilityView raises ClassCastException rather than reaching the missing-ID
      // path.
      ProductsAvailabilityView availabilityProductsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityProductsInfoView == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.openHoursDetails;
      WorkingHoursView openHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (openHoursDetails == null) {
        break missingId;
      }

      // The ID resource is select_shop while the field is selectShop, so the two names differ in
      // form.
      id = R.id.select_shop;
      MaterialButton selectShop = ViewBindings.findChildViewById(rootView, id);
      if (selectShop == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      // The cast needs the item's top view to be a LinearLayout.
      return new ViewholderNearbyShopItemListBinding((LinearLayout) rootView,
          availabilityProductsInfoView, distance, header, openHoursDetails, selectShop,
          shopAddress);
    }
    // The numeric ID is converted to its resource name so the message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
