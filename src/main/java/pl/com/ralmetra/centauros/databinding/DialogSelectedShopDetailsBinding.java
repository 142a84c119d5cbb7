/*
 * Holds typed references to the ten required views of dialog_selected_shop_details, whose root is
 * a LinearLayout. Among them are the custom ProductsAvailabilityView and WorkingHoursView and
 * three MaterialButtons. inflate creates the tree, detached or attached according to its flag, and
 * always ends in bind. bind fetches each view by id under the root and passes them to the private
 * constructor, so a partial layout never yields a binding. The first absent id in lookup order is
 * reported in a NullPointerException, and a view of a different class fails with
 * ClassCastException at its assignment.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.ProductsAvailabilityView;
import pl.com.ralmetra.centauros.checkout.views.WorkingHoursView;

public final class DialogSelectedShopDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under id availabilityProductsInfoView must be a ProductsAvailabilityView or a
   * subclass; declaring another class in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final ProductsAvailabilityView availabilityProductsInfoView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerAvailability;

  @NonNull
  public final WorkingHoursView openHoursDetails;

  /**
   * openNearbyShop, selectShop and selectShopRed are all required, so each must exist in the
   * layout whatever visibility it is given.
   */
  @NonNull
  public final MaterialButton openNearbyShop;

  @NonNull
  public final MaterialButton selectShop;

  @NonNull
  public final MaterialButton selectShopRed;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final CardView view;

  private DialogSelectedShopDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ProductsAvailabilityView availabilityProductsInfoView, @NonNull TextView distance,
      @NonNull TextView header, @NonNull TextView headerAvailability,
      @NonNull WorkingHoursView openHoursDetails, @NonNull MaterialButton openNearbyShop,
      @NonNull MaterialButton selectShop, @NonNull MaterialButton selectShopRed,
      @NonNull TextView shopAddress, @NonNull CardView view) {
    this.rootView = rootView;
    this.availabilityProductsInfoView = availabilityProductsInfoView;
    this.distance = distance;
    this.header = header;
    this.headerAvailability = headerAvailability;
    this.openHoursDetails = openHoursDetails;
    this.openNearbyShop = openNearbyShop;
    this.selectShop = selectShop;
    this.selectShopRed = selectShopRed;
    this.shopAddress = shopAddress;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; the root is attached separately
    // below.
    View root = inflater.inflate(R.layout.dialog_selected_shop_details, parent, false);
    // This branch calls addView on parent, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedShopDetailsBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Lookups follow the order below, and the first failure stops the rest. For example, with both
    // shopAddress and view absent, shopAddress is checked ninth and view tenth, so only
    // shopAddress is reported.
    missingId: {
      id = R.id.availabilityProductsInfoView;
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

      id = R.id.header_availability;
      TextView headerAvailability = ViewBindings.findChildViewById(rootView, id);
      if (headerAvailability == null) {
        break missingId;
      }

      // This layout uses the camel-case id openHoursDetails, while other ids here, such as
      // open_nearby_shop, use underscores; renaming an id in the layout requires the matching R.id
      // name here.
      id = R.id.openHoursDetails;
      WorkingHoursView openHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (openHoursDetails == null) {
        break missingId;
      }

      id = R.id.open_nearby_shop;
      MaterialButton openNearbyShop = ViewBindings.findChildViewById(rootView, id);
      if (openNearbyShop == null) {
        break missingId;
      }

      id = R.id.select_shop;
      MaterialButton selectShop = ViewBindings.findChildViewById(rootView, id);
      if (selectShop == null) {
        break missingId;
      }

      id = R.id.select_shop_red;
      MaterialButton selectShopRed = ViewBindings.findChildViewById(rootView, id);
      if (selectShopRed == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.view;
      CardView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout, which is also the type getRoot
      // returns.
      return new DialogSelectedShopDetailsBinding((LinearLayout) rootView,
          availabilityProductsInfoView, distance, header, headerAvailability, openHoursDetails,
          openNearbyShop, selectShop, selectShopRed, shopAddress, view);
    }
    // The message carries the resource name of the id that failed, e.g. one ending in
    // id/select_shop_red when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
