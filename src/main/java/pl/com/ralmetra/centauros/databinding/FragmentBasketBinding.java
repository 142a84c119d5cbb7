/*
 * Binds the basket layout to typed fields: a FrameLayout root, the cart RecyclerView, price and
 * free-delivery TextViews, a SeekBar, a checkout MaterialButton and their containers. Both inflate
 * overloads end in bind, which finds each child id in a fixed order and throws, naming the first
 * id that is absent. The root is exposed twice, through getRoot and through the public rootView
 * field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentBasketBinding implements ViewBinding {
  /**
   * Backs getRoot. bind also hands this same object to the public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final RelativeLayout bottomInfo;

  @NonNull
  public final RelativeLayout cartFull;

  @NonNull
  public final RecyclerView cartListRecycler;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final TextView firstFreeDeliveryText;

  @NonNull
  public final LinearLayout freeDeliveryView;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final SeekBar progressFreeDelivery;

  /**
   * This field is not looked up by id. bind fills it with the root it was given, so it always
   * equals getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView secondFreeDeliveryText;

  @NonNull
  public final FrameLayout toPayment;

  private FragmentBasketBinding(@NonNull FrameLayout rootView_,
      @NonNull RelativeLayout bottomInfo, @NonNull RelativeLayout cartFull,
      @NonNull RecyclerView cartListRecycler, @NonNull MaterialButton checkoutButton,
      @NonNull TextView firstFreeDeliveryText, @NonNull LinearLayout freeDeliveryView,
      @NonNull TextView lblPrice, @NonNull SeekBar progressFreeDelivery,
      @NonNull FrameLayout rootView, @NonNull TextView secondFreeDeliveryText,
      @NonNull FrameLayout toPayment) {
    this.rootView_ = rootView_;
    this.bottomInfo = bottomInfo;
    this.cartFull = cartFull;
    this.cartListRecycler = cartListRecycler;
    this.checkoutButton = checkoutButton;
    this.firstFreeDeliveryText = firstFreeDeliveryText;
    this.freeDeliveryView = freeDeliveryView;
    this.lblPrice = lblPrice;
    this.progressFreeDelivery = progressFreeDelivery;
    this.rootView = rootView;
    this.secondFreeDeliveryText = secondFreeDeliveryText;
    this.toPayment = toPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout's own root, not the parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it by name.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if cart_full and
    // to_payment are both missing, the exception names only cart_full.
    missingId: {
      id = R.id.bottom_info;
      RelativeLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.cart_full;
      RelativeLayout cartFull = ViewBindings.findChildViewById(rootView, id);
      if (cartFull == null) {
        break missingId;
      }

      id = R.id.cart_list_recycler;
      // A view of the wrong class under this id is not treated as missing; the implicit cast
      // throws ClassCastException instead.
      RecyclerView cartListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartListRecycler == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.first_free_delivery_text;
      TextView firstFreeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (firstFreeDeliveryText == null) {
        break missingId;
      }

      id = R.id.free_delivery_view;
      LinearLayout freeDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryView == null) {
        break missingId;
      }

      id = R.id.lbl_price;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.progress_free_delivery;
      SeekBar progressFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (progressFreeDelivery == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups. A root that is not a FrameLayout
      // therefore throws ClassCastException even when second_free_delivery_text or to_payment is
      // also missing.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.second_free_delivery_text;
      TextView secondFreeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (secondFreeDeliveryText == null) {
        break missingId;
      }

      id = R.id.to_payment;
      FrameLayout toPayment = ViewBindings.findChildViewById(rootView, id);
      if (toPayment == null) {
        break missingId;
      }

      // The first argument fills the private rootView_ and the local rootView_ fills the public
      // rootView. Both come from the same root, so the swapped names still refer to one object.
      return new FragmentBasketBinding((FrameLayout) rootView, bottomInfo, cartFull,
          cartListRecycler, checkoutButton, firstFreeDeliveryText, freeDeliveryView, lblPrice,
          progressFreeDelivery, rootView_, secondFreeDeliveryText, toPayment);
    }
    // id holds the id that was not found; getResourceName expands it to package:type/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
