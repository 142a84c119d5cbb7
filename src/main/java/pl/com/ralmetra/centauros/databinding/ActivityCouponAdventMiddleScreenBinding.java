/*
 * Wraps the activity_coupon_advent_middle_screen layout, whose root is a LinearLayoutCompat, in an
 * object with one typed field per required child view. These are a Lottie animation, text and
 * image views, three MaterialButtons, two ConstraintLayout Groups, custom coupon, counter and
 * progress views, and a Toolbar. Callers get an instance from inflate, which creates the hierarchy
 * and hands its root to bind, or from bind on an existing root. bind resolves all twenty-four ids
 * one after another and stops at the first missing one with a NullPointerException carrying that
 * id's resource name, so it never returns a partial binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCalendarCouponView;
import pl.com.ralmetra.centauros.coupon.views.LimitedCouponCounterView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityCouponAdventMiddleScreenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It holds the same object bind received, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView counterTextBottom;

  @NonNull
  public final TextView counterTextLeft;

  @NonNull
  public final TextView counterTextRight;

  @NonNull
  public final ImageView couponBackground;

  /**
   * The lookup for this field casts to LimitedCouponCounterView, so the layout must place that
   * class or a subclass at R.id.coupon_counter.
   */
  @NonNull
  public final LimitedCouponCounterView couponCounter;

  @NonNull
  public final InitCalendarCouponView couponView;

  @NonNull
  public final ImageView couponViewBg;

  @NonNull
  public final ImageView customPrizeView;

  @NonNull
  public final MaterialButton finishBtn;

  /**
   * A ConstraintLayout Group is a helper view with no children of its own. Its visibility is
   * applied to the views it references, and it is found by id like any other view.
   */
  @NonNull
  public final Group groupCounterView;

  @NonNull
  public final Group groupUserEmailView;

  @NonNull
  public final TextView headlineHeader;

  @NonNull
  public final TextView headlineSubheader;

  /**
   * A ConstraintLayout nested under the LinearLayoutCompat root. bind finds it by id as a
   * descendant, not as the root.
   */
  @NonNull
  public final ConstraintLayout mightyParent;

  @NonNull
  public final ImageView presentIcon;

  @NonNull
  public final RalmetraProgressBar progressBar;

  @NonNull
  public final MaterialButton rejectCouponBtn;

  @NonNull
  public final TextView santaText;

  @NonNull
  public final LinearLayout santaView;

  @NonNull
  public final MaterialButton seeCouponBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userEmailHolder;

  @NonNull
  public final TextView userEmailLabel;

  /**
   * Takes the root first, then the twenty-four children in field order. bind is the only caller.
   * Many parameters share a type (eight TextViews, four ImageViews, three MaterialButtons, two
   * Groups), so a reordered argument list would still compile but wire the wrong views.
   */
  private ActivityCouponAdventMiddleScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView counterTextBottom,
      @NonNull TextView counterTextLeft, @NonNull TextView counterTextRight,
      @NonNull ImageView couponBackground, @NonNull LimitedCouponCounterView couponCounter,
      @NonNull InitCalendarCouponView couponView, @NonNull ImageView couponViewBg,
      @NonNull ImageView customPrizeView, @NonNull MaterialButton finishBtn,
      @NonNull Group groupCounterView, @NonNull Group groupUserEmailView,
      @NonNull TextView headlineHeader, @NonNull TextView headlineSubheader,
      @NonNull ConstraintLayout mightyParent, @NonNull ImageView presentIcon,
      @NonNull RalmetraProgressBar progressBar, @NonNull MaterialButton rejectCouponBtn,
      @NonNull TextView santaText, @NonNull LinearLayout santaView,
      @NonNull MaterialButton seeCouponBtn, @NonNull Toolbar toolbar,
      @NonNull TextView userEmailHolder, @NonNull TextView userEmailLabel) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.counterTextBottom = counterTextBottom;
    this.counterTextLeft = counterTextLeft;
    this.counterTextRight = counterTextRight;
    this.couponBackground = couponBackground;
    this.couponCounter = couponCounter;
    this.couponView = couponView;
    this.couponViewBg = couponViewBg;
    this.customPrizeView = customPrizeView;
    this.finishBtn = finishBtn;
    this.groupCounterView = groupCounterView;
    this.groupUserEmailView = groupUserEmailView;
    this.headlineHeader = headlineHeader;
    this.headlineSubheader = headlineSubheader;
    this.mightyParent = mightyParent;
    this.presentIcon = presentIcon;
    this.progressBar = progressBar;
    this.rejectCouponBtn = rejectCouponBtn;
    this.santaText = santaText;
    this.santaView = santaView;
    this.seeCouponBtn = seeCouponBtn;
    this.toolbar = toolbar;
    this.userEmailHolder = userEmailHolder;
    this.userEmailLabel = userEmailLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as its concrete LinearLayoutCompat type, narrowing the View return type of
    // ViewBinding.getRoot, so callers can use LinearLayoutCompat methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityCouponAdventMiddleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not turned into params. Use the three-argument overload when the root
    // will live in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponAdventMiddleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value equal to the layout root rather than parent, which
    // is what bind must receive. The optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_coupon_advent_middle_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponAdventMiddleScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before its lookup, so on a break id names the missing view. If the
    // layout lacked R.id.finish_btn, the nine lookups before it succeed, the tenth returns null,
    // and the exception message carries the resource name of finish_btn.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.counter_text_bottom;
      TextView counterTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (counterTextBottom == null) {
        break missingId;
      }

      id = R.id.counter_text_left;
      TextView counterTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (counterTextLeft == null) {
        break missingId;
      }

      id = R.id.counter_text_right;
      TextView counterTextRight = ViewBindings.findChildViewById(rootView, id);
      if (counterTextRight == null) {
        break missingId;
      }

      id = R.id.couponBackground;
      ImageView couponBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponBackground == null) {
        break missingId;
      }

      id = R.id.coupon_counter;
      LimitedCouponCounterView couponCounter = ViewBindings.findChildViewById(rootView, id);
      if (couponCounter == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      InitCalendarCouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.coupon_view_bg;
      ImageView couponViewBg = ViewBindings.findChildViewById(rootView, id);
      if (couponViewBg == null) {
        break missingId;
      }

      id = R.id.custom_prize_view;
      ImageView customPrizeView = ViewBindings.findChildViewById(rootView, id);
      if (customPrizeView == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      MaterialButton finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.group_counter_view;
      // A Group is still a View in the inflated tree, so the same descendant search finds it. null
      // means no view in that tree has this id.
      Group groupCounterView = ViewBindings.findChildViewById(rootView, id);
      if (groupCounterView == null) {
        break missingId;
      }

      id = R.id.group_user_email_view;
      Group groupUserEmailView = ViewBindings.findChildViewById(rootView, id);
      if (groupUserEmailView == null) {
        break missingId;
      }

      id = R.id.headline_header;
      TextView headlineHeader = ViewBindings.findChildViewById(rootView, id);
      if (headlineHeader == null) {
        break missingId;
      }

      id = R.id.headline_subheader;
      TextView headlineSubheader = ViewBindings.findChildViewById(rootView, id);
      if (headlineSubheader == null) {
        break missingId;
      }

      id = R.id.mighty_parent;
      ConstraintLayout mightyParent = ViewBindings.findChildViewById(rootView, id);
      if (mightyParent == null) {
        break missingId;
      }

      id = R.id.presentIcon;
      ImageView presentIcon = ViewBindings.findChildViewById(rootView, id);
      if (presentIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The same cast rule applies: the view must be a RalmetraProgressBar or a subclass.
      RalmetraProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reject_coupon_btn;
      MaterialButton rejectCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectCouponBtn == null) {
        break missingId;
      }

      id = R.id.santa_text;
      TextView santaText = ViewBindings.findChildViewById(rootView, id);
      if (santaText == null) {
        break missingId;
      }

      id = R.id.santa_view;
      LinearLayout santaView = ViewBindings.findChildViewById(rootView, id);
      if (santaView == null) {
        break missingId;
      }

      id = R.id.see_coupon_btn;
      MaterialButton seeCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeCouponBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_email_holder;
      TextView userEmailHolder = ViewBindings.findChildViewById(rootView, id);
      if (userEmailHolder == null) {
        break missingId;
      }

      id = R.id.user_email_label;
      TextView userEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (userEmailLabel == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four lookups succeed, so a root that is not a
      // LinearLayoutCompat throws ClassCastException here rather than the missing-id exception.
      return new ActivityCouponAdventMiddleScreenBinding((LinearLayoutCompat) rootView,
          animationView, counterTextBottom, counterTextLeft, counterTextRight, couponBackground,
          couponCounter, couponView, couponViewBg, customPrizeView, finishBtn, groupCounterView,
          groupUserEmailView, headlineHeader, headlineSubheader, mightyParent, presentIcon,
          progressBar, rejectCouponBtn, santaText, santaView, seeCouponBtn, toolbar, userEmailHolder,
          userEmailLabel);
    }
    // Reached only through a break. getResourceName turns the last assigned id into its full
    // resource name, so the message points at the layout element that must be present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
