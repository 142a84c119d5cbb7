/*
 * Binds R.layout.fragment_order_history_details, giving typed access to a relative layout, four
 * material buttons and a recycler view beneath a ConstraintLayout root. Both inflate overloads end
 * in bind, which resolves the six children by id in declaration order. It builds the instance only
 * once all six are found, so no public field is ever null. The instance just holds references and
 * adds no behaviour to the views.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentOrderHistoryDetailsBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomInfo;

  @NonNull
  public final MaterialButton buyAgainButton;

  @NonNull
  public final MaterialButton cancelOrderButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton payOrderButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOrderHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomInfo, @NonNull MaterialButton buyAgainButton,
      @NonNull MaterialButton cancelOrderButton, @NonNull MaterialButton confirmButton,
      @NonNull MaterialButton payOrderButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.buyAgainButton = buyAgainButton;
    this.cancelOrderButton = cancelOrderButton;
    this.confirmButton = confirmButton;
    this.payOrderButton = payOrderButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no container layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflate call returns the layout's own root rather than the
    // parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_order_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottom_info;
      RelativeLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      // Buttons are checked in declaration order. If cancel_order_button is absent, bind reports
      // that id and never looks for confirm_button, pay_order_button or recycler_view.
      id = R.id.buy_again_button;
      MaterialButton buyAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainButton == null) {
        break missingId;
      }

      id = R.id.cancel_order_button;
      MaterialButton cancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.pay_order_button;
      MaterialButton payOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (payOrderButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentOrderHistoryDetailsBinding((ConstraintLayout) rootView, bottomInfo,
          buyAgainButton, cancelOrderButton, confirmButton, payOrderButton, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
