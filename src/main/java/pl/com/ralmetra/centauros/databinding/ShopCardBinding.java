/*
 * Binds shop_card into typed fields: a MaterialCardView root with action, secondary and close
 * buttons, header, address, city and distance texts, an AvailabilityRatingBarComponent and a
 * FullOpenHoursView. inflate builds the tree and passes its root to bind, which looks up nine
 * children by id in a fixed order and throws with the resource name of the first that is absent.
 * The root itself is also exposed as shopCard, so shopCard and getRoot() return one object.
 * Instances come only from bind, as the constructor is private.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.AvailabilityRatingBarComponent;
import pl.com.ralmetra.centauros.basic.views.FullOpenHoursView;

public final class ShopCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final AvailabilityRatingBarComponent productAvailabilityRatingBar;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final MaterialCardView shopCard;

  @NonNull
  public final TextView shopCity;

  @NonNull
  public final TextView shopDistance;

  @NonNull
  public final FullOpenHoursView shopOpenHours;

  /**
   * Each argument is kept as given; bind passes the root for both rootView and shopCard.
   */
  private ShopCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton actionButton,
      @NonNull ImageButton closeButton, @NonNull TextView header,
      @NonNull AvailabilityRatingBarComponent productAvailabilityRatingBar,
      @NonNull MaterialButton secondaryButton, @NonNull TextView shopAddress,
      @NonNull MaterialCardView shopCard, @NonNull TextView shopCity,
      @NonNull TextView shopDistance, @NonNull FullOpenHoursView shopOpenHours) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.header = header;
    this.productAvailabilityRatingBar = productAvailabilityRatingBar;
    this.secondaryButton = secondaryButton;
    this.shopAddress = shopAddress;
    this.shopCard = shopCard;
    this.shopCity = shopCity;
    this.shopDistance = shopDistance;
    this.shopOpenHours = shopOpenHours;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root use the parent's layout params without
    // being attached; only addView below attaches, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.shop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run actionButton, closeButton, header, productAvailabilityRatingBar,
      // secondaryButton, shopAddress, shopCity, shopDistance, shopOpenHours; with both header and
      // shopCity missing, the message names header.
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.productAvailabilityRatingBar;
      AvailabilityRatingBarComponent productAvailabilityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityRatingBar == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      // shopCard comes from the root by cast, not lookup, so id keeps the shopAddress value here
      // and the card can never be the reported missing view; a root that is not a MaterialCardView
      // throws ClassCastException.
      MaterialCardView shopCard = (MaterialCardView) rootView;

      id = R.id.shopCity;
      TextView shopCity = ViewBindings.findChildViewById(rootView, id);
      if (shopCity == null) {
        break missingId;
      }

      id = R.id.shopDistance;
      TextView shopDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopDistance == null) {
        break missingId;
      }

      id = R.id.shopOpenHours;
      FullOpenHoursView shopOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (shopOpenHours == null) {
        break missingId;
      }

      // Constructs the binding only after all nine lookups succeeded, so every public field is
      // non-null as annotated.
      return new ShopCardBinding((MaterialCardView) rootView, actionButton, closeButton, header,
          productAvailabilityRatingBar, secondaryButton, shopAddress, shopCard, shopCity,
          shopDistance, shopOpenHours);
    }
    // getResourceName maps the failed id, the one assigned just before the break, to its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
