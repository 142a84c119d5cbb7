/*
 * Gives typed access to the order summary block showing delivery, packaging and total prices, each
 * as a title, a value and a ConstraintLayout Group. inflate builds the tree and calls bind, which
 * resolves all nine children in a fixed order and passes them to the private constructor. bind may
 * also wrap an existing tree. A failed lookup ends binding with an exception naming the missing
 * view.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderSummaryTotalAndDeliveryPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryPrice;

  /**
   * A Group draws nothing itself; setting its visibility applies to every view it references in
   * the layout, so one call shows or hides them together. The same holds for packagingPriceGroup
   * and totalPriceGroup.
   */
  @NonNull
  public final Group deliveryPriceGroup;

  @NonNull
  public final TextView deliveryPriceTitle;

  @NonNull
  public final TextView packagingPrice;

  @NonNull
  public final Group packagingPriceGroup;

  @NonNull
  public final TextView packagingPriceTitle;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final Group totalPriceGroup;

  @NonNull
  public final TextView totalPriceTitle;

  private HolderSummaryTotalAndDeliveryPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryPrice, @NonNull Group deliveryPriceGroup,
      @NonNull TextView deliveryPriceTitle, @NonNull TextView packagingPrice,
      @NonNull Group packagingPriceGroup, @NonNull TextView packagingPriceTitle,
      @NonNull TextView totalPrice, @NonNull Group totalPriceGroup,
      @NonNull TextView totalPriceTitle) {
    this.rootView = rootView;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceGroup = deliveryPriceGroup;
    this.deliveryPriceTitle = deliveryPriceTitle;
    this.packagingPrice = packagingPrice;
    this.packagingPriceGroup = packagingPriceGroup;
    this.packagingPriceTitle = packagingPriceTitle;
    this.totalPrice = totalPrice;
    this.totalPriceGroup = totalPriceGroup;
    this.totalPriceTitle = totalPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container and nothing is
   * attached.
   */
  @NonNull
  public static HolderSummaryTotalAndDeliveryPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, so callers that want the view
   * attached must pass the parent.
   */
  @NonNull
  public static HolderSummaryTotalAndDeliveryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the inflated view;
    // the parent, if any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.holder_summary_total_and_delivery_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSummaryTotalAndDeliveryPriceBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // id is overwritten before every lookup, so after a break it names the missing view; with
    // delivery_price present but delivery_price_group absent, the message names
    // delivery_price_group and none of the later views are checked.
    missingId: {
      id = R.id.delivery_price;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.delivery_price_group;
      Group deliveryPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceGroup == null) {
        break missingId;
      }

      id = R.id.delivery_price_title;
      TextView deliveryPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceTitle == null) {
        break missingId;
      }

      id = R.id.packaging_price;
      TextView packagingPrice = ViewBindings.findChildViewById(rootView, id);
      if (packagingPrice == null) {
        break missingId;
      }

      id = R.id.packaging_price_group;
      Group packagingPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (packagingPriceGroup == null) {
        break missingId;
      }

      id = R.id.packaging_price_title;
      TextView packagingPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (packagingPriceTitle == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_group;
      Group totalPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceGroup == null) {
        break missingId;
      }

      id = R.id.total_price_title;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the unchecked cast throws ClassCastException
      // if the top view is not a ConstraintLayout.
      return new HolderSummaryTotalAndDeliveryPriceBinding((ConstraintLayout) rootView, deliveryPrice,
          deliveryPriceGroup, deliveryPriceTitle, packagingPrice, packagingPriceGroup,
          packagingPriceTitle, totalPrice, totalPriceGroup, totalPriceTitle);
    }
    // The numeric id is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
