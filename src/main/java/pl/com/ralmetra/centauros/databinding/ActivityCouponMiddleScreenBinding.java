/*
 * Binds the activity_coupon_middle_screen layout. It exposes headers, a coupon view, three motive
 * sets of images and dot views with a Group for each, a progress view, a button and a toolbar.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up all
 * twenty-six children by id in a fixed order and passes them to the private constructor only if
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id, so a
 * returned binding never holds a null field.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityCouponMiddleScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cmpNameHeader;

  @NonNull
  public final TextView couponNumber;

  /**
   * A project view type. The lookup's generic result is cast to it on assignment in bind, so a
   * view with this id but another class fails with ClassCastException there.
   */
  @NonNull
  public final InitCouponView couponView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references
   * in the layout, so one field can show or hide a whole motive set.
   */
  @NonNull
  public final Group groupMotiveOne;

  @NonNull
  public final Group groupMotiveThree;

  @NonNull
  public final Group groupMotiveTwo;

  @NonNull
  public final TextView headlineHeader;

  @NonNull
  public final AppCompatImageView motiveOneGift;

  @NonNull
  public final AppCompatImageView motiveOneStarBottom;

  @NonNull
  public final AppCompatImageView motiveOneStarTop;

  /**
   * Typed only as View, so callers get no subclass methods through this field without casting.
   */
  @NonNull
  public final View motiveOneStarTopDotLeft;

  @NonNull
  public final View motiveOneStarTopDotRight;

  @NonNull
  public final AppCompatImageView motiveThreeDeer;

  @NonNull
  public final AppCompatImageView motiveThreeStarBottom;

  @NonNull
  public final View motiveThreeStarBottomDot;

  @NonNull
  public final AppCompatImageView motiveThreeStarTop;

  @NonNull
  public final View motiveThreeStarTopDotLeft;

  @NonNull
  public final View motiveThreeStarTopDotTop;

  @NonNull
  public final AppCompatImageView motiveTwoSanta;

  @NonNull
  public final AppCompatImageView motiveTwoStarBottom;

  @NonNull
  public final AppCompatImageView motiveTwoStarTop;

  @NonNull
  public final View motiveTwoStarTopDotLeft;

  @NonNull
  public final View motiveTwoStarTopDotTop;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final MaterialButton seeCouponBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root plus twenty-six views and assigns each to the field of the same name. Only bind
   * calls it, after every lookup has succeeded.
   */
  private ActivityCouponMiddleScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cmpNameHeader, @NonNull TextView couponNumber,
      @NonNull InitCouponView couponView, @NonNull Group groupMotiveOne,
      @NonNull Group groupMotiveThree, @NonNull Group groupMotiveTwo,
      @NonNull TextView headlineHeader, @NonNull AppCompatImageView motiveOneGift,
      @NonNull AppCompatImageView motiveOneStarBottom, @NonNull AppCompatImageView motiveOneStarTop,
      @NonNull View motiveOneStarTopDotLeft, @NonNull View motiveOneStarTopDotRight,
      @NonNull AppCompatImageView motiveThreeDeer, @NonNull AppCompatImageView motiveThreeStarBottom,
      @NonNull View motiveThreeStarBottomDot, @NonNull AppCompatImageView motiveThreeStarTop,
      @NonNull View motiveThreeStarTopDotLeft, @NonNull View motiveThreeStarTopDotTop,
      @NonNull AppCompatImageView motiveTwoSanta, @NonNull AppCompatImageView motiveTwoStarBottom,
      @NonNull AppCompatImageView motiveTwoStarTop, @NonNull View motiveTwoStarTopDotLeft,
      @NonNull View motiveTwoStarTopDotTop, @NonNull RalmetraProgressBar progress,
      @NonNull MaterialButton seeCouponBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cmpNameHeader = cmpNameHeader;
    this.couponNumber = couponNumber;
    this.couponView = couponView;
    this.groupMotiveOne = groupMotiveOne;
    this.groupMotiveThree = groupMotiveThree;
    this.groupMotiveTwo = groupMotiveTwo;
    this.headlineHeader = headlineHeader;
    this.motiveOneGift = motiveOneGift;
    this.motiveOneStarBottom = motiveOneStarBottom;
    this.motiveOneStarTop = motiveOneStarTop;
    this.motiveOneStarTopDotLeft = motiveOneStarTopDotLeft;
    this.motiveOneStarTopDotRight = motiveOneStarTopDotRight;
    this.motiveThreeDeer = motiveThreeDeer;
    this.motiveThreeStarBottom = motiveThreeStarBottom;
    this.motiveThreeStarBottomDot = motiveThreeStarBottomDot;
    this.motiveThreeStarTop = motiveThreeStarTop;
    this.motiveThreeStarTopDotLeft = motiveThreeStarTopDotLeft;
    this.motiveThreeStarTopDotTop = motiveThreeStarTopDotTop;
    this.motiveTwoSanta = motiveTwoSanta;
    this.motiveTwoStarBottom = motiveTwoStarBottom;
    this.motiveTwoStarTop = motiveTwoStarTop;
    this.motiveTwoStarTopDotLeft = motiveTwoStarTopDotLeft;
    this.motiveTwoStarTopDotTop = motiveTwoStarTopDotTop;
    this.progress = progress;
    this.seeCouponBtn = seeCouponBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponMiddleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no container-specific LayoutParams and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponMiddleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because with attachToRoot true the inflater would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_coupon_middle_screen, parent, false);
    // Attaching is done after inflation. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponMiddleScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the first six lookups succeed but headline_header is absent, the break leaves id
    // equal to R.id.headline_header. Lookups after it are skipped, so only that one id is reported
    // even if others are missing too.
    missingId: {
      id = R.id.cmp_name_header;
      TextView cmpNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (cmpNameHeader == null) {
        break missingId;
      }

      id = R.id.coupon_number;
      TextView couponNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponNumber == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      // findChildViewById searches rootView's descendants, not rootView itself, so the root cannot
      // satisfy any of these ids.
      InitCouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.group_motive_one;
      // The three Group lookups run in the order one, three, two, which decides which group is
      // reported when several are missing.
      Group groupMotiveOne = ViewBindings.findChildViewById(rootView, id);
      if (groupMotiveOne == null) {
        break missingId;
      }

      id = R.id.group_motive_three;
      Group groupMotiveThree = ViewBindings.findChildViewById(rootView, id);
      if (groupMotiveThree == null) {
        break missingId;
      }

      id = R.id.group_motive_two;
      Group groupMotiveTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupMotiveTwo == null) {
        break missingId;
      }

      id = R.id.headline_header;
      TextView headlineHeader = ViewBindings.findChildViewById(rootView, id);
      if (headlineHeader == null) {
        break missingId;
      }

      id = R.id.motive_one_gift;
      AppCompatImageView motiveOneGift = ViewBindings.findChildViewById(rootView, id);
      if (motiveOneGift == null) {
        break missingId;
      }

      id = R.id.motive_one_star_bottom;
      AppCompatImageView motiveOneStarBottom = ViewBindings.findChildViewById(rootView, id);
      if (motiveOneStarBottom == null) {
        break missingId;
      }

      id = R.id.motive_one_star_top;
      AppCompatImageView motiveOneStarTop = ViewBindings.findChildViewById(rootView, id);
      if (motiveOneStarTop == null) {
        break missingId;
      }

      id = R.id.motive_one_star_top_dot_left;
      // Plain View lookups still require the id to exist in the layout, even though no particular
      // view class is checked.
      View motiveOneStarTopDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (motiveOneStarTopDotLeft == null) {
        break missingId;
      }

      id = R.id.motive_one_star_top_dot_right;
      View motiveOneStarTopDotRight = ViewBindings.findChildViewById(rootView, id);
      if (motiveOneStarTopDotRight == null) {
        break missingId;
      }

      id = R.id.motive_three_deer;
      AppCompatImageView motiveThreeDeer = ViewBindings.findChildViewById(rootView, id);
      if (motiveThreeDeer == null) {
        break missingId;
      }

      id = R.id.motive_three_star_bottom;
      AppCompatImageView motiveThreeStarBottom = ViewBindings.findChildViewById(rootView, id);
      if (motiveThreeStarBottom == null) {
        break missingId;
      }

      id = R.id.motive_three_star_bottom_dot;
      View motiveThreeStarBottomDot = ViewBindings.findChildViewById(rootView, id);
      if (motiveThreeStarBottomDot == null) {
        break missingId;
      }

      id = R.id.motive_three_star_top;
      AppCompatImageView motiveThreeStarTop = ViewBindings.findChildViewById(rootView, id);
      if (motiveThreeStarTop == null) {
        break missingId;
      }

      id = R.id.motive_three_star_top_dot_left;
      View motiveThreeStarTopDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (motiveThreeStarTopDotLeft == null) {
        break missingId;
      }

      id = R.id.motive_three_star_top_dot_top;
      View motiveThreeStarTopDotTop = ViewBindings.findChildViewById(rootView, id);
      if (motiveThreeStarTopDotTop == null) {
        break missingId;
      }

      id = R.id.motive_two_santa;
      AppCompatImageView motiveTwoSanta = ViewBindings.findChildViewById(rootView, id);
      if (motiveTwoSanta == null) {
        break missingId;
      }

      id = R.id.motive_two_star_bottom;
      AppCompatImageView motiveTwoStarBottom = ViewBindings.findChildViewById(rootView, id);
      if (motiveTwoStarBottom == null) {
        break missingId;
      }

      id = R.id.motive_two_star_top;
      AppCompatImageView motiveTwoStarTop = ViewBindings.findChildViewById(rootView, id);
      if (motiveTwoStarTop == null) {
        break missingId;
      }

      id = R.id.motive_two_star_top_dot_left;
      View motiveTwoStarTopDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (motiveTwoStarTopDotLeft == null) {
        break missingId;
      }

      id = R.id.motive_two_star_top_dot_top;
      View motiveTwoStarTopDotTop = ViewBindings.findChildViewById(rootView, id);
      if (motiveTwoStarTopDotTop == null) {
        break missingId;
      }

      // The progress view is found by the shared id name progress, resolved only within this
      // rootView.
      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.see_coupon_btn;
      MaterialButton seeCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeCouponBtn == null) {
        break missingId;
      }

      // R.id.toolbar is the same id the other coupon bindings use. The search is scoped to this
      // rootView, so only this layout's toolbar can match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Views of the same type, such
      // as the many AppCompatImageView and View fields, would be silently swapped if reordered.
      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCouponMiddleScreenBinding((ConstraintLayout) rootView, cmpNameHeader,
          couponNumber, couponView, groupMotiveOne, groupMotiveThree, groupMotiveTwo,
          headlineHeader, motiveOneGift, motiveOneStarBottom, motiveOneStarTop,
          motiveOneStarTopDotLeft, motiveOneStarTopDotRight, motiveThreeDeer, motiveThreeStarBottom,
          motiveThreeStarBottomDot, motiveThreeStarTop, motiveThreeStarTopDotLeft,
          motiveThreeStarTopDotTop, motiveTwoSanta, motiveTwoStarBottom, motiveTwoStarTop,
          motiveTwoStarTopDotLeft, motiveTwoStarTopDotTop, progress, seeCouponBtn, toolbar);
    }
    // getResourceName turns the failed id into package:type/entry form. For a missing
    // see_coupon_btn, the message ends in ":id/see_coupon_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
