/*
 * Holds typed references into one inflated countdown timer layout: the root ConstraintLayout and
 * twenty child views, four per time unit plus three separators and still. inflate(inflater)
 * delegates to the three-argument inflate, which inflates the layout, may add it to a parent, and
 * passes the root to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only after all of them were found, so every field of a returned binding is non-null.
 * The first id that finds no view ends binding with a NullPointerException naming that id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewCountdownTimerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Days, hours, minutes and seconds each have a container, a label and two value text views,
   * First and Second; this class only stores them, and setting their text is left to whoever holds
   * the binding.
   */
  @NonNull
  public final ConstraintLayout daysContainer;

  @NonNull
  public final AppCompatTextView daysLabel;

  @NonNull
  public final AppCompatTextView daysValueFirst;

  @NonNull
  public final AppCompatTextView daysValueSecond;

  @NonNull
  public final ConstraintLayout hoursContainer;

  @NonNull
  public final AppCompatTextView hoursLabel;

  @NonNull
  public final AppCompatTextView hoursValueFirst;

  @NonNull
  public final AppCompatTextView hoursValueSecond;

  @NonNull
  public final ConstraintLayout minutesContainer;

  @NonNull
  public final AppCompatTextView minutesLabel;

  @NonNull
  public final AppCompatTextView minutesValueFirst;

  @NonNull
  public final AppCompatTextView minutesValueSecond;

  @NonNull
  public final ConstraintLayout secondsContainer;

  @NonNull
  public final AppCompatTextView secondsLabel;

  @NonNull
  public final AppCompatTextView secondsValueFirst;

  @NonNull
  public final AppCompatTextView secondsValueSecond;

  /**
   * The three separators and still are required like every other field: a layout that lacks any of
   * them cannot be bound.
   */
  @NonNull
  public final AppCompatTextView separator1;

  @NonNull
  public final AppCompatTextView separator2;

  @NonNull
  public final AppCompatTextView separator3;

  @NonNull
  public final AppCompatTextView still;

  /**
   * Private, so a binding can only come from bind, which has already found every argument; the
   * constructor itself only assigns and checks nothing.
   */
  private ViewCountdownTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout daysContainer, @NonNull AppCompatTextView daysLabel,
      @NonNull AppCompatTextView daysValueFirst, @NonNull AppCompatTextView daysValueSecond,
      @NonNull ConstraintLayout hoursContainer, @NonNull AppCompatTextView hoursLabel,
      @NonNull AppCompatTextView hoursValueFirst, @NonNull AppCompatTextView hoursValueSecond,
      @NonNull ConstraintLayout minutesContainer, @NonNull AppCompatTextView minutesLabel,
      @NonNull AppCompatTextView minutesValueFirst, @NonNull AppCompatTextView minutesValueSecond,
      @NonNull ConstraintLayout secondsContainer, @NonNull AppCompatTextView secondsLabel,
      @NonNull AppCompatTextView secondsValueFirst, @NonNull AppCompatTextView secondsValueSecond,
      @NonNull AppCompatTextView separator1, @NonNull AppCompatTextView separator2,
      @NonNull AppCompatTextView separator3, @NonNull AppCompatTextView still) {
    this.rootView = rootView;
    this.daysContainer = daysContainer;
    this.daysLabel = daysLabel;
    this.daysValueFirst = daysValueFirst;
    this.daysValueSecond = daysValueSecond;
    this.hoursContainer = hoursContainer;
    this.hoursLabel = hoursLabel;
    this.hoursValueFirst = hoursValueFirst;
    this.hoursValueSecond = hoursValueSecond;
    this.minutesContainer = minutesContainer;
    this.minutesLabel = minutesLabel;
    this.minutesValueFirst = minutesValueFirst;
    this.minutesValueSecond = minutesValueSecond;
    this.secondsContainer = secondsContainer;
    this.secondsLabel = secondsLabel;
    this.secondsValueFirst = secondsValueFirst;
    this.secondsValueSecond = secondsValueSecond;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.still = still;
  }

  /**
   * Returns the stored root itself; for a binding made by inflate this is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself, and the root's layout_ attributes have no parent to build layout params from.
   */
  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can build layout params
    // of the parent's type from the root's XML attributes without attaching; attachment is done by
    // hand just below.
    View root = inflater.inflate(R.layout.view_countdown_timer, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all twenty ids; the root is cast only after the
   * last lookup, so a wrong root type gives ClassCastException while a missing child gives
   * NullPointerException.
   */
  @NonNull
  public static ViewCountdownTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId leaves the block and skips the return at its end, landing on the throw with
    // id still set to the lookup that failed.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one id is ever reported:
      // with both days_container and still absent, the message names days_container.
      id = R.id.days_container;
      // findChildViewById returns whatever type the assignment asks for, so a view of another
      // class at this id fails with ClassCastException here instead of being reported as missing.
      ConstraintLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.days_label;
      AppCompatTextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = R.id.days_value_first;
      AppCompatTextView daysValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (daysValueFirst == null) {
        break missingId;
      }

      id = R.id.days_value_second;
      AppCompatTextView daysValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (daysValueSecond == null) {
        break missingId;
      }

      id = R.id.hours_container;
      ConstraintLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.hours_label;
      AppCompatTextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.hours_value_first;
      AppCompatTextView hoursValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (hoursValueFirst == null) {
        break missingId;
      }

      id = R.id.hours_value_second;
      AppCompatTextView hoursValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (hoursValueSecond == null) {
        break missingId;
      }

      id = R.id.minutes_container;
      ConstraintLayout minutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutesContainer == null) {
        break missingId;
      }

      id = R.id.minutes_label;
      AppCompatTextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.minutes_value_first;
      AppCompatTextView minutesValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (minutesValueFirst == null) {
        break missingId;
      }

      id = R.id.minutes_value_second;
      AppCompatTextView minutesValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (minutesValueSecond == null) {
        break missingId;
      }

      id = R.id.seconds_container;
      ConstraintLayout secondsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondsContainer == null) {
        break missingId;
      }

      id = R.id.seconds_label;
      AppCompatTextView secondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabel == null) {
        break missingId;
      }

      id = R.id.seconds_value_first;
      AppCompatTextView secondsValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (secondsValueFirst == null) {
        break missingId;
      }

      id = R.id.seconds_value_second;
      AppCompatTextView secondsValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (secondsValueSecond == null) {
        break missingId;
      }

      id = R.id.separator1;
      AppCompatTextView separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      AppCompatTextView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      AppCompatTextView separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.still;
      AppCompatTextView still = ViewBindings.findChildViewById(rootView, id);
      if (still == null) {
        break missingId;
      }

      return new ViewCountdownTimerBinding((ConstraintLayout) rootView, daysContainer, daysLabel,
          daysValueFirst, daysValueSecond, hoursContainer, hoursLabel, hoursValueFirst,
          hoursValueSecond, minutesContainer, minutesLabel, minutesValueFirst, minutesValueSecond,
          secondsContainer, secondsLabel, secondsValueFirst, secondsValueSecond, separator1,
          separator2, separator3, still);
    }
    // getResourceName gives the name in package:type/entry form, so a missing days_label yields
    // "Missing required view with ID: <package>:id/days_label".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise made by bind and by every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
