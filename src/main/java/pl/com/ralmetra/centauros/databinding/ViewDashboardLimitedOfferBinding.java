/*
 * Gives typed, null-checked access to the limited-offer dashboard layout, whose root is a
 * MotionLayout. inflate builds the layout and hands its root to bind, which resolves sixteen
 * children by id in a fixed order. bind throws at the first missing one and otherwise calls the
 * private constructor, so every field of a returned binding is non-null. The children mix ordinary
 * widgets with layout helpers: Barrier and Group objects are checked for presence just like the
 * texts, button, switch and the custom counter and coupon views. getRoot() returns the
 * MotionLayout type itself, so callers get that type without casting.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.DashboardLimitedOfferCounterView;

public final class ViewDashboardLimitedOfferBinding implements ViewBinding {
  /**
   * The root MotionLayout; bind casts rootView to this type, so the layout file's root must be
   * one.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Barrier barrier10;

  @NonNull
  public final ImageView blankCouponImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final DashboardLimitedOfferCounterView limitedOfferCounter;

  @NonNull
  public final MaterialButton limitedOfferWantButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final SwitchMaterial switch2;

  /**
   * Typed as plain View, so any view class under switchBackground's id is accepted without a type
   * mismatch; the same holds for switchBackgroundGradient.
   */
  @NonNull
  public final View switchBackground;

  @NonNull
  public final View switchBackgroundGradient;

  /**
   * A ConstraintLayout Group helper; visibility set on it applies to the views it references.
   */
  @NonNull
  public final Group switchGroup;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final Group voucherCountGroup;

  @NonNull
  public final InitCouponView voucherView;

  private ViewDashboardLimitedOfferBinding(@NonNull MotionLayout rootView,
      @NonNull Barrier barrier10, @NonNull ImageView blankCouponImage,
      @NonNull TextView detailText, @NonNull TextView detailText2,
      @NonNull DashboardLimitedOfferCounterView limitedOfferCounter,
      @NonNull MaterialButton limitedOfferWantButton, @NonNull ImageView logo,
      @NonNull SwitchMaterial switch2, @NonNull View switchBackground,
      @NonNull View switchBackgroundGradient, @NonNull Group switchGroup,
      @NonNull TextView switchText, @NonNull TextView textView29, @NonNull TextView textView46,
      @NonNull Group voucherCountGroup, @NonNull InitCouponView voucherView) {
    // Only bind reaches this constructor, after all sixteen lookups have found a view.
    this.rootView = rootView;
    this.barrier10 = barrier10;
    this.blankCouponImage = blankCouponImage;
    this.detailText = detailText;
    this.detailText2 = detailText2;
    this.limitedOfferCounter = limitedOfferCounter;
    this.limitedOfferWantButton = limitedOfferWantButton;
    this.logo = logo;
    this.switch2 = switch2;
    this.switchBackground = switchBackground;
    this.switchBackgroundGradient = switchBackgroundGradient;
    this.switchGroup = switchGroup;
    this.switchText = switchText;
    this.textView29 = textView29;
    this.textView46 = textView46;
    this.voucherCountGroup = voucherCountGroup;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardLimitedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardLimitedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. The root is added below just when attachToParent
    // is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_dashboard_limited_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardLimitedOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier10;
      // findChildViewById returns its generic type unchecked, so a view with this id that is not a
      // Barrier makes the assignment throw ClassCastException instead of taking the break.
      Barrier barrier10 = ViewBindings.findChildViewById(rootView, id);
      if (barrier10 == null) {
        break missingId;
      }

      id = R.id.blankCouponImage;
      ImageView blankCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (blankCouponImage == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detailText2;
      TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.limitedOfferCounter;
      DashboardLimitedOfferCounterView limitedOfferCounter = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferCounter == null) {
        break missingId;
      }

      id = R.id.limited_offer_want_button;
      MaterialButton limitedOfferWantButton = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferWantButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchMaterial switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switchBackground;
      View switchBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchBackground == null) {
        break missingId;
      }

      id = R.id.switchBackgroundGradient;
      View switchBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (switchBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.switchGroup;
      Group switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.switchText;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.voucherCountGroup;
      Group voucherCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (voucherCountGroup == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all sixteen ids resolved to views under
      // rootView.
      id = R.id.voucher_view;
      InitCouponView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // The MotionLayout cast runs last, after every child is found, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ViewDashboardLimitedOfferBinding((MotionLayout) rootView, barrier10,
          blankCouponImage, detailText, detailText2, limitedOfferCounter, limitedOfferWantButton,
          logo, switch2, switchBackground, switchBackgroundGradient, switchGroup, switchText,
          textView29, textView46, voucherCountGroup, voucherView);
    }
    // id still names the failed lookup. If everything up to logo is found but switch2 is missing,
    // id is R.id.switch2 and the message gives its package:type/entry name. With several missing,
    // only the earliest in the order above is reported, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
