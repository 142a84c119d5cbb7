/*
 * Binds the holder_coupon_term_and_condition layout, whose root is a MaterialCardView, to five
 * required children: long and short coupon labels, a rules icon, rules text and a plain View
 * separator. inflate passes a parent only for layout params, optionally attaches the root, then
 * calls bind. bind resolves the children in declaration order and throws a NullPointerException
 * naming the first id it cannot find. A binding that exists therefore always has every field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class HolderCouponTermAndConditionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView couponLabelLong;

  @NonNull
  public final TextView couponLabelShort;

  @NonNull
  public final ImageView promotionRulesIcon;

  @NonNull
  public final TextView promotionRulesText;

  /**
   * Typed as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  private HolderCouponTermAndConditionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView couponLabelLong, @NonNull TextView couponLabelShort,
      @NonNull ImageView promotionRulesIcon, @NonNull TextView promotionRulesText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.couponLabelLong = couponLabelLong;
    this.couponLabelShort = couponLabelShort;
    this.promotionRulesIcon = promotionRulesIcon;
    this.promotionRulesText = promotionRulesText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponTermAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches. attachToParent true then adds the
    // root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_coupon_term_and_condition, parent, false);
   if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponTermAndConditionBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported below.
    int id;
    // Example: if couponLabelLong and couponLabelShort resolve but promotionRulesIcon does not,
    // the break leaves id as R.id.promotionRulesIcon. promotionRulesText and separator are never
    // looked up.
    missingId: {
      id = R.id.couponLabelLong;
      TextView couponLabelLong = ViewBindings.findChildViewById(rootView, id);
      if (couponLabelLong == null) {
        break missingId;
      }

      id = R.id.couponLabelShort;
      TextView couponLabelShort = ViewBindings.findChildViewById(rootView, id);
      if (couponLabelShort == null) {
        break missingId;
      }

      id = R.id.promotionRulesIcon;
      ImageView promotionRulesIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionRulesIcon == null) {
        break missingId;
      }

      id = R.id.promotionRulesText;
      TextView promotionRulesText = ViewBindings.findChildViewById(rootView, id);
      if (promotionRulesText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; the children are passed in the order the
      // constructor's fields expect.
      return new HolderCouponTermAndConditionBinding((MaterialCardView) rootView, couponLabelLong,
          couponLabelShort, promotionRulesIcon, promotionRulesText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
