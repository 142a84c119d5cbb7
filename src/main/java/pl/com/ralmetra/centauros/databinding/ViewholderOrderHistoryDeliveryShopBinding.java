/*
 * Binds the delivery-shop row layout to typed view fields. inflate creates the tree from
 * R.layout.viewholder_order_history_delivery_shop and calls bind, which is also the entry point
 * for a root that is already inflated. bind finds four child views in a fixed order and builds the
 * binding only when all of them exist. Otherwise it throws with the resource name of the first
 * missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.WorkingHoursView;

public final class ViewholderOrderHistoryDeliveryShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView information;

  /**
   * The only field of an app-defined type. The generic lookup in bind casts to WorkingHoursView on
   * assignment, so a view with this id but of another class fails with ClassCastException.
   */
  @NonNull
  public final WorkingHoursView openHoursDetails;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSection;

  /**
   * Private; bind is the only caller, and it passes each view only after checking that it is not
   * null.
   */
  private ViewholderOrderHistoryDeliveryShopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView information, @NonNull WorkingHoursView openHoursDetails,
      @NonNull TextView title, @NonNull TextView titleSection) {
    this.rootView = rootView;
    this.information = information;
    this.openHoursDetails = openHoursDetails;
    this.title = title;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryDeliveryShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryDeliveryShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false in the inflater call, and the root is added by addView below only
    // when attachToParent is true, so it is never added twice.
    View root = inflater.inflate(R.layout.viewholder_order_history_delivery_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryDeliveryShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.open_hours_details;
      WorkingHoursView openHoursDetails = ViewBindings.findChildViewById(rootView, id);
      if (openHoursDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_section;
      TextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout, because getRoot and the rootView field are
      // typed as LinearLayout.
      return new ViewholderOrderHistoryDeliveryShopBinding((LinearLayout) rootView, information,
          openHoursDetails, title, titleSection);
    }
    // Example: if information is absent, the break happens at the first check while id still holds
    // R.id.information, so that name is reported and the other three ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
