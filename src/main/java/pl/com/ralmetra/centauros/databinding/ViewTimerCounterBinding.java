/*
 * Binds the view_timer_counter layout, a ConstraintLayout with fifteen TextViews. For each of
 * days, hours, minutes and seconds there are two numbered views and a description, plus three
 * separators. bind looks each one up by id in a fixed order and stops at the first one absent with
 * a NullPointerException that names it. It builds the binding only once all fifteen exist. Both
 * inflate methods hand the new tree straight to bind, so a binding never holds a null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewTimerCounterBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and reached only through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Field names drop the underscores of their ids, e.g. hour_1 becomes hour1, while day1 and day2
   * match their ids exactly.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView dayDescription;

  @NonNull
  public final TextView hour1;

  @NonNull
  public final TextView hour2;

  @NonNull
  public final TextView hourDescription;

  @NonNull
  public final TextView minute1;

  @NonNull
  public final TextView minute2;

  @NonNull
  public final TextView minuteDescription;

  @NonNull
  public final TextView second1;

  @NonNull
  public final TextView second2;

  @NonNull
  public final TextView secondDescription;

  @NonNull
  public final TextView separator1;

  @NonNull
  public final TextView separator2;

  @NonNull
  public final TextView separator3;

  /**
   * The parameters come in the order bind finds the views: days, hours, minutes and seconds, then
   * the separators.
   */
  private ViewTimerCounterBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull TextView day1,
      @NonNull TextView day2, @NonNull TextView dayDescription, @NonNull TextView hour1,
      @NonNull TextView hour2, @NonNull TextView hourDescription, @NonNull TextView minute1,
      @NonNull TextView minute2, @NonNull TextView minuteDescription, @NonNull TextView second1,
      @NonNull TextView second2, @NonNull TextView secondDescription, @NonNull TextView separator1,
      @NonNull TextView separator2, @NonNull TextView separator3) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.dayDescription = dayDescription;
    this.hour1 = hour1;
    this.hour2 = hour2;
    this.hourDescription = hourDescription;
    this.minute1 = minute1;
    this.minute2 = minute2;
    this.minuteDescription = minuteDescription;
    this.second1 = second1;
    this.second2 = second2;
    this.secondDescription = secondDescription;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach, so the caller adds the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added below instead, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_timer_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerCounterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run days, hours, minutes, seconds, then separators, and the first null wins. If
      // both hour_1 and separator_3 are absent, only hour_1 is reported.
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

      id = R.id.day_description;
      TextView dayDescription = ViewBindings.findChildViewById(rootView, id);
      if (dayDescription == null) {
        break missingId;
      }

      // From here the ids use underscores, unlike day1 and day2. Renaming an id in the layout
      // removes the matching R.id constant, so this code stops compiling.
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

      id = R.id.hour_description;
      TextView hourDescription = ViewBindings.findChildViewById(rootView, id);
      if (hourDescription == null) {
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

      id = R.id.minute_description;
      TextView minuteDescription = ViewBindings.findChildViewById(rootView, id);
      if (minuteDescription == null) {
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

      id = R.id.second_description;
      TextView secondDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondDescription == null) {
        break missingId;
      }

      // The three separators are required like every other view, so a layout without one makes
      // bind throw, even though no other field depends on it.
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

      // The ConstraintLayout cast happens last, so a root of another type is detected only after
      // all fifteen children are found.
      return new ViewTimerCounterBinding((ConstraintLayout) rootView, day1, day2, dayDescription,
          hour1, hour2, hourDescription, minute1, minute2, minuteDescription, second1, second2,
          secondDescription, separator1, separator2, separator3);
    }
    // The message carries the full resource name, e.g. "pl.com.ralmetra.centauros:id/hour_2" when
    // hour_2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
