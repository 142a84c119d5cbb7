/*
 * Binds coupon_view_advent_calendar: a ConstraintLayout root with a background image, three text
 * labels, a LinearLayoutCompat of labels and a guideline. Inflating and binding share one path,
 * since both inflate overloads end in bind. bind looks up all six children in declaration order
 * and throws on the first one absent. The binding only holds references; it sets no text or images
 * itself.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class CouponViewAdventCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat couponAcceptedLabelsView;

  @NonNull
  public final ImageView couponAdventBackground;

  @NonNull
  public final TextView couponCmpName;

  @NonNull
  public final TextView couponDescriptionLabel;

  @NonNull
  public final TextView couponValidToLabel;

  /**
   * Guideline is a ConstraintLayout helper view present in the hierarchy, so it is looked up and
   * required like the visible children.
   */
  @NonNull
  public final Guideline guidelineCouponAdvent;

  private CouponViewAdventCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat couponAcceptedLabelsView,
      @NonNull ImageView couponAdventBackground, @NonNull TextView couponCmpName,
      @NonNull TextView couponDescriptionLabel, @NonNull TextView couponValidToLabel,
      @NonNull Guideline guidelineCouponAdvent) {
    this.rootView = rootView;
    this.couponAcceptedLabelsView = couponAcceptedLabelsView;
    this.couponAdventBackground = couponAdventBackground;
    this.couponCmpName = couponCmpName;
    this.couponDescriptionLabel = couponDescriptionLabel;
    this.couponValidToLabel = couponValidToLabel;
    this.guidelineCouponAdvent = guidelineCouponAdvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewAdventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no layout parameters from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponViewAdventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the branch below attaches it only on request, and assumes parent is
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_view_advent_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewAdventCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the error names the earliest missing child; if only
    // coupon_valid_to_label were absent, the first four lookups succeed, the fifth breaks, and
    // guideline_coupon_advent is never searched.
    missingId: {
      id = R.id.coupon_accepted_labels_view;
      LinearLayoutCompat couponAcceptedLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (couponAcceptedLabelsView == null) {
        break missingId;
      }

      id = R.id.coupon_advent_background;
      ImageView couponAdventBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponAdventBackground == null) {
        break missingId;
      }

      id = R.id.coupon_cmp_name;
      TextView couponCmpName = ViewBindings.findChildViewById(rootView, id);
      if (couponCmpName == null) {
        break missingId;
      }

      id = R.id.coupon_description_label;
      TextView couponDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.coupon_valid_to_label;
      TextView couponValidToLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponValidToLabel == null) {
        break missingId;
      }

      id = R.id.guideline_coupon_advent;
      Guideline guidelineCouponAdvent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCouponAdvent == null) {
        break missingId;
      }

      // The cast happens last, so a root of the wrong type is reported as ClassCastException only
      // after all six children were found.
      return new CouponViewAdventCalendarBinding((ConstraintLayout) rootView,
          couponAcceptedLabelsView, couponAdventBackground, couponCmpName, couponDescriptionLabel,
          couponValidToLabel, guidelineCouponAdvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
