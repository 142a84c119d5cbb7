/*
 * Binds the views of the view_product_delivery layout to typed fields so callers can reach them
 * without doing their own ID lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up ten child views by ID in a fixed order and builds the binding only when
 * every lookup succeeds. The first ID that finds nothing stops the search and is reported by
 * resource name in a NullPointerException. The root must be a FrameLayout, because bind casts it
 * to one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the single layout tree it was built from.
 */
public final class ViewProductDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView availableSoon;

  @NonNull
  public final TextView deliveryCostTv;

  @NonNull
  public final MaterialButton details;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final TextView minimalForFreeDelivery;

  @NonNull
  public final MaterialCardView notAvailableOnline;

  @NonNull
  public final TextView notAvailableOnlineLabel;

  @NonNull
  public final TextView productAvailabilityMainShopHeaderTv;

  @NonNull
  public final ImageView truckIcon;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * each parameter.
   */
  private ViewProductDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView availableSoon, @NonNull TextView deliveryCostTv,
      @NonNull MaterialButton details, @NonNull ImageView image, @NonNull ImageView imageInfo,
      @NonNull TextView minimalForFreeDelivery, @NonNull MaterialCardView notAvailableOnline,
      @NonNull TextView notAvailableOnlineLabel, @NonNull TextView productAvailabilityMainShopHeaderTv,
      @NonNull ImageView truckIcon) {
    this.rootView = rootView;
    this.availableSoon = availableSoon;
    this.deliveryCostTv = deliveryCostTv;
    this.details = details;
    this.image = image;
    this.imageInfo = imageInfo;
    this.minimalForFreeDelivery = minimalForFreeDelivery;
    this.notAvailableOnline = notAvailableOnline;
    this.notAvailableOnlineLabel = notAvailableOnlineLabel;
    this.productAvailabilityMainShopHeaderTv = productAvailabilityMainShopHeaderTv;
    this.truckIcon = truckIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater gives the root no layout parameters from a parent,
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent without adding it. It also makes inflate return the layout's own root
    // rather than parent, which is the view bind must cast.
    View root = inflater.inflate(R.layout.view_product_delivery, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the constructor and falls through to the error path,
    // with id still holding the ID that just failed. For example, if delivery_cost_tv is absent,
    // availableSoon is found first, id is left at R.id.delivery_cost_tv, and the lookups from
    // details onward never run.
    missingId: {
      id = R.id.available_soon;
      MaterialCardView availableSoon = ViewBindings.findChildViewById(rootView, id);
      if (availableSoon == null) {
        break missingId;
      }

      id = R.id.delivery_cost_tv;
      TextView deliveryCostTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostTv == null) {
        break missingId;
      }

      id = R.id.details;
      MaterialButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.minimal_for_free_delivery;
      TextView minimalForFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (minimalForFreeDelivery == null) {
        break missingId;
      }

      id = R.id.not_available_online;
      MaterialCardView notAvailableOnline = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableOnline == null) {
        break missingId;
      }

      id = R.id.not_available_online_label;
      TextView notAvailableOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableOnlineLabel == null) {
        break missingId;
      }

      id = R.id.product_availability_main_shop_header_tv;
      TextView productAvailabilityMainShopHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityMainShopHeaderTv == null) {
        break missingId;
      }

      id = R.id.truck_icon;
      ImageView truckIcon = ViewBindings.findChildViewById(rootView, id);
      if (truckIcon == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed. The cast throws
      // ClassCastException if the root is not a FrameLayout, even though every child was found.
      return new ViewProductDeliveryBinding((FrameLayout) rootView, availableSoon, deliveryCostTv,
          details, image, imageInfo, minimalForFreeDelivery, notAvailableOnline,
          notAvailableOnlineLabel, productAvailabilityMainShopHeaderTv, truckIcon);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
