/*
 * Binds the viewholder_delivery_selected_simple_checkout layout, with 23 required children under a
 * LinearLayout root. The children include three address-related containers
 * (containerClickAndCollect, containerDhl, containerInpost), three WorkingHoursView instances, a
 * ProductsAvailabilityView and a CardView wrapper. bind looks up each child in a fixed sequence
 * inside a labeled block. The first null result jumps to code that throws a NullPointerException
 * with that view's resource name. Every field is therefore non-null once bind returns. Views that
 * may be visually hidden still have to exist in the layout.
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

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.ProductsAvailabilityView;
import pl.com.ralmetra.centauros.checkout.views.WorkingHoursView;

public final class ViewholderDeliverySelectedSimpleCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfoDelivery;

  /**
   * Holds the CardView that additionalInfoDelivery is looked up beside. It is bound separately, so
   * callers can show or hide the card as a whole.
   */
  @NonNull
  public final CardView additionalInfoDeliveryContainer;

  @NonNull
  public final TextView addressCity;

  @NonNull
  public final TextView addressStreet;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView changeSelectedPoint;

  /**
   * containerClickAndCollect, containerDhl and containerInpost are all required LinearLayouts.
   * Each must be present in the layout even when only one of them is meant to be displayed.
   */
  @NonNull
  public final LinearLayout containerClickAndCollect;

  @NonNull
  public final LinearLayout containerDhl;

  @NonNull
  public final LinearLayout containerInpost;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView dhlAddress;

  @NonNull
  public final TextView dhlHead;

  @NonNull
  public final TextView dhlOpenHours;

  /**
   * One of three WorkingHoursView fields, along with inpostOpenHoursDetails and openHoursDetails.
   * Each comes from its own id and is a distinct view.
   */
  @NonNull
  public final WorkingHoursView dhlOpenHoursDetails;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView inpostAddress;

  @NonNull
  public final TextView inpostHead;

  @NonNull
  public final TextView inpostName;

  @NonNull
  public final WorkingHoursView inpostOpenHoursDetails;

  @NonNull
  public final TextView name;

  @NonNull
  public final WorkingHoursView openHoursDetails;

  @NonNull
  public final ProductsAvailabilityView productsAvailability;

  @NonNull
  public final TextView titleSection;

  /**
   * Private, with 24 parameters in the same order as the lookups in bind. Reordering the fields
   * means updating the call in bind to match.
   */
  private ViewholderDeliverySelectedSimpleCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfoDelivery,
      @NonNull CardView additionalInfoDeliveryContainer, @NonNull TextView addressCity,
      @NonNull TextView addressStreet, @NonNull TextView change,
      @NonNull TextView changeSelectedPoint, @NonNull LinearLayout containerClickAndCollect,
      @NonNull LinearLayout containerDhl, @NonNull LinearLayout containerInpost,
      @NonNull TextView cost, @NonNull TextView dhlAddress, @NonNull TextView dhlHead,
      @NonNull TextView dhlOpenHours, @NonNull WorkingHoursView dhlOpenHoursDetails,
      @NonNull ImageView icon, @NonNull TextView inpostAddress, @NonNull TextView inpostHead,
      @NonNull TextView inpostName, @NonNull WorkingHoursView inpostOpenHoursDetails,
      @NonNull TextView name, @NonNull WorkingHoursView openHoursDetails,
      @NonNull ProductsAvailabilityView productsAvailability, @NonNull TextView titleSection) {
    this.rootView = rootView;
    this.additionalInfoDelivery = additionalInfoDelivery;
    this.additionalInfoDeliveryContainer = additionalInfoDeliveryContainer;
    this.addressCity = addressCity;
    this.addressStreet = addressStreet;
    this.change = change;
    this.changeSelectedPoint = changeSelectedPoint;
    this.containerClickAndCollect = containerClickAndCollect;
    this.containerDhl = containerDhl;
    this.containerInpost = containerInpost;
    this.cost = cost;
    this.dhlAddress = dhlAddress;
    this.dhlHead = dhlHead;
    this.dhlOpenHours = dhlOpenHours;
    this.dhlOpenHoursDetails = dhlOpenHoursDetails;
    this.icon = icon;
    this.inpostAddress = inpostAddress;
    this.inpostHead = inpostHead;
    this.inpostName = inpostName;
    this.inpostOpenHoursDetails = inpostOpenHoursDetails;
    this.name = name;
    this.openHoursDetails = openHoursDetails;
    this.productsAvailability = productsAvailability;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDeliverySelectedSimpleCheckoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDeliverySelectedSimpleCheckoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_delivery_selected_simple_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDeliverySelectedSimpleCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run top to bottom. Each writes id before its lookup, so after a break, id names
    // the earliest missing view in this sequence.
    missingId: {
      // Lookups search beneath rootView for the id, so these views may sit inside nested
      // containers rather than directly under the root.
      id = R.id.additional_info_delivery;
      TextView additionalInfoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoDelivery == null) {
        break missingId;
      }

      id = R.id.additional_info_delivery_container;
      CardView additionalInfoDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.address_city;
      TextView addressCity = ViewBindings.findChildViewById(rootView, id);
      if (addressCity == null) {
        break missingId;
      }

      id = R.id.address_street;
      TextView addressStreet = ViewBindings.findChildViewById(rootView, id);
      if (addressStreet == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.change_selected_point;
      TextView changeSelectedPoint = ViewBindings.findChildViewById(rootView, id);
      if (changeSelectedPoint == null) {
        break missingId;
      }

      // The three container lookups are checked one after another. If containerDhl is missing but
      // containerClickAndCollect exists, the break leaves id at R.id.container_dhl, and
      // containerInpost is never looked up.
      id = R.id.container_click_and_collect;
      LinearLayout containerClickAndCollect = ViewBindings.findChildViewById(rootView, id);
      if (containerClickAndCollect == null) {
        break missingId;
      }

      id = R.id.container_dhl;
      LinearLayout containerDhl = ViewBindings.findChildViewById(rootView, id);
      if (containerDhl == null) {
        break missingId;
      }

      id = R.id.container_inpost;
      LinearLayout containerInpost = ViewBindings.findChildViewById(rootView, id);
      if (containerInpost == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.dhl_address;
      TextView dhlAddress = ViewBindings.findChildViewById(rootView, id);
      if (dhlAddress == null) {
        break missingId;
      }

      id = R.id.dhl_head;
      TextView dhlHead = ViewBindings.findChildViewById(rootView, id);
      if (dhlHead == null) {
        break missingId;
      }

      id = R.id.dhl_open_hours;
      TextView dhlOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (dhlOpenHours == null) {
        break missingId;
      }

      // The WorkingHoursView lookups are typed by assignment, so if the view with this id has
      // another class, the call fails with a ClassCastException instead of a null break.
      id = R.id.dhl_open_hours_details;
      WorkingHoursView dhlOpenHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (dhlOpenHoursDetails == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inpost_address;
      TextView inpostAddress = ViewBindings.findChildViewById(rootView, id);
      if (inpostAddress == null) {
        break missingId;
      }

      id = R.id.inpost_head;
      TextView inpostHead = ViewBindings.findChildViewById(rootView, id);
      if (inpostHead == null) {
        break missingId;
      }

      id = R.id.inpost_name;
      TextView inpostName = ViewBindings.findChildViewById(rootView, id);
      if (inpostName == null) {
        break missingId;
      }

      id = R.id.inpost_open_hours_details;
      WorkingHoursView inpostOpenHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (inpostOpenHoursDetails == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This id is openHoursDetails, written as it stands. If it is renamed in the layout, this
      // line has to change with it, or binding fails here.
      id = R.id.openHoursDetails;
      WorkingHoursView openHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (openHoursDetails == null) {
        break missingId;
      }

      id = R.id.products_availability;
      ProductsAvailabilityView productsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (productsAvailability == null) {
        break missingId;
      }

      id = R.id.title_section;
      TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The root is cast to LinearLayout without a
      // check.
      return new ViewholderDeliverySelectedSimpleCheckoutBinding((LinearLayout) rootView,
          additionalInfoDelivery, additionalInfoDeliveryContainer, addressCity, addressStreet,
          change, changeSelectedPoint, containerClickAndCollect, containerDhl, containerInpost,
          cost, dhlAddress, dhlHead, dhlOpenHours, dhlOpenHoursDetails, icon, inpostAddress,
          inpostHead, inpostName, inpostOpenHoursDetails, name, openHoursDetails,
          productsAvailability, titleSection);
    }
    // Reached only through a break, with id still set to the failed lookup. Its resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
