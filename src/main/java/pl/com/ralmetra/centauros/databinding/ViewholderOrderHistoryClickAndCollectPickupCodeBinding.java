/*
 * Binds the click-and-collect pickup-code row layout to typed view fields. inflate builds the view
 * tree from R.layout.viewholder_order_history_click_and_collect_pickup_code and passes its root to
 * bind. bind looks up eight child views by id, stopping at the first one that is absent. If all
 * eight are found, it hands them with the root to the private constructor. Callers that already
 * hold an inflated root can call bind directly and skip inflation.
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

public final class ViewholderOrderHistoryClickAndCollectPickupCodeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView codeValue;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final TextView informationTime;

  @NonNull
  public final TextView informationTimeExpired;

  @NonNull
  public final LinearLayout planRouteButton;

  @NonNull
  public final TextView titleFirst;

  private ViewholderOrderHistoryClickAndCollectPickupCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView city, @NonNull TextView codeValue,
      @NonNull ImageView copyButton, @NonNull TextView informationTime,
      @NonNull TextView informationTimeExpired, @NonNull LinearLayout planRouteButton,
      @NonNull TextView titleFirst) {
    this.rootView = rootView;
    this.address = address;
    this.city = city;
    this.codeValue = codeValue;
    this.copyButton = copyButton;
    this.informationTime = informationTime;
    this.informationTimeExpired = informationTimeExpired;
    this.planRouteButton = planRouteButton;
    this.titleFirst = titleFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryClickAndCollectPickupCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to turn the root's layout_ attributes into
    // layout params, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryClickAndCollectPickupCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left false here; when requested, the explicit addView below attaches the root
    // once.
    View root = inflater.inflate(R.layout.viewholder_order_history_click_and_collect_pickup_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflation and bind perform the same null checks.
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryClickAndCollectPickupCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.code_value;
      TextView codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      id = R.id.copy_button;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.information_time;
      TextView informationTime = ViewBindings.findChildViewById(rootView, id);
      if (informationTime == null) {
        break missingId;
      }

      id = R.id.information_time_expired;
      TextView informationTimeExpired = ViewBindings.findChildViewById(rootView, id);
      if (informationTimeExpired == null) {
        break missingId;
      }

      id = R.id.plan_route_button;
      LinearLayout planRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (planRouteButton == null) {
        break missingId;
      }

      id = R.id.title_first;
      TextView titleFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleFirst == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast requires the root itself to
      // be a LinearLayout; a root of any other type throws ClassCastException instead of the
      // missing-view error.
      return new ViewholderOrderHistoryClickAndCollectPickupCodeBinding((LinearLayout) rootView,
          address, city, codeValue, copyButton, informationTime, informationTimeExpired,
          planRouteButton, titleFirst);
    }
    // Example: if both city and title_first are absent, the break at the city check leaves id at
    // R.id.city, so the message names only city, and title_first is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
