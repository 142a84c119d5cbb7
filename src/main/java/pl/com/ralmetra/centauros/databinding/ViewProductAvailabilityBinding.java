/*
 * Binds the product availability layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind looks up every required child by id in field order and returns one binding
 * holding all of them, or throws NullPointerException naming the first id that came back null. One
 * child, shopCardContainer, is not stored as a view: it is handed to ShopCardBinding.bind, and the
 * field holds the nested binding built over that child's subtree. The root must be a FrameLayout
 * and is cast only in the final constructor call.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Immutable after construction: every field is public final and set once by the private
 * constructor.
 */
public final class ViewProductAvailabilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout availabilityOkDelivery;

  @NonNull
  public final MaterialCardView availableCard;

  @NonNull
  public final MaterialCardView availableOnlyOnlineCard;

  @NonNull
  public final TextView availableOnlyOnlineHeader;

  @NonNull
  public final ImageView availableOnlyOnlineIcon;

  @NonNull
  public final TextView availableOnlyOnlineMessage;

  @NonNull
  public final MaterialCardView availableShopOnly;

  @NonNull
  public final TextView collectAtTv;

  @NonNull
  public final MaterialButton howToFindButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout locationView;

  @NonNull
  public final MaterialButton notifyAboutAvailability;

  @NonNull
  public final LinearLayout notifyContainer;

  @NonNull
  public final LinearLayout notifyDisabled;

  @NonNull
  public final LinearLayout notifyEnabled;

  @NonNull
  public final MaterialButton productAvailabilityCheckButton1;

  @NonNull
  public final MaterialButton productAvailabilityCheckButton2;

  @NonNull
  public final MaterialButton productAvailabilityFirstCheckButton;

  @NonNull
  public final LinearLayout productAvailabilityMainShopHeaderCv;

  @NonNull
  public final TextView productAvailabilityMainShopHeaderTv;

  @NonNull
  public final TextView productAvailabilityPlaceTxt;

  @NonNull
  public final CardView productLocationFirstCardView;

  @NonNull
  public final TextView productLocationFirstText;

  @NonNull
  public final TextView productLocationPosition;

  @NonNull
  public final CardView productLocationSecondCardView;

  @NonNull
  public final TextView productLocationSecondText;

  @NonNull
  public final TextView productLocationSegment;

  @NonNull
  public final TextView productLocationShelf;

  @NonNull
  public final CardView productLocationThirdCardView;

  @NonNull
  public final TextView productLocationThirdText;

  @NonNull
  public final View separator;

  /**
   * Holds the binding built by ShopCardBinding.bind over the shopCardContainer child, not that
   * child view itself, so the nested views are reached through this object.
   */
  @NonNull
  public final ShopCardBinding shopCardContainer;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView updateDate;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. Many
   * neighbouring parameters share a type, for example productLocationFirstText and
   * productLocationPosition, so bind must pass its arguments in exactly this order: a swap would
   * still compile but wire the wrong view to a field.
   */
  private ViewProductAvailabilityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout availabilityOkDelivery, @NonNull MaterialCardView availableCard,
      @NonNull MaterialCardView availableOnlyOnlineCard,
      @NonNull TextView availableOnlyOnlineHeader, @NonNull ImageView availableOnlyOnlineIcon,
      @NonNull TextView availableOnlyOnlineMessage, @NonNull MaterialCardView availableShopOnly,
      @NonNull TextView collectAtTv, @NonNull MaterialButton howToFindButton,
      @NonNull ImageView image, @NonNull ConstraintLayout locationView,
      @NonNull MaterialButton notifyAboutAvailability, @NonNull LinearLayout notifyContainer,
      @NonNull LinearLayout notifyDisabled, @NonNull LinearLayout notifyEnabled,
      @NonNull MaterialButton productAvailabilityCheckButton1,
      @NonNull MaterialButton productAvailabilityCheckButton2,
      @NonNull MaterialButton productAvailabilityFirstCheckButton,
      @NonNull LinearLayout productAvailabilityMainShopHeaderCv,
      @NonNull TextView productAvailabilityMainShopHeaderTv,
      @NonNull TextView productAvailabilityPlaceTxt,
      @NonNull CardView productLocationFirstCardView, @NonNull TextView productLocationFirstText,
      @NonNull TextView productLocationPosition, @NonNull CardView productLocationSecondCardView,
      @NonNull TextView productLocationSecondText, @NonNull TextView productLocationSegment,
      @NonNull TextView productLocationShelf, @NonNull CardView productLocationThirdCardView,
      @NonNull TextView productLocationThirdText, @NonNull View separator,
      @NonNull ShopCardBinding shopCardContainer, @NonNull ImageView titleIcon,
      @NonNull TextView updateDate) {
    // Each assignment stores the reference it was given with no check of its own, since bind has
    // already ruled out nulls.
    this.rootView = rootView;
    this.availabilityOkDelivery = availabilityOkDelivery;
    this.availableCard = availableCard;
    this.availableOnlyOnlineCard = availableOnlyOnlineCard;
    this.availableOnlyOnlineHeader = availableOnlyOnlineHeader;
    this.availableOnlyOnlineIcon = availableOnlyOnlineIcon;
    this.availableOnlyOnlineMessage = availableOnlyOnlineMessage;
    this.availableShopOnly = availableShopOnly;
    this.collectAtTv = collectAtTv;
    this.howToFindButton = howToFindButton;
    this.image = image;
    this.locationView = locationView;
    this.notifyAboutAvailability = notifyAboutAvailability;
    this.notifyContainer = notifyContainer;
    this.notifyDisabled = notifyDisabled;
    this.notifyEnabled = notifyEnabled;
    this.productAvailabilityCheckButton1 = productAvailabilityCheckButton1;
    this.productAvailabilityCheckButton2 = productAvailabilityCheckButton2;
    this.productAvailabilityFirstCheckButton = productAvailabilityFirstCheckButton;
    this.productAvailabilityMainShopHeaderCv = productAvailabilityMainShopHeaderCv;
    this.productAvailabilityMainShopHeaderTv = productAvailabilityMainShopHeaderTv;
    this.productAvailabilityPlaceTxt = productAvailabilityPlaceTxt;
    this.productLocationFirstCardView = productLocationFirstCardView;
    this.productLocationFirstText = productLocationFirstText;
    this.productLocationPosition = productLocationPosition;
    this.productLocationSecondCardView = productLocationSecondCardView;
    this.productLocationSecondText = productLocationSecondText;
    this.productLocationSegment = productLocationSegment;
    this.productLocationShelf = productLocationShelf;
    this.productLocationThirdCardView = productLocationThirdCardView;
    this.productLocationThirdText = productLocationThirdText;
    this.separator = separator;
    this.shopCardContainer = shopCardContainer;
    this.titleIcon = titleIcon;
    this.updateDate = updateDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root narrowed to FrameLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static ViewProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout parameters are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated FrameLayout tree instead of the parent,
    // which bind requires; the parent is still used to build the root's layout parameters. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_product_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductAvailabilityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run one after another and stop at the first null, so each failing call reports
      // only one id; with both available_card and update_date absent, only available_card is
      // named.
      id = R.id.availability_ok_delivery;
      LinearLayout availabilityOkDelivery = ViewBindings.findChildViewById(rootView, id);
      if (availabilityOkDelivery == null) {
        break missingId;
      }

      id = R.id.available_card;
      MaterialCardView availableCard = ViewBindings.findChildViewById(rootView, id);
      if (availableCard == null) {
        break missingId;
      }

      id = R.id.available_only_online_card;
      MaterialCardView availableOnlyOnlineCard = ViewBindings.findChildViewById(rootView, id);
      if (availableOnlyOnlineCard == null) {
        break missingId;
      }

      id = R.id.available_only_online_header;
      TextView availableOnlyOnlineHeader = ViewBindings.findChildViewById(rootView, id);
      if (availableOnlyOnlineHeader == null) {
        break missingId;
      }

      id = R.id.available_only_online_icon;
      ImageView availableOnlyOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (availableOnlyOnlineIcon == null) {
        break missingId;
      }

      id = R.id.available_only_online_message;
      TextView availableOnlyOnlineMessage = ViewBindings.findChildViewById(rootView, id);
      if (availableOnlyOnlineMessage == null) {
        break missingId;
      }

      id = R.id.available_shop_only;
      MaterialCardView availableShopOnly = ViewBindings.findChildViewById(rootView, id);
      if (availableShopOnly == null) {
        break missingId;
      }

      id = R.id.collect_at_tv;
      TextView collectAtTv = ViewBindings.findChildViewById(rootView, id);
      if (collectAtTv == null) {
        break missingId;
      }

      id = R.id.how_to_find_button;
      // The variable type sets the cast applied to the found view, so a view under
      // how_to_find_button that is not a MaterialButton throws ClassCastException here instead of
      // reaching the missing-view message.
      MaterialButton howToFindButton = ViewBindings.findChildViewById(rootView, id);
      if (howToFindButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location_view;
      ConstraintLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.notify_about_availability;
      MaterialButton notifyAboutAvailability = ViewBindings.findChildViewById(rootView, id);
      if (notifyAboutAvailability == null) {
        break missingId;
      }

      id = R.id.notify_container;
      LinearLayout notifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyContainer == null) {
        break missingId;
      }

      // notify_disabled and notify_enabled are both required; bind does not pick between them, it
      // only stores both.
      id = R.id.notify_disabled;
      LinearLayout notifyDisabled = ViewBindings.findChildViewById(rootView, id);
      if (notifyDisabled == null) {
        break missingId;
      }

      id = R.id.notify_enabled;
      LinearLayout notifyEnabled = ViewBindings.findChildViewById(rootView, id);
      if (notifyEnabled == null) {
        break missingId;
      }

      // The two numbered check buttons and the first check button are separate ids, and each must
      // exist for bind to succeed.
      id = R.id.product_availability_check_button1;
      MaterialButton productAvailabilityCheckButton1 = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityCheckButton1 == null) {
        break missingId;
      }

      id = R.id.product_availability_check_button2;
      MaterialButton productAvailabilityCheckButton2 = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityCheckButton2 == null) {
        break missingId;
      }

      id = R.id.product_availability_first_check_button;
      MaterialButton productAvailabilityFirstCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityFirstCheckButton == null) {
        break missingId;
      }

      id = R.id.product_availability_main_shop_header_cv;
      LinearLayout productAvailabilityMainShopHeaderCv = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityMainShopHeaderCv == null) {
        break missingId;
      }

      id = R.id.product_availability_main_shop_header_tv;
      TextView productAvailabilityMainShopHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityMainShopHeaderTv == null) {
        break missingId;
      }

      id = R.id.product_availability_place_txt;
      TextView productAvailabilityPlaceTxt = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityPlaceTxt == null) {
        break missingId;
      }

      // The first, second and third location cards and their texts are all required, so a layout
      // lacking any one of them fails bind at that id.
      id = R.id.product_location_first_card_view;
      CardView productLocationFirstCardView = ViewBindings.findChildViewById(rootView, id);
      if (productLocationFirstCardView == null) {
        break missingId;
      }

      id = R.id.product_location_first_text;
      TextView productLocationFirstText = ViewBindings.findChildViewById(rootView, id);
      if (productLocationFirstText == null) {
        break missingId;
      }

      id = R.id.product_location_position;
      TextView productLocationPosition = ViewBindings.findChildViewById(rootView, id);
      if (productLocationPosition == null) {
        break missingId;
      }

      id = R.id.product_location_second_card_view;
      CardView productLocationSecondCardView = ViewBindings.findChildViewById(rootView, id);
      if (productLocationSecondCardView == null) {
        break missingId;
      }

      id = R.id.product_location_second_text;
      TextView productLocationSecondText = ViewBindings.findChildViewById(rootView, id);
      if (productLocationSecondText == null) {
        break missingId;
      }

      id = R.id.product_location_segment;
      TextView productLocationSegment = ViewBindings.findChildViewById(rootView, id);
      if (productLocationSegment == null) {
        break missingId;
      }

      id = R.id.product_location_shelf;
      TextView productLocationShelf = ViewBindings.findChildViewById(rootView, id);
      if (productLocationShelf == null) {
        break missingId;
      }

      id = R.id.product_location_third_card_view;
      CardView productLocationThirdCardView = ViewBindings.findChildViewById(rootView, id);
      if (productLocationThirdCardView == null) {
        break missingId;
      }

      id = R.id.product_location_third_text;
      TextView productLocationThirdText = ViewBindings.findChildViewById(rootView, id);
      if (productLocationThirdText == null) {
        break missingId;
      }

      id = R.id.separator;
      // Declared as View, so no narrower cast applies and any view class with this id passes.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shopCardContainer;
      // Looked up as a plain View because it is not stored directly; its subtree is bound on the
      // next step.
      View shopCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopCardContainer == null) {
        break missingId;
      }
      // This nested bind runs before title_icon and update_date are checked, so if it throws, its
      // exception surfaces ahead of any report for those two missing ids.
      ShopCardBinding binding_shopCardContainer = ShopCardBinding.bind(shopCardContainer);

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind have succeeded; the FrameLayout cast
      // happens here, so a root of another type throws ClassCastException only once all children
      // were found.
      return new ViewProductAvailabilityBinding((FrameLayout) rootView, availabilityOkDelivery,
          availableCard, availableOnlyOnlineCard, availableOnlyOnlineHeader,
          availableOnlyOnlineIcon, availableOnlyOnlineMessage, availableShopOnly, collectAtTv,
          howToFindButton, image, locationView, notifyAboutAvailability, notifyContainer,
          notifyDisabled, notifyEnabled, productAvailabilityCheckButton1,
          productAvailabilityCheckButton2, productAvailabilityFirstCheckButton,
          productAvailabilityMainShopHeaderCv, productAvailabilityMainShopHeaderTv,
          productAvailabilityPlaceTxt, productLocationFirstCardView, productLocationFirstText,
          productLocationPosition, productLocationSecondCardView, productLocationSecondText,
          productLocationSegment, productLocationShelf, productLocationThirdCardView,
          productLocationThirdText, separator, binding_shopCardContainer, titleIcon, updateDate);
    }
    // id still holds the value set just before the failed lookup; getResourceName gives its
    // package:id/name form, ending in id/update_date when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
