/*
 * Binds coupon_view, a ConstraintLayout whose children include two VectorDrawableTextView labels,
 * two plain TextViews, a background ImageView, a RelativeLayout and a guideline. The inflate
 * overloads produce a detached root, attach it to the parent only when asked, and pass it to bind.
 * bind can also wrap a hierarchy inflated elsewhere. All seven children are required, and the
 * first one missing stops binding with an exception naming it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.VectorDrawableTextView;

public final class CouponViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's VectorDrawableTextView, so a plain TextView with this id fails the lookup's
   * cast with ClassCastException rather than producing a null.
   */
  @NonNull
  public final VectorDrawableTextView couponActiveLabel;

  @NonNull
  public final ImageView couponNewBackground;

  @NonNull
  public final TextView couponViewCmpName;

  @NonNull
  public final TextView couponViewHeadline;

  @NonNull
  public final RelativeLayout couponViewNewShare;

  @NonNull
  public final VectorDrawableTextView couponViewTime;

  @NonNull
  public final Guideline guideline6;

  private CouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView couponActiveLabel, @NonNull ImageView couponNewBackground,
      @NonNull TextView couponViewCmpName, @NonNull TextView couponViewHeadline,
      @NonNull RelativeLayout couponViewNewShare, @NonNull VectorDrawableTextView couponViewTime,
      @NonNull Guideline guideline6) {
    this.rootView = rootView;
    this.couponActiveLabel = couponActiveLabel;
    this.couponNewBackground = couponNewBackground;
    this.couponViewCmpName = couponViewCmpName;
    this.couponViewHeadline = couponViewHeadline;
    this.couponViewNewShare = couponViewNewShare;
    this.couponViewTime = couponViewTime;
    this.guideline6 = guideline6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives the root its layout parameters from parent without adding it, which
    // the branch below does only when attachToParent is true; true with a null parent throws.
    View root = inflater.inflate(R.layout.coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error path with
    // id still set to the view being sought; e.g. a layout lacking coupon_view_new_share produces
    // a message naming coupon_view_new_share, and coupon_view_time and guideline6 are not
    // searched.
    missingId: {
      id = R.id.coupon_active_label;
      VectorDrawableTextView couponActiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponActiveLabel == null) {
        break missingId;
      }

      id = R.id.coupon_new_background;
      ImageView couponNewBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponNewBackground == null) {
        break missingId;
      }

      id = R.id.coupon_view_cmp_name;
      TextView couponViewCmpName = ViewBindings.findChildViewById(rootView, id);
      if (couponViewCmpName == null) {
        break missingId;
      }

      id = R.id.coupon_view_headline;
      TextView couponViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (couponViewHeadline == null) {
        break missingId;
      }

      id = R.id.coupon_view_new_share;
      RelativeLayout couponViewNewShare = ViewBindings.findChildViewById(rootView, id);
      if (couponViewNewShare == null) {
        break missingId;
      }

      id = R.id.coupon_view_time;
      VectorDrawableTextView couponViewTime = ViewBindings.findChildViewById(rootView, id);
      if (couponViewTime == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      return new CouponViewBinding((ConstraintLayout) rootView, couponActiveLabel,
          couponNewBackground, couponViewCmpName, couponViewHeadline, couponViewNewShare,
          couponViewTime, guideline6);
    }
    // Maps the id back to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
