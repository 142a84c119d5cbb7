/*
 * Binds one payment row of the order history: a root LinearLayout holding two containers, a status
 * icon and three TextViews for the title, payment name and value. inflate loads the layout and
 * passes its root to bind. bind finds the six children in a fixed order and either returns a fully
 * filled binding or throws, naming the first absent ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderOrderHistoryPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerForSummary;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentValue;

  @NonNull
  public final TextView title;

  private ViewholderOrderHistoryPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerForSummary, @NonNull LinearLayout containerList,
      @NonNull ImageView iconStatus, @NonNull TextView paymentName,
      @NonNull TextView paymentValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerForSummary = containerForSummary;
    this.containerList = containerList;
    this.iconStatus = iconStatus;
    this.paymentName = paymentName;
    this.paymentValue = paymentValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row's root rather than
    // parent. When a parent is given, the layout params are still taken from it.
    View root = inflater.inflate(R.layout.viewholder_order_history_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // If container_list is missing, for instance, the block exits with id equal to
    // R.id.container_list, and the lookups for icon_status and those after it never run.
    missingId: {
      id = R.id.container_for_summary;
      LinearLayout containerForSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerForSummary == null) {
        break missingId;
      }

      id = R.id.container_list;
      LinearLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.payment_name;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_value;
      TextView paymentValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException follows if rootView is not a LinearLayout. This cast happens only after
      // all six children have been found.
      return new ViewholderOrderHistoryPaymentBinding((LinearLayout) rootView, containerForSummary,
          containerList, iconStatus, paymentName, paymentValue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
