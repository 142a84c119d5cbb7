/*
 * Wraps the gift_card_order_actions layout so callers get its pay and cancel buttons as typed
 * fields. Either inflate overload inflates the layout and hands the root to bind, which looks up
 * both buttons and builds the instance. bind can also be called directly on a view inflated
 * elsewhere. Lookups run in order, pay then cancel, and the first one not found ends binding with
 * an exception.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for gift_card_order_actions with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class GiftCardOrderActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button cancelButton;

  private GiftCardOrderActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button payButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardOrderActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardOrderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for it, but attaching is
    // left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_card_order_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardOrderActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that isn't a LinearLayout fails
      // with ClassCastException rather than the missing-view message.
      return new GiftCardOrderActionsBinding((LinearLayout) rootView, payButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
