/*
 * Binds the gift_card_payment_cancel layout, exposing its result toolbar and a check-order button.
 * The constructor is private and called only from bind, which is reached directly or from either
 * inflate overload. bind looks up gc_result_toolbar and then check_order_bt, and throws a
 * NullPointerException naming the first one it cannot find. GiftCardSuccessBinding looks up the
 * same two ids in its own layout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for gift_card_payment_cancel with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class GiftCardPaymentCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx.appcompat Toolbar; a view of another class under gc_result_toolbar fails
   * the lookup's cast with ClassCastException.
   */
  @NonNull
  public final Toolbar gcResultToolbar;

  @NonNull
  public final Button checkOrderBt;

  private GiftCardPaymentCancelBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar gcResultToolbar,
      @NonNull Button checkOrderBt) {
    this.rootView = rootView;
    this.gcResultToolbar = gcResultToolbar;
    this.checkOrderBt = checkOrderBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardPaymentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardPaymentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_card_payment_cancel, parent, false);
    // Adding the view here, rather than letting the inflater attach it, keeps the value passed to
    // bind equal to the layout's own root; an attaching inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardPaymentCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gc_result_toolbar;
      Toolbar gcResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gcResultToolbar == null) {
        break missingId;
      }

      id = R.id.check_order_bt;
      Button checkOrderBt = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderBt == null) {
        break missingId;
      }

      return new GiftCardPaymentCancelBinding((LinearLayout) rootView, gcResultToolbar, checkOrderBt);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
