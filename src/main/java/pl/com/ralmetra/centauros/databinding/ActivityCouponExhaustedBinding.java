/*
 * Binds the activity_coupon_exhausted layout. Either inflate overload builds the view tree and
 * passes its root to bind, which resolves the five required children by id and builds the binding
 * only when all are present. A missing child makes bind throw a NullPointerException naming that
 * id. A root that is not a ConstraintLayout fails at the cast, so a returned instance has every
 * field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ActivityCouponExhaustedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing. It is
   * still a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline horizontalHalf;

  @NonNull
  public final AppCompatImageView santa;

  private ActivityCouponExhaustedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView description, @NonNull TextView header,
      @NonNull Guideline horizontalHalf, @NonNull AppCompatImageView santa) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.header = header;
    this.horizontalHalf = horizontalHalf;
    this.santa = santa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponExhaustedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponExhaustedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is returned and bound. Attaching
    // happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_exhausted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponExhaustedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run close, description, header, horizontal_half, then santa. When several are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.close;
      // Assigning the generic lookup result casts it, so a view with this id but a different class
      // throws ClassCastException here rather than the missing-view error.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontal_half;
      Guideline horizontalHalf = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHalf == null) {
        break missingId;
      }

      id = R.id.santa;
      AppCompatImageView santa = ViewBindings.findChildViewById(rootView, id);
      if (santa == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root cast fails with
      // ClassCastException if the layout root is another type.
      return new ActivityCouponExhaustedBinding((ConstraintLayout) rootView, close, description,
          header, horizontalHalf, santa);
    }
    // The id still holds the failed lookup. For a missing santa, the message ends in ":id/santa",
    // in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
