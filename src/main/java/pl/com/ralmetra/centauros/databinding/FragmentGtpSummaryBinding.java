/*
 * Wraps the fragment_gtp_summary layout, whose root is a MotionLayout, and exposes eleven child
 * views: five TextViews, five GtpSummaryProductView instances and a Button. inflate builds the
 * view tree and hands it to bind. bind looks each id up in declaration order and calls the private
 * constructor only after all eleven are found. getRoot returns the root typed as MotionLayout, so
 * callers can use MotionLayout methods without casting. A layout missing any id makes bind throw a
 * NullPointerException naming the first such id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.motion.widget.MotionLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.gtp.views.GtpSummaryProductView;

/**
 * Binding for fragment_gtp_summary with a MotionLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentGtpSummaryBinding implements ViewBinding {
  /**
   * This is the view passed to bind, already cast to MotionLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final TextView gamePercent;

  @NonNull
  public final TextView gamePoints;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final TextView gameTitle;

  /**
   * product1 to product5 are separate ids and bind requires all five, so a layout with fewer
   * product slots cannot be bound.
   */
  @NonNull
  public final GtpSummaryProductView product1;

  @NonNull
  public final GtpSummaryProductView product2;

  @NonNull
  public final GtpSummaryProductView product3;

  @NonNull
  public final GtpSummaryProductView product4;

  @NonNull
  public final GtpSummaryProductView product5;

  @NonNull
  public final Button rankingButton;

  private FragmentGtpSummaryBinding(@NonNull MotionLayout rootView,
      @NonNull TextView gameInfo, @NonNull TextView gamePercent, @NonNull TextView gamePoints,
      @NonNull TextView gameTime, @NonNull TextView gameTitle,
      @NonNull GtpSummaryProductView product1, @NonNull GtpSummaryProductView product2,
      @NonNull GtpSummaryProductView product3, @NonNull GtpSummaryProductView product4,
      @NonNull GtpSummaryProductView product5, @NonNull Button rankingButton) {
    this.rootView = rootView;
    this.gameInfo = gameInfo;
    this.gamePercent = gamePercent;
    this.gamePoints = gamePoints;
    this.gameTime = gameTime;
    this.gameTitle = gameTitle;
    this.product1 = product1;
    this.product2 = product2;
    this.product3 = product3;
    this.product4 = product4;
    this.product5 = product5;
    this.rankingButton = rankingButton;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGtpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_*
    // attributes from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGtpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gtp_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGtpSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Traced example: if game_time and product4 are both absent, the first three lookups
      // succeed. The fourth sets id to game_time, returns null and leaves the block, so the
      // message names game_time, not product4.
      id = R.id.game_info;
      TextView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.game_percent;
      TextView gamePercent = ViewBindings.findChildViewById(rootView, id);
      if (gamePercent == null) {
        break missingId;
      }

      id = R.id.game_points;
      TextView gamePoints = ViewBindings.findChildViewById(rootView, id);
      if (gamePoints == null) {
        break missingId;
      }

      id = R.id.game_time;
      TextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.product1;
      // The found view is cast to GtpSummaryProductView on assignment, so a product1 view of any
      // other class throws ClassCastException here before the null check runs.
      GtpSummaryProductView product1 = ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = R.id.product2;
      GtpSummaryProductView product2 = ViewBindings.findChildViewById(rootView, id);
      if (product2 == null) {
        break missingId;
      }

      id = R.id.product3;
      GtpSummaryProductView product3 = ViewBindings.findChildViewById(rootView, id);
      if (product3 == null) {
        break missingId;
      }

      id = R.id.product4;
      GtpSummaryProductView product4 = ViewBindings.findChildViewById(rootView, id);
      if (product4 == null) {
        break missingId;
      }

      id = R.id.product5;
      GtpSummaryProductView product5 = ViewBindings.findChildViewById(rootView, id);
      if (product5 == null) {
        break missingId;
      }

      id = R.id.ranking_button;
      Button rankingButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingButton == null) {
        break missingId;
      }

      // The MotionLayout cast happens only here, after every lookup, so a LinearLayout or other
      // ViewGroup root passes all lookups and then throws ClassCastException.
      return new FragmentGtpSummaryBinding((MotionLayout) rootView,
          gameInfo, gamePercent, gamePoints, gameTime, gameTitle, product1, product2, product3,
          product4, product5, rankingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
