/*
 * Wraps the shopping mission coupon screen: toolbar, a coupon view, a progress bar and an action
 * button. inflate builds the layout and calls bind, and bind looks each child up in a fixed order,
 * returning a binding only when all four exist; the first missing one stops it with a
 * NullPointerException.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;

/**
 * Binding for activity_shopping_mission_coupon with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityShoppingMissionCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final InitCouponView initCouponView;

  @NonNull
  public final ProgressBar missionMainProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind passes only views it has checked.
   */
  private ActivityShoppingMissionCouponBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull InitCouponView initCouponView,
      @NonNull ProgressBar missionMainProgress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.initCouponView = initCouponView;
    this.missionMainProgress = missionMainProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingMissionCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller adds the returned root to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingMissionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shopping_mission_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingMissionCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ID is stored before each lookup; that is how the error after the block knows which
      // view was missing.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.init_coupon_view;
      // The found view is cast to the coupon view class on assignment, so a different class under
      // this ID throws ClassCastException rather than breaking out.
      InitCouponView initCouponView = ViewBindings.findChildViewById(rootView, id);
      if (initCouponView == null) {
        break missingId;
      }

      id = R.id.mission_main_progress;
      ProgressBar missionMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (missionMainProgress == null) {
        break missingId;
      }

      // Checked last: if only the toolbar is absent, the three earlier lookups have run and id is
      // R.id.toolbar when the block exits.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after every child is found.
      return new ActivityShoppingMissionCouponBinding((LinearLayout) rootView,
          actionButton, initCouponView, missionMainProgress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
