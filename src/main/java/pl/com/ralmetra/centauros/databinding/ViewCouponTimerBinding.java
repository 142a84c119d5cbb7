/*
 * Holds typed references into an inflated coupon timer layout: the root ConstraintLayout and
 * eighteen children, among them two digit TextViews for each of days, hours, minutes and seconds,
 * their four labels, three separators, a title, an inner ConstraintLayout and a Group. inflate
 * produces the root and bind finds each child by id, building the object only once every lookup
 * succeeded. A missing id ends binding with a NullPointerException that names it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewCouponTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView dayLabel;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references in the layout, not to one view.
   */
  @NonNull
  public final Group daysGroup;

  /**
   * Each unit is held as two separate TextViews, here hour1 and hour2; nothing in this class
   * splits or formats a value across them.
   */
  @NonNull
  public final TextView hour1;

  @NonNull
  public final TextView hour2;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView minute1;

  @NonNull
  public final TextView minute2;

  @NonNull
  public final TextView secLabel;

  @NonNull
  public final TextView second1;

  @NonNull
  public final TextView second2;

  @NonNull
  public final TextView separator1;

  @NonNull
  public final TextView separator2;

  @NonNull
  public final TextView separator3;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, with the root and all eighteen children already found.
   */
  private ViewCouponTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView day1, @NonNull TextView day2,
      @NonNull TextView dayLabel, @NonNull Group daysGroup, @NonNull TextView hour1,
      @NonNull TextView hour2, @NonNull TextView hourLabel, @NonNull TextView minLabel,
      @NonNull TextView minute1, @NonNull TextView minute2, @NonNull TextView secLabel,
      @NonNull TextView second1, @NonNull TextView second2, @NonNull TextView separator1,
      @NonNull TextView separator2, @NonNull TextView separator3, @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.day1 = day1;
    this.day2 = day2;
    this.dayLabel = dayLabel;
    this.daysGroup = daysGroup;
    this.hour1 = hour1;
    this.hour2 = hour2;
    this.hourLabel = hourLabel;
    this.minLabel = minLabel;
    this.minute1 = minute1;
    this.minute2 = minute2;
    this.secLabel = secLabel;
    this.second1 = second1;
    this.second2 = second2;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root is not attached anywhere and the
   * caller must add it.
   */
  @NonNull
  public static ViewCouponTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root joins it solely through the
    // addView below, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.view_coupon_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw after the block; the return at the end is reached
    // only if none did.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.day1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      // A Group is found by id like any other view, anywhere below the root; if it is absent,
      // binding stops here.
      id = R.id.days_group;
      Group daysGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysGroup == null) {
        break missingId;
      }

      // Ids with underscores such as hour_1 map to fields without them such as hour1; the id, not
      // the field name, is what must exist in the layout.
      id = R.id.hour_1;
      TextView hour1 = ViewBindings.findChildViewById(rootView, id);
      if (hour1 == null) {
        break missingId;
      }

      id = R.id.hour_2;
      TextView hour2 = ViewBindings.findChildViewById(rootView, id);
      if (hour2 == null) {
        break missingId;
      }

      id = R.id.hour_label;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.min_label;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.minute_1;
      TextView minute1 = ViewBindings.findChildViewById(rootView, id);
      if (minute1 == null) {
        break missingId;
      }

      id = R.id.minute_2;
      TextView minute2 = ViewBindings.findChildViewById(rootView, id);
      if (minute2 == null) {
        break missingId;
      }

      id = R.id.sec_label;
      TextView secLabel = ViewBindings.findChildViewById(rootView, id);
      if (secLabel == null) {
        break missingId;
      }

      id = R.id.second_1;
      TextView second1 = ViewBindings.findChildViewById(rootView, id);
      if (second1 == null) {
        break missingId;
      }

      id = R.id.second_2;
      TextView second2 = ViewBindings.findChildViewById(rootView, id);
      if (second2 == null) {
        break missingId;
      }

      id = R.id.separator_1;
      TextView separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      TextView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      TextView separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child was found.
      return new ViewCouponTimerBinding((ConstraintLayout) rootView, constraintLayout3, day1, day2,
          dayLabel, daysGroup, hour1, hour2, hourLabel, minLabel, minute1, minute2, secLabel,
          second1, second2, separator1, separator2, separator3, title);
    }
    // id still holds the failed lookup; for a missing title the message ends with ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
