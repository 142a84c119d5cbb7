/*
 * Binds the holder_coupon_shop_info layout, a LinearLayout root with city and street text views
 * and an icon image, to typed final fields. Each inflate overload ends in bind. bind checks city,
 * icon and street in that order and throws on the first one that is absent. A layout missing both
 * icon and street therefore reports only icon.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Holds references only; the views belong to the inflated hierarchy, which is reached through
 * getRoot.
 */
public final class HolderCouponShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView city;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView street;

  private HolderCouponShopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView city, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView street) {
    this.rootView = rootView;
    this.city = city;
    this.icon = icon;
    this.street = street;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params can be built for the root, so the layout_ attributes on the
    // root in the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_coupon_shop_info, parent, false);
   if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponShopInfoBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.city;
      AppCompatTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.street;
      AppCompatTextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new HolderCouponShopInfoBinding((LinearLayout) rootView, city, icon, street);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
