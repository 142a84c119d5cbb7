/*
 * Gives typed access to the viewholder_delivery_calendar_day layout: a ConstraintLayout root with
 * date, price, info and selection views and a ProductsAvailabilityView. inflate creates the layout
 * and passes its root to bind. bind fetches twelve children by ID in a fixed order and also stores
 * the root itself as mainView. Any missing child stops binding with a NullPointerException naming
 * that ID, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.checkout.views.ProductsAvailabilityView;

public final class ViewholderDeliveryCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerInformation;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateBold;

  @NonNull
  public final ImageView iconInfo;

  /**
   * Found by ID among the root's children, unlike mainView, which is the root; the two are
   * different views of different types.
   */
  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Same object as rootView, assigned from the root in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProductsAvailabilityView productsAvailability;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LinearLayout selectLine;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView textInfo;

  private ViewholderDeliveryCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerInformation, @NonNull TextView date,
      @NonNull TextView dateBold, @NonNull ImageView iconInfo, @NonNull LinearLayout mainContainer,
      @NonNull ConstraintLayout mainView, @NonNull TextView price,
      @NonNull ProductsAvailabilityView productsAvailability, @NonNull LinearLayout select,
      @NonNull ImageView selectIcon, @NonNull LinearLayout selectLine, @NonNull TextView selectText,
      @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.containerInformation = containerInformation;
    this.date = date;
    this.dateBold = dateBold;
    this.iconInfo = iconInfo;
    this.mainContainer = mainContainer;
    this.mainView = mainView;
    this.price = price;
    this.productsAvailability = productsAvailability;
    this.select = select;
    this.selectIcon = selectIcon;
    this.selectLine = selectLine;
    this.selectText = selectText;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDeliveryCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDeliveryCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself, while a non-null parent still gives it layout
    // params.
    View root = inflater.inflate(R.layout.viewholder_delivery_calendar_day, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDeliveryCalendarDayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before price and the later views are checked.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.products_availability;
      // findChildViewById is generic, so a view with this ID but another class fails with
      // ClassCastException at this assignment.
      ProductsAvailabilityView productsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (productsAvailability == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_line;
      LinearLayout selectLine = ViewBindings.findChildViewById(rootView, id);
      if (selectLine == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // Every local is non-null at this point, since each lookup either succeeded or left the
      // block.
      return new ViewholderDeliveryCalendarDayBinding((ConstraintLayout) rootView,
          containerInformation, date, dateBold, iconInfo, mainContainer, mainView, price,
          productsAvailability, select, selectIcon, selectLine, selectText, textInfo);
    }
    // For example, with select and text_info both absent, the select check breaks first, so the
    // message names select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
