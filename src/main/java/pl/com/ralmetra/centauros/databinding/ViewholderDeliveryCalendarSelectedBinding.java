/*
 * Binds the viewholder_delivery_calendar_selected layout to typed view fields. Either inflate
 * builds the view tree or the caller passes an existing root, and bind then looks up each required
 * child by id and fills the public final fields. The lookups run in a fixed order inside a labeled
 * block. The first lookup that returns null ends the search and throws a NullPointerException
 * naming that id. The root must be a LinearLayout, because bind casts it to one for both rootView
 * and mainView.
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
import pl.com.ralmetra.centauros.checkout.views.ProductsAvailabilityView;

public final class ViewholderDeliveryCalendarSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final LinearLayout containerInformation;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateBold;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProductsAvailabilityView productsAvailability;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView timeUpdate;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ViewholderDeliveryCalendarSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView change, @NonNull LinearLayout containerInformation,
      @NonNull TextView date, @NonNull TextView dateBold, @NonNull ImageView iconInfo,
      @NonNull LinearLayout mainView, @NonNull TextView price,
      @NonNull ProductsAvailabilityView productsAvailability, @NonNull TextView textInfo,
      @NonNull TextView timeUpdate) {
    this.rootView = rootView;
    this.change = change;
    this.containerInformation = containerInformation;
    this.date = date;
    this.dateBold = dateBold;
    this.iconInfo = iconInfo;
    this.mainView = mainView;
    this.price = price;
    this.productsAvailability = productsAvailability;
    this.textInfo = textInfo;
    this.timeUpdate = timeUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDeliveryCalendarSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the caller decides later where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDeliveryCalendarSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams can be built for the root, but attachment is always
    // false here and is done below only on request. If attachToParent is true, parent must be
    // non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_delivery_calendar_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDeliveryCalendarSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and then breaks out of this block on null. Example: if
    // change, containerInformation and dateBold exist but date does not, the break happens while
    // id still holds R.id.date, so the exception names date.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.container_information;
      LinearLayout containerInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerInformation == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_bold;
      TextView dateBold = ViewBindings.findChildViewById(rootView, id);
      if (dateBold == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      // No lookup is needed here, because mainView is the root itself and cannot be missing. If
      // the root is not a LinearLayout, this cast throws a ClassCastException.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.products_availability;
      ProductsAvailabilityView productsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (productsAvailability == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.time_update;
      TextView timeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (timeUpdate == null) {
        break missingId;
      }

      return new ViewholderDeliveryCalendarSelectedBinding((LinearLayout) rootView, change,
          containerInformation, date, dateBold, iconInfo, mainView, price, productsAvailability,
          textInfo, timeUpdate);
    }
    // Turns the numeric id of the failed lookup into its full resource name, so the exception
    // message identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
