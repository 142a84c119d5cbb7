/*
 * Binds the voucher-benefit layout's root ConstraintLayout and seven of its child views to typed
 * final fields, so callers need no lookups of their own. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an already inflated root
 * straight to bind. bind resolves every child before it builds the object, so a returned binding
 * never holds a null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;
import pl.com.ralmetra.centauros.voucher.voucherBenefit.views.DottedVerticalLineView;

public final class ViewVoucherBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponNewBackground;

  @NonNull
  public final TextView description;

  @NonNull
  public final DottedVerticalLineView dottedLine;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final VectorDrawableTextView showMore;

  @NonNull
  public final VectorDrawableTextView timeText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewVoucherBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponNewBackground, @NonNull TextView description,
      @NonNull DottedVerticalLineView dottedLine, @NonNull Guideline guideline6,
      @NonNull AppCompatImageView logo, @NonNull VectorDrawableTextView showMore,
      @NonNull VectorDrawableTextView timeText) {
    this.rootView = rootView;
    this.couponNewBackground = couponNewBackground;
    this.description = description;
    this.dottedLine = dottedLine;
    this.guideline6 = guideline6;
    this.logo = logo;
    this.showMore = showMore;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout parameters
    // that suit that parent while adding the view stays under this method's control.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_voucher_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this labelled block,
    // id still holds the ID that was not found, and no later ID is searched.
    missingId: {
      id = R.id.coupon_new_background;
      // findChildViewById searches the views under rootView, not rootView itself.
      ImageView couponNewBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponNewBackground == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dotted_line;
      DottedVerticalLineView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.show_more;
      VectorDrawableTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.time_text;
      VectorDrawableTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ViewVoucherBenefitBinding((ConstraintLayout) rootView, couponNewBackground,
          description, dottedLine, guideline6, logo, showMore, timeText);
    }
    // Turns the int ID into its full resource name, such as "pl.com.ralmetra.centauros:id/logo",
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
