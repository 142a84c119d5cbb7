/*
 * Ties the order-statuses section layout to typed final fields: a LinearLayout root holding a
 * RecyclerView, a title TextView and a LinearLayout named trackingShipmentButton. An instance is
 * built by inflate, then bind, then the private constructor. bind reports the first missing child
 * by its resource name.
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

public final class ViewholderOrderHistoryStatusesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrderHistoryStatuses;

  @NonNull
  public final TextView title;

  /**
   * Typed as LinearLayout rather than a button class, so only LinearLayout and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout trackingShipmentButton;

  private ViewholderOrderHistoryStatusesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrderHistoryStatuses, @NonNull TextView title,
      @NonNull LinearLayout trackingShipmentButton) {
    this.rootView = rootView;
    this.rvOrderHistoryStatuses = rvOrderHistoryStatuses;
    this.title = title;
    this.trackingShipmentButton = trackingShipmentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryStatusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryStatusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; a true attachToParent with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.viewholder_order_history_statuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryStatusesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_order_history_statuses is checked first, so a layout missing all three children reports
    // that id.
    missingId: {
      id = R.id.rv_order_history_statuses;
      RecyclerView rvOrderHistoryStatuses = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistoryStatuses == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tracking_shipment_button;
      LinearLayout trackingShipmentButton = ViewBindings.findChildViewById(rootView, id);
      if (trackingShipmentButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups; a root of another
      // class throws ClassCastException.
      return new ViewholderOrderHistoryStatusesBinding((LinearLayout) rootView,
          rvOrderHistoryStatuses, title, trackingShipmentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
