/*
 * Gives typed, non-null references to the views of one adapter_calendar_shop item. inflate builds
 * the item layout and passes its root to bind. bind resolves each child by id, takes itemContainer
 * from the root itself, and passes everything to the private constructor. A missing child ends
 * binding with an exception that names it, and getRoot returns the RelativeLayout root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class AdapterCalendarShopBinding implements ViewBinding {
  /**
   * The same object as itemContainer, so either reference reaches the item's top view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button chooseShop;

  /**
   * Not found by lookup: bind fills it by casting rootView, so it and getRoot always return the
   * same view.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopDistance;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopOpenHours;

  @NonNull
  public final LinearLayout showOnMap;

  /**
   * Only bind calls this, after every lookup succeeded and the root was cast.
   */
  private AdapterCalendarShopBinding(@NonNull RelativeLayout rootView, @NonNull Button chooseShop,
      @NonNull RelativeLayout itemContainer, @NonNull TextView shopAddress,
      @NonNull TextView shopDistance, @NonNull TextView shopName, @NonNull TextView shopOpenHours,
      @NonNull LinearLayout showOnMap) {
    this.rootView = rootView;
    this.chooseShop = chooseShop;
    this.itemContainer = itemContainer;
    this.shopAddress = shopAddress;
    this.shopDistance = shopDistance;
    this.shopName = shopName;
    this.shopOpenHours = shopOpenHours;
    this.showOnMap = showOnMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCalendarShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent would fail at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static AdapterCalendarShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation, so the inflater returns the item root rather than parent, and
    // bind searches and casts that root.
    View root = inflater.inflate(R.layout.adapter_calendar_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCalendarShopBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id naming the missing view for the
    // message after the block.
    missingId: {
      id = R.id.choose_shop;
      Button chooseShop = ViewBindings.findChildViewById(rootView, id);
      if (chooseShop == null) {
        break missingId;
      }

      // This cast comes after the choose_shop lookup but before the others, so a missing
      // choose_shop is reported first, while a root that is not a RelativeLayout throws a
      // ClassCastException before shopAddress is checked.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.shopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shopDistance;
      TextView shopDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopDistance == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shopOpenHours;
      TextView shopOpenHours = ViewBindings.findChildViewById(rootView, id);
      if (shopOpenHours == null) {
        break missingId;
      }

      id = R.id.show_on_map;
      LinearLayout showOnMap = ViewBindings.findChildViewById(rootView, id);
      if (showOnMap == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, giving the same object as itemContainer.
      return new AdapterCalendarShopBinding((RelativeLayout) rootView, chooseShop, itemContainer,
          shopAddress, shopDistance, shopName, shopOpenHours, showOnMap);
    }
    // getResourceName converts the id to its package:id/name form, e.g. a missing show_on_map is
    // reported under id/show_on_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
