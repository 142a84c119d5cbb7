/*
 * Holds typed references to the views of the view_mission_behavioral_base layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up sixteen child views by ID and builds the binding only when all of them are found;
 * otherwise it throws, naming the first missing ID. Callers then read the public final fields and
 * getRoot with no further lookups.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;
import pl.com.ralmetra.centauros.coupon.views.LimitedCouponCounterView;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.progress.BasicMissionProgressView;
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.progress.ExtendedMissionProgressView;

public final class ViewMissionBehavioralBaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor to a view that bind found under the root, so
   * none is null after construction. Field names are the layout IDs in camel case, e.g.
   * basic_status becomes basicStatus.
   */
  @NonNull
  public final BasicMissionProgressView basicStatus;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final InitCouponView coupon;

  @NonNull
  public final ExtendedMissionProgressView extendedStatus;

  @NonNull
  public final DashboardMediaView graphic;

  @NonNull
  public final LinearLayout graphicContainer;

  @NonNull
  public final LimitedCouponCounterView limitedCounter;

  @NonNull
  public final LinearLayout limitedCounterContainer;

  @NonNull
  public final AppCompatTextView limitedCounterText;

  @NonNull
  public final AppCompatTextView missionTitle;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final AppCompatTextView topMissionDate;

  @NonNull
  public final AppCompatTextView topMissionLabel;

  @NonNull
  public final LinearLayout upperContainer;

  @NonNull
  public final AppCompatTextView upperText;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   * Parameters follow the alphabetical order of the IDs.
   */
  private ViewMissionBehavioralBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BasicMissionProgressView basicStatus, @NonNull AppCompatTextView bottomText,
      @NonNull ConstraintLayout contentContainer, @NonNull InitCouponView coupon,
      @NonNull ExtendedMissionProgressView extendedStatus, @NonNull DashboardMediaView graphic,
      @NonNull LinearLayout graphicContainer, @NonNull LimitedCouponCounterView limitedCounter,
      @NonNull LinearLayout limitedCounterContainer,
      @NonNull AppCompatTextView limitedCounterText, @NonNull AppCompatTextView missionTitle,
      @NonNull LinearLayout statusContainer, @NonNull AppCompatTextView topMissionDate,
      @NonNull AppCompatTextView topMissionLabel, @NonNull LinearLayout upperContainer,
      @NonNull AppCompatTextView upperText) {
    this.rootView = rootView;
    this.basicStatus = basicStatus;
    this.bottomText = bottomText;
    this.contentContainer = contentContainer;
    this.coupon = coupon;
    this.extendedStatus = extendedStatus;
    this.graphic = graphic;
    this.graphicContainer = graphicContainer;
    this.limitedCounter = limitedCounter;
    this.limitedCounterContainer = limitedCounterContainer;
    this.limitedCounterText = limitedCounterText;
    this.missionTitle = missionTitle;
    this.statusContainer = statusContainer;
    this.topMissionDate = topMissionDate;
    this.topMissionLabel = topMissionLabel;
    this.upperContainer = upperContainer;
    this.upperText = upperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewMissionBehavioralBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMissionBehavioralBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand afterwards. That way the View
    // returned here is the layout's own root, not parent, which is what inflating with attach true
    // would return.
    View root = inflater.inflate(R.layout.view_mission_behavioral_base, parent, false);
    // parent must be non-null when attachToParent is true; a null parent fails at addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view of this layout. rootView must be a ConstraintLayout, or the
   * cast in the final return throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ViewMissionBehavioralBaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the error message reports.
    int id;
    // Lookups run in field order. A break jumps past the return to the exception below, so only
    // the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.basic_status;
      // findChildViewById searches beneath rootView and returns null when no view has the ID. The
      // result is assigned to the declared type, so a view of another type with this ID throws
      // ClassCastException here.
      BasicMissionProgressView basicStatus = ViewBindings.findChildViewById(rootView, id);
      if (basicStatus == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coupon;
      InitCouponView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.extended_status;
      ExtendedMissionProgressView extendedStatus = ViewBindings.findChildViewById(rootView, id);
      if (extendedStatus == null) {
        break missingId;
      }

      id = R.id.graphic;
      DashboardMediaView graphic = ViewBindings.findChildViewById(rootView, id);
      if (graphic == null) {
        break missingId;
      }

      id = R.id.graphic_container;
      LinearLayout graphicContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphicContainer == null) {
        break missingId;
      }

      id = R.id.limited_counter;
      LimitedCouponCounterView limitedCounter = ViewBindings.findChildViewById(rootView, id);
      if (limitedCounter == null) {
        break missingId;
      }

      id = R.id.limited_counter_container;
      LinearLayout limitedCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitedCounterContainer == null) {
        break missingId;
      }

      id = R.id.limited_counter_text;
      AppCompatTextView limitedCounterText = ViewBindings.findChildViewById(rootView, id);
      if (limitedCounterText == null) {
        break missingId;
      }

      id = R.id.mission_title;
      AppCompatTextView missionTitle = ViewBindings.findChildViewById(rootView, id);
      if (missionTitle == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.top_mission_date;
      AppCompatTextView topMissionDate = ViewBindings.findChildViewById(rootView, id);
      if (topMissionDate == null) {
        break missingId;
      }

      id = R.id.top_mission_label;
      AppCompatTextView topMissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (topMissionLabel == null) {
        break missingId;
      }

      id = R.id.upper_container;
      LinearLayout upperContainer = ViewBindings.findChildViewById(rootView, id);
      if (upperContainer == null) {
        break missingId;
      }

      id = R.id.upper_text;
      AppCompatTextView upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ViewMissionBehavioralBaseBinding((ConstraintLayout) rootView, basicStatus,
          bottomText, contentContainer, coupon, extendedStatus, graphic, graphicContainer,
          limitedCounter, limitedCounterContainer, limitedCounterText, missionTitle, statusContainer,
          topMissionDate, topMissionLabel, upperContainer, upperText);
    }
    // Example: if upper_text is absent, the first fifteen lookups pass and id still equals
    // R.id.upper_text. getResourceName yields its full name ending in id/upper_text, and the
    // message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
