/*
 * Ties one order-status row, rooted in a ConstraintLayout, to eight typed child fields: two
 * ImageViews, two plain Views named as top and bottom status lines, and four TextViews. The
 * inflate overloads inflate R.layout.viewholder_order_history_status and pass its root to bind.
 * bind resolves the children in a fixed order and either builds the object or throws on the first
 * absent id, so a returned instance never has a null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderOrderHistoryStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final ImageView statusImage;

  /**
   * statusLineBottom and statusLineTop are typed only as View, so bind accepts any view class
   * under their ids.
   */
  @NonNull
  public final View statusLineBottom;

  @NonNull
  public final View statusLineTop;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * A TextView separate from title, under R.id.title_current; both ids must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final TextView titleCurrent;

  private ViewholderOrderHistoryStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowButton, @NonNull ImageView statusImage,
      @NonNull View statusLineBottom, @NonNull View statusLineTop, @NonNull TextView subtitle,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView titleCurrent) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.statusImage = statusImage;
    this.statusLineBottom = statusLineBottom;
    this.statusLineTop = statusLineTop;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
    this.titleCurrent = titleCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderHistoryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderHistoryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, not by LayoutInflater, so the returned root
    // is always the layout's own and never parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_order_history_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderHistoryStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is arrow_button, statusImage, status_line_bottom, status_line_top,
    // subtitle, time, title, title_current; the message names the first of these that is absent.
    missingId: {
      id = R.id.arrow_button;
      ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_line_bottom;
      View statusLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (statusLineBottom == null) {
        break missingId;
      }

      id = R.id.status_line_top;
      View statusLineTop = ViewBindings.findChildViewById(rootView, id);
      if (statusLineTop == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_current;
      TextView titleCurrent = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrent == null) {
        break missingId;
      }

      return new ViewholderOrderHistoryStatusBinding((ConstraintLayout) rootView, arrowButton,
          statusImage, statusLineBottom, statusLineTop, subtitle, time, title, titleCurrent);
    }
    // getResourceName turns the stored int id into package:type/entry text, for example
    // pl.com.ralmetra.centauros:id/time when only time is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
