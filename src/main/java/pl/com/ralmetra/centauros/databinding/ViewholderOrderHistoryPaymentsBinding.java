/*
 * Binds the payments section of the order history: a root LinearLayout with a section title
 * TextView and a RecyclerView for the payment entries. inflate loads the layout and passes the
 * root to bind. bind requires both children and otherwise throws, naming the first absent ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderOrderHistoryPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrderHistoryPayments;

  @NonNull
  public final TextView titleSection;

  /**
   * Reached only from bind, so both child arguments are already known to be non-null.
   */
  private ViewholderOrderHistoryPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrderHistoryPayments, @NonNull TextView titleSection) {
    this.rootView = rootView;
    this.rvOrderHistoryPayments = rvOrderHistoryPayments;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryPaymentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryPaymentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. The returned view is the section root, attached
    // below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_order_history_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryPaymentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // The RecyclerView is checked before the title, so a layout missing both reports
    // rv_order_history_payments.
    missingId: {
      id = R.id.rv_order_history_payments;
      RecyclerView rvOrderHistoryPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistoryPayments == null) {
        break missingId;
      }

      id = R.id.title_section;
      TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      // The RecyclerView is handed over without an adapter or layout manager being set here.
      return new ViewholderOrderHistoryPaymentsBinding((LinearLayout) rootView,
          rvOrderHistoryPayments, titleSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
